/*
 * Shows the goods lines of an order detail with the first image, name, spec, "¥" price and an "x"
 * quantity.
 */
package com.melverex.kanglishop.adapter.shop;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.order.OrderMsgDetailBean;

/** Goods lines of an order detail. */
public class GoodsOrderMsgAdapter extends MyBaseAdapter<OrderMsgDetailBean.DataBean.OrderDetailListBean> {

    public GoodsOrderMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_goods_sure_list;
    }

    @Override
    protected void bindView(ViewHolder holder, OrderMsgDetailBean.DataBean.OrderDetailListBean item, int position) {
        loadImage(holder.get(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_norms, item.getCp_norms());
        // The stored price is shown as it is; no tier price is worked out, unlike in the cart.
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
        // A count of 2 shows as "x2".
        holder.setText(R.id.tv_count, "x" + item.getCount());
    }
}

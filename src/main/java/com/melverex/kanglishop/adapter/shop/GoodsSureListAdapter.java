/*
 * Shows the goods lines of the confirm-order screen, with the same layout and fields as the
 * order-detail list.
 */
package com.melverex.kanglishop.adapter.shop;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;

/** Goods lines of the confirm-order screen. */
public class GoodsSureListAdapter extends MyBaseAdapter<OrderGenerateBean1> {

    public GoodsSureListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_goods_sure_list;
    }

    @Override
    protected void bindView(ViewHolder holder, OrderGenerateBean1 item, int position) {
        loadImage(holder.get(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_norms, item.getCp_norms());
        // The price comes from the order bean as it is, with no tier calculation here.
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
        holder.setText(R.id.tv_count, "x" + item.getCount());
    }
}

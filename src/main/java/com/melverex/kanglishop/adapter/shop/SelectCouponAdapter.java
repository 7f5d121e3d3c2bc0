/*
 * Shows each selectable coupon as a "满…减…" line in the coupon choice dialog.
 */
package com.melverex.kanglishop.adapter.shop;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.order.OrderSureBean;

/** Coupon rows of the coupon choice dialog. */
public class SelectCouponAdapter extends MyBaseAdapter<OrderSureBean.DataBean.DiscountBean> {

    public SelectCouponAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_coupon;
    }

    @Override
    protected void bindView(ViewHolder holder, OrderSureBean.DataBean.DiscountBean item, int position) {
        // Least 50 and money 5 read "满50减5"; picking a coupon is left to whoever handles the
        // list's item clicks.
        holder.setText(R.id.tv_name, "满" + item.getLeast() + "减" + item.getMoney());
    }
}

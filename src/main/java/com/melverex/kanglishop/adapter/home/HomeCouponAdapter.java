/*
 * Shows each coupon as a "满…减…" line and sends a tap on its button, with that coupon, to
 * HomeFragment.onClickGetDiscount.
 */
package com.melverex.kanglishop.adapter.home;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.home.HomeCouponBean;
import com.melverex.kanglishop.fragment.HomeFragment;

/** Coupons of the home coupon dialog, each with a "领取" button. */
public class HomeCouponAdapter extends MyBaseAdapter<HomeCouponBean.DataBean> {

    private HomeFragment mFragment;

    public HomeCouponAdapter(HomeFragment fragment) {
        // The context is read once here, so the fragment must already be attached; a detached
        // fragment's getContext returns null.
        super(fragment.getContext());
        mFragment = fragment;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_home_coupon;
    }

    @Override
    protected void bindView(ViewHolder holder, HomeCouponBean.DataBean item, int position) {
        // A coupon with least 100 and money 10 reads "满100减10".
        holder.setText(R.id.tv_name, "满" + item.getLeast() + "减" + item.getMoney());
        // Rebound on every bind, so a recycled row claims the coupon it now shows.
        holder.get(R.id.btn_get).setOnClickListener(v -> mFragment.onClickGetDiscount(item));
    }
}

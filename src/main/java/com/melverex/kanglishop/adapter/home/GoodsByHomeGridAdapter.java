/*
 * Fills each item_goods_grid cell with the item's first image, its name and its price, "¥" +
 * getSmallPrice. A tap on the cell's add-to-cart button passes that row's item to
 * ShopClassByHomeActivity.onClickAddCar.
 */
package com.melverex.kanglishop.adapter.home;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;

/** Goods grid of a home category with an add-to-cart button. */
public class GoodsByHomeGridAdapter extends MyBaseAdapter<ShopClassByHomeBean.DataBean.ListBean> {

    private ShopClassByHomeActivity mOwner;

    public GoodsByHomeGridAdapter(ShopClassByHomeActivity owner) {
        super(owner);
        mOwner = owner;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_goods_grid;
    }

    @Override
    protected void bindView(ViewHolder holder, ShopClassByHomeBean.DataBean.ListBean item, int position) {
        loadImage(holder.get(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_price, "¥" + item.getSmallPrice());
        // The listener is replaced on every bind, so a recycled cell always reports the item it
        // currently shows.
        holder.get(R.id.btn_add_car).setOnClickListener(v -> mOwner.onClickAddCar(item));
    }
}

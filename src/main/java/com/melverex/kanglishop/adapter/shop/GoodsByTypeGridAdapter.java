/*
 * Fills each item_goods_grid cell with the goods' first image, its name and its "¥" price. A tap
 * on add-to-cart passes that row's item to ShopClassByTypeActivity.onClickAddCar.
 */
package com.melverex.kanglishop.adapter.shop;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.ShopClassByTypeActivity;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByTypeBean;

/** Goods grid of a sub-type with an add-to-cart button. */
public class GoodsByTypeGridAdapter extends MyBaseAdapter<ShopClassByTypeBean.DataBean.GoodsListBean> {

    private ShopClassByTypeActivity mOwner;

    public GoodsByTypeGridAdapter(ShopClassByTypeActivity owner) {
        super(owner);
        mOwner = owner;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_goods_grid;
    }

    @Override
    protected void bindView(ViewHolder holder, ShopClassByTypeBean.DataBean.GoodsListBean item, int position) {
        loadImage(holder.get(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_price, "¥" + item.getSmallPrice());
        // Rebound each time, so a recycled cell adds the goods it is now showing.
        holder.get(R.id.btn_add_car).setOnClickListener(v -> mOwner.onClickAddCar(item));
    }
}

/*
 * Fills each item_goods_grid cell with the item's first image, its name and its "¥" price. A tap
 * on the add-to-cart button passes that row's item to HomeFragment.onClickAddCar.
 */
package com.melverex.kanglishop.adapter.home;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.home.HomeDataBean;
import com.melverex.kanglishop.fragment.HomeFragment;

/** Goods grid of the home page with an add-to-cart button. */
public class HomeGoodsGridAdapter extends MyBaseAdapter<HomeDataBean.DataBean.GoodsListBean.ListBean> {

    private HomeFragment mOwner;

    public HomeGoodsGridAdapter(HomeFragment owner) {
        // Takes the context from the fragment once, at construction, so the fragment must be
        // attached by then.
        super(owner.getContext());
        mOwner = owner;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_goods_grid;
    }

    @Override
    protected void bindView(ViewHolder holder, HomeDataBean.DataBean.GoodsListBean.ListBean item, int position) {
        loadImage(holder.get(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_price, "¥" + item.getSmallPrice());
        // The listener is set again on each bind, so recycled cells never keep an earlier item.
        holder.get(R.id.btn_add_car).setOnClickListener(v -> mOwner.onClickAddCar(item));
    }
}

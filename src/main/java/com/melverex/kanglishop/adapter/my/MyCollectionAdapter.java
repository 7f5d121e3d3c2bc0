/*
 * Lists favourite goods with their first image, name and "¥" price. The row's delete button
 * forwards its item to MyCollectionActivity.onClickDelete.
 */
package com.melverex.kanglishop.adapter.my;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.my.MyCollectionActivity;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.my.MyCollectionBean;

/** Favourite goods with a delete button per row. */
public class MyCollectionAdapter extends MyBaseAdapter<MyCollectionBean.DataBean> {

    private MyCollectionActivity mActivity;

    public MyCollectionAdapter(MyCollectionActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_my_collection;
    }

    @Override
    protected void bindView(ViewHolder holder, MyCollectionBean.DataBean item, int position) {
        loadImage(holder.get(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_price, "¥" + item.getSmallPrice());
        // The listener is rebound per bind, so deleting from a recycled row targets the right
        // favourite.
        holder.get(R.id.btn_delete).setOnClickListener(v -> mActivity.onClickDelete(item));
    }
}

/*
 * Fills one group's sub-type grid with each child's first server image and its name.
 */
package com.melverex.kanglishop.adapter.type;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;

/** Grid of the sub-types inside one TypeGroupAdapter group. */
public class TypeChildGridAdapter extends MyBaseAdapter<ProductTypeBean.DataBean.ChidlrenTypeBeanX.ChidlrenTypeBean> {

    public TypeChildGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_icon_grid;
    }

    @Override
    protected void bindView(ViewHolder holder, ProductTypeBean.DataBean.ChidlrenTypeBeanX.ChidlrenTypeBean item, int position) {
        // loadImage takes the first name of the image list and prefixes BaseUrl.IMAGE_URL.
        loadImage(holder.get(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_name, item.getName());
    }
}

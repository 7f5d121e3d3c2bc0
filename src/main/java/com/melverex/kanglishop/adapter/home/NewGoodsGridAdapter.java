/*
 * Fills the home category grid: each cell shows its first server image through loadImage and a
 * label.
 */
package com.melverex.kanglishop.adapter.home;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.home.HomeDataBean;

/** Category grid of the home page. */
public class NewGoodsGridAdapter extends MyBaseAdapter<HomeDataBean.DataBean.FgTypeBean> {

    public NewGoodsGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_icon_grid;
    }

    @Override
    protected void bindView(ViewHolder holder, HomeDataBean.DataBean.FgTypeBean item, int position) {
        loadImage(holder.get(R.id.iv_img), item.getImg());
        // The label is taken from getNote, not from a name field.
        holder.setText(R.id.tv_name, item.getNote());
    }
}

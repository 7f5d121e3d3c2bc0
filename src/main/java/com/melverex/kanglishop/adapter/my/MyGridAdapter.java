/*
 * Fills the entry grid of the personal page from local beans, with an icon and a title per cell.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.widget.ImageView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.my.MyGridBean;

/** Entry grid of the "my" page. */
public class MyGridAdapter extends MyBaseAdapter<MyGridBean> {

    public MyGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_icon_grid;
    }

    @Override
    protected void bindView(ViewHolder holder, MyGridBean item, int position) {
        // getImgUrl holds a drawable resource id here, since it goes to setImageResource rather
        // than to Glide.
        holder.<ImageView>get(R.id.iv_img).setImageResource(item.getImgUrl());
        holder.setText(R.id.tv_name, item.getTitle());
    }
}

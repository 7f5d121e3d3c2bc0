/*
 * Shows a vertical list of server images, one per item, each item being a single name appended to
 * BaseUrl.IMAGE_URL.
 */
package com.melverex.kanglishop.adapter.shop;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.util.GlideUtils;

/** Vertical list of server images (one image name per item). */
public class GoodsDetailImgAdapter extends MyBaseAdapter<String> {

    public GoodsDetailImgAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_goods_detail_img;
    }

    @Override
    protected void bindView(ViewHolder holder, String item, int position) {
        // Unlike loadImage, the item is not split into a list; it is used as one whole image name.
        GlideUtils.LoadImage(mContext, BaseUrl.IMAGE_URL + item, holder.get(R.id.iv_img));
    }
}

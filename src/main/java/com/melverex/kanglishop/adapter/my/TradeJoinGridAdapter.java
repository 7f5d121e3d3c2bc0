/*
 * Fills the photo grid of the trade-join form from BusinessImgBean items. The tile marked by id
 * -999 shows a bitmap kept in memory; every other item is loaded from its local file path.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.widget.ImageView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.my.BusinessImgBean;
import com.melverex.kanglishop.util.GlideUtils;

/** Photo picker grid: chosen photos followed by the "add" tile (id -999). */
public class TradeJoinGridAdapter extends MyBaseAdapter<BusinessImgBean> {

    public TradeJoinGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_trade_join_grid;
    }

    @Override
    protected void bindView(ViewHolder holder, BusinessImgBean item, int position) {
        ImageView imageView = holder.get(R.id.iv_img);
        // The -999 tile is drawn from the bean's own bitmap, so it needs no file path.
        if (item.getId() == -999) {
            imageView.setImageBitmap(item.getBitmap());
        } else {
            // Every other item is loaded by Glide from the local path in getImgPath, not from the
            // server URL.
            GlideUtils.LoadImageWithLocation(mContext, item.getImgPath(), imageView);
        }
    }
}

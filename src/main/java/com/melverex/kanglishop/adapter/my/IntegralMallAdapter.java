/*
 * Shows points-mall items with their image, name and a price in points. Tapping a cell puts the
 * item on the EventBus as a sticky event and opens IntegralMallMsgActivity, which can read the
 * item back from the bus.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;
import android.content.Intent;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.my.IntegralMallMsgActivity;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.my.IntegralMallBean;
import com.melverex.kanglishop.util.GlideUtils;

import org.greenrobot.eventbus.EventBus;

/** Points-mall grid; a tap hands the item (sticky) to IntegralMallMsgActivity. */
public class IntegralMallAdapter extends MyBaseAdapter<IntegralMallBean.DataBean.ListBean> {

    public IntegralMallAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_integral_mall;
    }

    @Override
    protected void bindView(ViewHolder holder, IntegralMallBean.DataBean.ListBean item, int position) {
        // getImg goes straight to Glide, without the BaseUrl.IMAGE_URL prefix or the first-name
        // pick that loadImage applies.
        GlideUtils.LoadImage(mContext, item.getImg(), holder.get(R.id.iv_img));
        holder.setText(R.id.tv_name, item.getName());
        // A score of 200 reads "200积分".
        holder.setText(R.id.tv_price, item.getScore() + "积分");
        holder.itemView.setOnClickListener(v -> {
            // Posted as sticky before the activity starts, so the event is still held when that
            // activity subscribes later.
            EventBus.getDefault().postSticky(item);
            mContext.startActivity(new Intent(mContext, IntegralMallMsgActivity.class));
        });
    }
}

/*
 * Shows messages in the shared item_record layout, with the title on the name line and the content
 * plus creation time below it.
 */
package com.melverex.kanglishop.adapter.home;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.home.MessageBean;

/** In-app message list. */
public class MessageAdapter extends MyBaseAdapter<MessageBean.DataBean> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_record;
    }

    @Override
    protected void bindView(ViewHolder holder, MessageBean.DataBean item, int position) {
        holder.setText(R.id.tv_name, item.getTitle());
        // Content and creation time share one view, separated by a line break.
        holder.setText(R.id.tv_content, item.getContent() + "\n" + item.getCreateTime());
        // item_record also has an amount field; messages have no amount, so it is blanked.
        holder.setText(R.id.tv_money, "");
    }
}

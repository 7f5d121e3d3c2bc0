/*
 * Shows share records in item_record: the name, then the creation time, then the reward amount.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.my.MyShareBean;

/** Share records: who joined and the reward. */
public class MyShareAdapter extends MyBaseAdapter<MyShareBean.DataBean.ListBean> {

    public MyShareAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_record;
    }

    @Override
    protected void bindView(ViewHolder holder, MyShareBean.DataBean.ListBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_content, item.getCreateTime());
        // A money value of 5 is shown as "5元".
        holder.setText(R.id.tv_money, item.getMoney() + "元");
    }
}

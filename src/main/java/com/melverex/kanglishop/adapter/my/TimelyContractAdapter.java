/*
 * Lists contacts, one name and phone per row in item_timely_contract.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.my.TimelyContractBean;

/** Contact phone list. */
public class TimelyContractAdapter extends MyBaseAdapter<TimelyContractBean.DataBean> {

    public TimelyContractAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_timely_contract;
    }

    @Override
    protected void bindView(ViewHolder holder, TimelyContractBean.DataBean item, int position) {
        // The name comes from the upper-case getter getNAME.
        holder.setText(R.id.tv_name, item.getNAME());
        holder.setText(R.id.tv_phone, item.getPhone());
    }
}

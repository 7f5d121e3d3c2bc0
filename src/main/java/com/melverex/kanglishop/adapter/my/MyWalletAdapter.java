/*
 * Shows wallet records in item_record, with the amount and the creation time.
 */
package com.melverex.kanglishop.adapter.my;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.my.MyWalletBean;

/** Wallet records: amount (negative for a withdrawal) and time. */
public class MyWalletAdapter extends MyBaseAdapter<MyWalletBean.DataBean.ListBean> {

    public MyWalletAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_record;
    }

    @Override
    protected void bindView(ViewHolder holder, MyWalletBean.DataBean.ListBean item, int position) {
        // The amount goes in the name slot, so money 20 reads "20元".
        holder.setText(R.id.tv_name, item.getMoney() + "元");
        holder.setText(R.id.tv_content, item.getCreateTime());
        // The right-hand amount field is left empty because the amount is already shown on the
        // first line.
        holder.setText(R.id.tv_money, "");
    }
}

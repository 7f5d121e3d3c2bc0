/*
 * Shows logistics trace entries in item_record: the trace text on the first line and its time
 * below it.
 */
package com.melverex.kanglishop.adapter.order;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.order.LookExpressBeantemp2;

/** Logistics trace lines. */
public class LookExpressAdapter extends MyBaseAdapter<LookExpressBeantemp2.DataBean> {

    public LookExpressAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_record;
    }

    @Override
    protected void bindView(ViewHolder holder, LookExpressBeantemp2.DataBean item, int position) {
        holder.setText(R.id.tv_name, item.getContext());
        holder.setText(R.id.tv_content, item.getTime());
        // The shared layout's amount field does not apply to a trace entry, so it is blanked.
        holder.setText(R.id.tv_money, "");
    }
}

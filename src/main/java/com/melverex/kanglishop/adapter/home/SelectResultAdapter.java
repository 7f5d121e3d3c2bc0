/*
 * Shows each search result as a single line with its name in item_select_result.
 */
package com.melverex.kanglishop.adapter.home;

import android.content.Context;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.home.SelectResultBean;

/** Search result list. */
public class SelectResultAdapter extends MyBaseAdapter<SelectResultBean.DataBean> {

    public SelectResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_select_result;
    }

    @Override
    protected void bindView(ViewHolder holder, SelectResultBean.DataBean item, int position) {
        // Only the name is bound; any other view in the layout keeps what it was inflated with.
        holder.setText(R.id.tv_name, item.getName());
    }
}

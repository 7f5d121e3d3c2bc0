/*
 * Binds each product type to one row of item_type_list and highlights the row whose name equals
 * the stored selection. The selection is a name string kept in mSelectItem, written by
 * setSelectItem and read every time bindView draws a row. Matching is by name, not by position or
 * id.
 */
package com.melverex.kanglishop.adapter.type;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;

/** Top-level type list; the selected type is highlighted. */
public class TypeListAdapter extends MyBaseAdapter<ProductTypeBean.DataBean> {

    /**
     * Stays null until setSelectItem runs. TextUtils.equals treats two nulls as equal, so while it
     * is null only items whose name is also null are highlighted.
     */
    private String mSelectItem;

    public TypeListAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the name. Rows already on screen keep their old colours until they are bound
     * again.
     */
    public void setSelectItem(String name) {
        mSelectItem = name;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_type_list;
    }

    @Override
    protected void bindView(ViewHolder holder, ProductTypeBean.DataBean item, int position) {
        TextView textView = holder.get(R.id.tv_name);
        textView.setText(item.getName());
        // Two types that share a name are both highlighted.
        boolean select = TextUtils.equals(item.getName(), mSelectItem);
        textView.setBackgroundColor(ContextCompat.getColor(mContext, select ? R.color.white : R.color.bg));
        // The selected text uses a literal ARGB colour instead of a colour resource.
        textView.setTextColor(select ? 0xFFFF5000 : ContextCompat.getColor(mContext, R.color.text));
    }
}

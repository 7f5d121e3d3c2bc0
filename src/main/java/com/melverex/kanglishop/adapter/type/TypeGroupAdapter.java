/*
 * Binds one row per sub-type group: a title plus a nested non-scrolling grid of the group's
 * children. Each row's grid gets its own TypeChildGridAdapter the first time it is bound. On later
 * binds of a recycled row, that adapter is refilled with the new group's children. A tap on a
 * child passes the child bean to TypeFragment.onGridItemClick.
 */
package com.melverex.kanglishop.adapter.type;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;
import com.melverex.kanglishop.fragment.TypeFragment;
import com.melverex.kanglishop.view.NotScrollGridView;

/** Sub-type groups: a title and a grid of its children; a child tap opens that type. */
public class TypeGroupAdapter extends MyBaseAdapter<ProductTypeBean.DataBean.ChidlrenTypeBeanX> {

    private TypeFragment mFragment;

    public TypeGroupAdapter(TypeFragment fragment) {
        // Uses the hosting activity as context, so the fragment must be attached when this adapter
        // is built.
        super(fragment.getActivity());
        mFragment = fragment;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_type_group;
    }

    @Override
    protected void bindView(ViewHolder holder, ProductTypeBean.DataBean.ChidlrenTypeBeanX item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        NotScrollGridView gridView = holder.get(R.id.grid_view);
        // A recycled row already carries its child adapter, so one is only built the first time a
        // row view is bound.
        TypeChildGridAdapter childAdapter = (TypeChildGridAdapter) gridView.getAdapter();
        if (childAdapter == null) {
            childAdapter = new TypeChildGridAdapter(mContext);
            gridView.setAdapter(childAdapter);
            final TypeChildGridAdapter adapter = childAdapter;
            // The listener reads from the row's own child adapter, so after a refill it returns
            // the child the grid now shows.
            gridView.setOnItemClickListener((parent, view, pos, id) -> mFragment.onGridItemClick(adapter.getItem(pos)));
        }
        childAdapter.setListData(item.getChidlrenType());
        // setListData does not notify, so this call is what redraws the nested grid with the new
        // group's children.
        childAdapter.notifyDataSetChanged();
    }
}

/*
 * Lists shipping addresses, each with recipient, phone and full address. The row's delete button
 * forwards its item to MyAddressActivity.onClickDelete.
 */
package com.melverex.kanglishop.adapter.my;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.my.MyAddressActivity;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.my.MyAddressBean;

/** Shipping address list with a delete button per row. */
public class MyAddressAdapter extends MyBaseAdapter<MyAddressBean.DataBean> {

    private MyAddressActivity mActivity;

    public MyAddressAdapter(MyAddressActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_my_address;
    }

    @Override
    protected void bindView(ViewHolder holder, MyAddressBean.DataBean item, int position) {
        // Recipient name and phone share one line, separated by two spaces.
        holder.setText(R.id.tv_name, item.getShip_name() + "  " + item.getShip_phone());
        // The area string comes first, then the street detail, joined by one space.
        holder.setText(R.id.tv_address, item.getPca_address() + " " + item.getShip_address());
        // Reset on each bind so a recycled row deletes the address it currently shows.
        holder.get(R.id.btn_delete).setOnClickListener(v -> mActivity.onClickDelete(item));
    }
}

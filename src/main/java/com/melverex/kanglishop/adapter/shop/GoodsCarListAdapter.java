/*
 * Binds cart lines and keeps the checked total current. Ticking a box or changing a quantity
 * updates the bean in the list, and sumAllPrice posts a ShopAllPriceEvent with the new total. A
 * quantity change also goes to ShopCarFragment.addOrReduce with "add" or "reduce". Deleting is
 * left to the fragment. Prices come from getPrice's quantity tiers, so the row price and the total
 * move together.
 */
package com.melverex.kanglishop.adapter.shop;

import android.widget.CheckBox;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.shop.ShopCarBean;
import com.melverex.kanglishop.eventbus.ShopAllPriceEvent;
import com.melverex.kanglishop.fragment.ShopCarFragment;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/** Cart lines: check box, quantity +/- (type "add" / "reduce") and delete. */
public class GoodsCarListAdapter extends MyBaseAdapter<ShopCarBean.DataBean> {

    private ShopCarFragment mFragment;

    public GoodsCarListAdapter(ShopCarFragment fragment) {
        super(fragment.getContext());
        mFragment = fragment;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_goods_car_list;
    }

    @Override
    protected void bindView(ViewHolder holder, ShopCarBean.DataBean item, int position) {
        // num is fixed for this bind and captured by the +/- lambdas. That is why changeCount
        // calls notifyDataSetChanged: without a rebind, a second tap would reuse the stale count.
        final int num = StringUtil.StringToInteger(item.getCount());
        final CheckBox checkBox = holder.get(R.id.cb_check);
        checkBox.setChecked(item.isCheck());
        // A click listener, not a checked-change one, so the setChecked above during binding does
        // not trigger a recalculation.
        checkBox.setOnClickListener(v -> {
            item.setCheck(checkBox.isChecked());
            sumAllPrice();
        });
        loadImage(holder.get(R.id.iv_img), item.getImg());
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_norms, item.getCp_norms());
        holder.setText(R.id.tv_price, "¥" + getPrice(item, num));
        holder.setText(R.id.tv_count, "" + num);
        holder.get(R.id.btn_add).setOnClickListener(v -> changeCount(item, num + 1, "add"));
        holder.get(R.id.btn_reduce).setOnClickListener(v -> {
            // Reduce does nothing at a quantity of 1, so this button never takes a line below 1.
            if (num > 1) {
                changeCount(item, num - 1, "reduce");
            }
        });
        holder.get(R.id.btn_delete).setOnClickListener(v -> mFragment.deleteShopCarList(item));
    }

    private void changeCount(ShopCarBean.DataBean bean, int count, String type) {
        // The local bean is updated and redrawn first, then the total is posted, and only then is
        // the fragment told of the change.
        bean.setCount(count + "");
        notifyDataSetChanged();
        sumAllPrice();
        mFragment.addOrReduce(bean, type);
    }

    /** Unit price of the quantity tier, the VIP column for VIP customers (as ShopCarFragment orders it). */
    private double getPrice(ShopCarBean.DataBean bean, int num) {
        // The VIP flag is read from stored user info on every call, including once per checked
        // line in sumAllPrice.
        boolean isVip = UserInfoManger.getUserInfo(mContext).getCustomer().isIsVip();
        // Tier bounds are inclusive. With small_section 10 and big_section 50, quantity 10 takes
        // the small price, 30 the middle price and 60 the big price; a quantity below 1 prices at
        // 0.
        if (num < 1) {
            return 0;
        } else if (num <= bean.getSmall_section()) {
            return isVip ? bean.getSmall_vip_price() : bean.getSmall_ural_price();
        } else if (num <= bean.getBig_section()) {
            return isVip ? bean.getMidlle_vip_price() : bean.getMidlle_ural_price();
        }
        return isVip ? bean.getBig_vip_price() : bean.getBig_ural_price();
    }

    /** Posts the total of the checked lines (count x tier price). */
    public void sumAllPrice() {
        double sum = 0;
        for (ShopCarBean.DataBean bean : getListData()) {
            if (bean.isCheck()) {
                int num = StringUtil.StringToInteger(bean.getCount());
                // A checked line with count 3 at a tier price of 12.5 adds 37.5.
                sum += num * getPrice(bean, num);
            }
        }
        // Posted even when nothing is checked, so listeners receive 0.
        EventBus.getDefault().post(new ShopAllPriceEvent(sum));
    }
}

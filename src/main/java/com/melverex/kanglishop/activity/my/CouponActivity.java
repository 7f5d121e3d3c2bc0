/*
 * Lists the signed-in customer's coupons, one row each, with the amount and the minimum spend.
 * onCreate sets up the list and adapter before requesting, so dataBack always has an adapter to
 * fill. The reply is parsed into HomeCouponBean, whose data list replaces the rows.
 */
package com.melverex.kanglishop.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.home.HomeCouponBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

//我的优惠券
public class CouponActivity extends BaseActivity {
    /**
     * Created in initView and filled by dataBack.
     */
    private CouponAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        initView();
        requestCoupon();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的优惠券");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.list_view);
        // The empty text shows until the adapter has rows, including when the reply is dropped.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        mAdapter = new CouponAdapter(this);
        listView.setAdapter(mAdapter);
    }

    private void requestCoupon() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The customer id is sent as text because the parameter map holds only strings.
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).myDiscountList(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // An empty or non-JSON reply is ignored, and the current rows stay.
        if (TextUtils.isEmpty(str) || !StringUtil.isJson(str)) return;
        HomeCouponBean bean = JSONObject.parseObject(str, HomeCouponBean.class);
        if (bean != null) {
            mAdapter.setListData(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For example, money 10 and least 100 give a first line of "¥10" and a second line saying the
     * coupon is usable on orders of 100 yuan or more.
     */
    private static class CouponAdapter extends MyBaseAdapter<HomeCouponBean.DataBean> {
        CouponAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayout() {
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected void bindView(ViewHolder holder, HomeCouponBean.DataBean item, int position) {
            holder.setText(android.R.id.text1, "¥" + item.getMoney());
            holder.setText(android.R.id.text2, "满" + item.getLeast() + "元可用");
        }
    }
}

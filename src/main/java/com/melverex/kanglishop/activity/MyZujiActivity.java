/*
 * Shows the signed-in customer's browsing history as a two-line list and opens a goods page when a
 * row is tapped. onCreate builds the list and its adapter before sending the request, so the
 * adapter exists by the time dataBack runs. The request carries order 1, and dataBack parses the
 * JSON reply into MyZujiBean, whose data list replaces the adapter's rows.
 */
package com.melverex.kanglishop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.my.MyZujiBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

//我的足迹
public class MyZujiActivity extends BaseActivity {
    /**
     * Set in initView and read by both the row click listener and dataBack, so initView must run
     * before any reply can arrive.
     */
    private ZujiAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        initView();
        requestZuji();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的足迹");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.list_view);
        // The empty view stays visible until the adapter reports rows, which includes the case
        // where dataBack drops an empty or non-JSON reply.
        listView.setEmptyView(findViewById(R.id.tv_empty));
        mAdapter = new ZujiAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, ShopMsgActivity.class);
            // The tapped row's bean supplies the goods id, which is passed to the goods page under
            // ShopMsgActivity.SHOP_ID.
            intent.putExtra(ShopMsgActivity.SHOP_ID, mAdapter.getItem(position).getGoodsId());
            startActivity(intent);
        });
    }

    private void requestZuji() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Concatenating with an empty string turns the numeric id into text, because the request
        // parameters form a String-to-String map.
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).detailList(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // An empty or non-JSON reply is ignored, and the list keeps whatever it showed before.
        if (TextUtils.isEmpty(str) || !StringUtil.isJson(str)) return;
        MyZujiBean bean = JSONObject.parseObject(str, MyZujiBean.class);
        if (bean != null) {
            mAdapter.setListData(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the platform's two-line item layout, with the entry name on the first line and the
     * labelled browse time on the second.
     */
    private static class ZujiAdapter extends MyBaseAdapter<MyZujiBean.DataBean> {
        ZujiAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayout() {
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected void bindView(ViewHolder holder, MyZujiBean.DataBean item, int position) {
            holder.setText(android.R.id.text1, item.getName());
            holder.setText(android.R.id.text2, "浏览时间：" + item.getCreateTime());
        }
    }
}

/*
 * Shows the outcome of a payment. It reads the pay type, order number, a PayResultEvent and a
 * local success flag from the extras of the intent that opened it, and fills the labels from them.
 * It then asks the server for the order's details under request code 1. The reply arrives in
 * dataBack, where the order's status can overwrite the status text, and BaseActivity's finishBack
 * closes the loading dialog.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.order.OrderMsgDetailBean;
import com.melverex.kanglishop.eventbus.PayResultEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

//支付结果：本地结果先显示，再以服务器上订单的状态为准
public class GoodsPayResultActivity extends BaseActivity {
    private TextView tvPayStatus;
    private PayResultEvent mEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_pay_result);
        // Removing the sticky event means later subscribers do not receive this payment's result
        // again.
        EventBus.getDefault().removeStickyEvent(PayResultEvent.class);
        initView();
        // initView must run first, because requestOrder reads the order id from mEvent, which
        // initView sets.
        requestOrder();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("支付结果");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
        tvPayStatus = findViewById(R.id.tv_pay_status);
        Bundle bundle = getIntent().getExtras();
        // The event carries the order id used by requestOrder and the total shown on screen.
        mEvent = (PayResultEvent) bundle.getSerializable("serializable");
        // The local flag gives a first answer straight away, before the server replies.
        showPaid(bundle.getBoolean("isLocalPaySuccess"));
        ((TextView) findViewById(R.id.tv_pay_type)).setText("支付方式：" + bundle.getString("str_pay_type"));
        ((TextView) findViewById(R.id.tv_order_num)).setText("订单编号：" + bundle.getString("orderNo"));
        ((TextView) findViewById(R.id.tv_pay_money)).setText("支付金额：¥" + mEvent.getTotal_money());
    }

    private void showPaid(boolean paid) {
        tvPayStatus.setText(paid ? "支付成功" : "支付失败");
    }

    private void requestOrder() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The id is turned into a string because the request parameters are a String-to-String
        // map.
        paramsMap.put("orderId", "" + mEvent.getId());
        showLoading();
        // Code 1 comes back as the order argument of dataBack, and is the only request this screen
        // makes.
        HttpRequest.getInstance(getApplicationContext()).orderDetail(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // An empty or non-JSON reply leaves the locally reported result on screen.
        if (TextUtils.isEmpty(str) || !StringUtil.isJson(str)) return;
        OrderMsgDetailBean bean = JSONObject.parseObject(str, OrderMsgDetailBean.class);
        if (bean != null && bean.getData() != null) {
            //0 待付款 4 已取消：均为未支付
            showPaid(bean.getData().getStatus() != 0 && bean.getData().getStatus() != 4);
        }
    }
}

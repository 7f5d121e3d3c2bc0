/*
 * Cashier screen that takes an order passed as a sticky PayNowEvent.DataBean, lets the user pick
 * WeChat or Alipay, and sends the outcome to GoodsPayResultActivity. Registering with EventBus in
 * onCreate delivers the pending order into mEvent, which every later step reads. Pressing pay asks
 * the server for payment info with tag 1 for WeChat or 3 for Alipay. dataBack then passes the
 * returned data to the WeChat helper, or runs the Alipay SDK on a worker thread whose result is
 * posted back to mHandler, while the WeChat result arrives as a BaseResp event. Both paths build a
 * PayResultEvent from mEvent and open the result screen with the order number, that event, a local
 * success flag and a pay-type label.
 */
package com.melverex.kanglishop.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.order.PayResult;
import com.melverex.kanglishop.eventbus.PayNowEvent;
import com.melverex.kanglishop.eventbus.PayResultEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.MyUtils;
import com.melverex.kanglishop.util.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//收银中心
public class GoodsPayCenterActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ck_wx_pay)
    CheckBox ckWxPay;
    @BindView(R.id.lin_wx_pay)
    LinearLayout linWxPay;
    @BindView(R.id.ck_ali_pay)
    CheckBox ckAliPay;
    @BindView(R.id.lin_ali_pay)
    LinearLayout linAliPay;
    @BindView(R.id.tv_click_pay)
    TextView tvClickPay;

    /**
     * -1 means no method is chosen; the two click handlers keep it in step with the check boxes,
     * so it is 1 or 2 only while the matching box is checked.
     */
    private int mCurPayMode = -1;//选择的支付方式  1微信 2支付宝

    /**
     * Order being paid, set by onEvent; it stays null if no PayNowEvent.DataBean sticky event was
     * pending when this activity registered.
     */
    private PayNowEvent.DataBean mEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_center);
        ButterKnife.bind(this);
        // Registration must come before initView: EventBus delivers pending sticky events to
        // MAIN-mode subscribers at once when registering on the main thread, so mEvent is already
        // set when initView shows the amount.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("收银中心");

        if (mEvent != null) {
            tvPayMoney.setText(mEvent.getTotal_money());
        }
    }

    //接收待支付订单信息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PayNowEvent.DataBean event) {
        if (event != null) {
            mEvent = event;
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    //接收微信支付回调
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent2(BaseResp resp) {
        if (resp != null) {
            switch (resp.errCode) {
                case 0:

                    PayResultEvent event = new PayResultEvent();
                    event.setCustomer_id(mEvent.getCustomer_id());
                    event.setId(mEvent.getId());
                    event.setNumber(mEvent.getNumber());
                    event.setSend_id(mEvent.getSend_id());
                    event.setShip_id(mEvent.getShip_id());
                    event.setSend_money(mEvent.getSend_money());
                    event.setTotal_money(mEvent.getTotal_money());
                    event.setCustomer_id(mEvent.getCustomer_id());

                    MyUtils.mToast(this, "支付成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", "" + mEvent.getNumber());
                    bundle.putSerializable("serializable", event);
                    if (resp.errCode == 0) {
                        bundle.putBoolean("isLocalPaySuccess", true);
                    } else {
                        bundle.putBoolean("isLocalPaySuccess", false);
                    }
                    bundle.putString("str_pay_type", "微信支付");

                    openActivity(GoodsPayResultActivity.class, bundle);
                    break;
                case -1:
                    MyUtils.mToast(this, "支付异常!");
                    PayResultEvent event3 = new PayResultEvent();
                    event3.setCustomer_id(mEvent.getCustomer_id());
                    event3.setId(mEvent.getId());
                    event3.setNumber(mEvent.getNumber());
                    event3.setSend_id(mEvent.getSend_id());
                    event3.setShip_id(mEvent.getShip_id());
                    event3.setSend_money(mEvent.getSend_money());
                    event3.setTotal_money(mEvent.getTotal_money());
                    event3.setCustomer_id(mEvent.getCustomer_id());

                    Bundle bundle2 = new Bundle();
                    bundle2.putString("orderNo", "" + mEvent.getNumber());
                    bundle2.putSerializable("serializable", event3);
                    bundle2.putString("str_pay_type", "微信支付");
                    // In this branch errCode is -1, so the flag stored is false.
                    if (resp.errCode == 0) {
                        bundle2.putBoolean("isLocalPaySuccess", true);
                    } else {
                        bundle2.putBoolean("isLocalPaySuccess", false);
                    }

                    openActivity(GoodsPayResultActivity.class, bundle2);
                    break;
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.lin_wx_pay)
    public void onClickWxPay() {
        // Toggling one method unchecks the other, so at most one box is on; unchecking the current
        // box resets the mode to -1.
        ckWxPay.setChecked(!ckWxPay.isChecked());
        ckAliPay.setChecked(false);
        if (ckWxPay.isChecked()) {
            mCurPayMode = 1;
        } else {
            mCurPayMode = -1;
        }
    }


    @OnClick(R.id.lin_ali_pay)
    public void onClickAliPay() {
        ckAliPay.setChecked(!ckAliPay.isChecked());
        ckWxPay.setChecked(false);
        if (ckAliPay.isChecked()) {
            mCurPayMode = 2;
        } else {
            mCurPayMode = -1;
        }
    }

    @OnClick(R.id.tv_click_pay)
    public void onClickPay() {
        // A request is only sent when an order is present and a method is selected; otherwise a
        // toast explains what is missing.
        if (mEvent == null) {
            showToast("订单详情有误，请重试");
            return;
        }
        if (mCurPayMode == -1) {
            showToast("请选择支付方式");
            return;
        }
        PayResultEvent event = new PayResultEvent();
        event.setCustomer_id(mEvent.getCustomer_id());
        event.setId(mEvent.getId());
        event.setNumber(mEvent.getNumber());
        event.setSend_id(mEvent.getSend_id());
        event.setShip_id(mEvent.getShip_id());
        event.setSend_money(mEvent.getSend_money());
        event.setTotal_money(mEvent.getTotal_money());
        event.setCustomer_id(mEvent.getCustomer_id());
        // Posted sticky before the pay-info request, so a subscriber that registers later still
        // receives the order data, whether or not the payment then completes.
        EventBus.getDefault().postSticky(event);
        if (mCurPayMode == 1) {
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", "" + mEvent.getId());
            // Tag 1 routes the server's reply to the WeChat branch of dataBack.
            map.put("pay_type", "3");
            HttpRequest.getInstance(getApplicationContext()).getPayInfo(this, map, 1);
        } else if (mCurPayMode == 2) {
            //支付宝
            HashMap<String, String> map = new HashMap<>();
            map.put("orderId", "" + mEvent.getId());
            map.put("pay_type", "4");
            // Tag 3 routes the server's reply to the Alipay branch of dataBack.
            HttpRequest.getInstance(getApplicationContext()).getPayInfo(this, map, 3);
        }
    }

    /**
     * Sends the given status for the current order under tag 2; it reads mEvent.getId(), so mEvent
     * must be non-null when it is called.
     */
    private void requestPay(String val) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", "" + mEvent.getId());
        paramsMap.put("status", val);
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).payNowMoney(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        switch (order) {
            case 1:
                //微信支付回调 微信支付
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    JSONObject data = jsonObject.getJSONObject("data");
                    // The listener body is empty; the WeChat outcome is handled when the BaseResp
                    // event reaches onEvent2.
                    PayUtils.wxPay(this, data.toString(), new PayUtils.OnPayListener() {
                        @Override
                        public void onPayResult(String result, String msg) {

                        }

                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                //支付宝回调
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    String data = jsonObject.getString("data");
                    final String orderInfo = data;   // 订单信息

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(GoodsPayCenterActivity.this);
                            // payV2 blocks until the user leaves the Alipay flow, which is why it
                            // runs on this new thread instead of the main thread; true asks the
                            // SDK to show its loading indicator.
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            // The result map is sent as a message so it is handled on the main
                            // thread: mHandler is created while the activity is constructed on the
                            // main thread and so uses that thread's looper.
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中发起支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Message code that tags the Alipay result sent to mHandler; it is the only code the handler
     * acts on.
     */
    public final int SDK_PAY_FLAG = 4;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that payV2 returned on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    Log.i("Pay", "Pay:" + resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Log.i("aaa","支付成功");
                        PayResultEvent event = new PayResultEvent();
                        event.setCustomer_id(mEvent.getCustomer_id());
                        event.setId(mEvent.getId());
                        event.setNumber(mEvent.getNumber());
                        event.setSend_id(mEvent.getSend_id());
                        event.setShip_id(mEvent.getShip_id());
                        event.setSend_money(mEvent.getSend_money());
                        event.setTotal_money(mEvent.getTotal_money());
                        event.setCustomer_id(mEvent.getCustomer_id());

                        MyUtils.mToast(GoodsPayCenterActivity.this, "支付成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", "" + mEvent.getNumber());
                        bundle.putSerializable("serializable", event);
                        bundle.putBoolean("isLocalPaySuccess", true);
                        bundle.putString("str_pay_type", "支付宝");
                        openActivity(GoodsPayResultActivity.class, bundle);

                    } else {
                        // 该笔订单真实的支付结果，以服务端的异步通知为准。
                        Log.i("aaa","支付失败");
                        // Every status other than "9000" lands here and opens the result screen
                        // with the local success flag set to false.
                        MyUtils.mToast(GoodsPayCenterActivity.this, "支付异常!");
                        PayResultEvent event2 = new PayResultEvent();
                        event2.setCustomer_id(mEvent.getCustomer_id());
                        event2.setId(mEvent.getId());
                        event2.setNumber(mEvent.getNumber());
                        event2.setSend_id(mEvent.getSend_id());
                        event2.setShip_id(mEvent.getShip_id());
                        event2.setSend_money(mEvent.getSend_money());
                        event2.setTotal_money(mEvent.getTotal_money());
                        event2.setCustomer_id(mEvent.getCustomer_id());

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("orderNo", "" + mEvent.getNumber());
                        bundle2.putSerializable("serializable", event2);
                        bundle2.putString("str_pay_type", "支付宝");
                        bundle2.putBoolean("isLocalPaySuccess", false);
                        openActivity(GoodsPayResultActivity.class, bundle2);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so the bus stops holding and
        // calling this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

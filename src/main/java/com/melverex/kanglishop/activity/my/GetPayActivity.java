/*
 * Runs the top-up screen. The user enters an amount and picks a channel, and pay sends a top-up
 * request: pay_type "3" with tag 2, or pay_type "4" with tag 3. For tag 2, dataBack passes the
 * reply's data object to PayUtils.wxPay, and the result later arrives as a BaseResp event in
 * onEvent2. For tag 3, dataBack runs the Alipay PayTask on a worker thread, and mHandler delivers
 * the result back on the main thread. Either success path posts MyWalletBean and closes the
 * screen. EventBus registration in onCreate must be matched by unregister in onDestroy.
 */
package com.melverex.kanglishop.activity.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.my.MyWalletBean;
import com.melverex.kanglishop.bean.order.PayResult;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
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

public class GetPayActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.ck_wx_pay)
    CheckBox ckWxPay;
    @BindView(R.id.lin_wx_pay)
    LinearLayout linWxPay;
    @BindView(R.id.ck_ali_pay)
    CheckBox ckAliPay;
    @BindView(R.id.lin_ali_pay)
    LinearLayout linAliPay;
    @BindView(R.id.edt_input_money)
    EditText edtInputMoney;
    @BindView(R.id.tv_click_pay)
    TextView tvClickPay;

    /**
     * Holds the selected channel: 0 for none, 1 for ckWxPay, 2 for ckAliPay. Only the two row
     * click handlers set it.
     */
    private int mCurPayMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_pay);
        // Registering here, before any payment can start, lets onEvent2 receive the BaseResp
        // result. Because the subscriber is sticky, a BaseResp posted as sticky earlier is
        // delivered as soon as registration happens.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }


    private void initView() {
        tvTitle.setText("充值");
    }

    private void initEvent() {

    }


    @OnClick(R.id.btn_back)
    public void onClickBack() {

        finish();
    }

    @OnClick(R.id.lin_wx_pay)
    public void onClickWxPay() {
        // Flips this box and clears the other, so at most one channel is selected. Unchecking the
        // box resets the mode to 0.
        ckWxPay.setChecked(!ckWxPay.isChecked());
        ckAliPay.setChecked(false);

        if (ckWxPay.isChecked()) {
            mCurPayMode = 1;
        } else {
            mCurPayMode = 0;
        }
    }

    @OnClick(R.id.lin_ali_pay)
    public void onClickAliPay() {
        ckAliPay.setChecked(!ckAliPay.isChecked());
        ckWxPay.setChecked(false);

        if (ckAliPay.isChecked()) {
            mCurPayMode = 2;
        } else {
            mCurPayMode = 0;
        }
    }

    @OnClick(R.id.tv_click_pay)
    public void onClickGetCash() {
        // Only an empty amount is rejected. Any other text is sent to the server exactly as typed.
        String money = edtInputMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            showToast("请输入充值金额");
            return;
        }
        // Maps the selected mode to a pay_type: mode 1 becomes "3" and mode 2 becomes "4".
        if (mCurPayMode == 1) {
            pay(money, "3");
        } else if (mCurPayMode == 2) {
            pay(money, "4");
        } else {
            showToast("请选择充值方式");
            return;
        }

    }
    /**
     * Both branches build the same three parameters and differ only in the reply tag. Any pay_type
     * other than "3" or "4" sends nothing.
     */
    public void pay(String money, String pay_type) {
        switch (pay_type) {
            case "3":
                HashMap<String, String> map = new HashMap<>();
                map.put("user_id", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
                map.put("pay_type", pay_type);
                map.put("money", money);
                // Tag 2 sends the reply to the JSON-object branch of dataBack, which starts the
                // payment through PayUtils.wxPay.
                HttpRequest.getInstance(getApplicationContext()).paytop_up(this, map, 2);
                break;
            case "4":
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("user_id", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
                map2.put("pay_type", pay_type);
                map2.put("money", money);
                // Tag 3 sends the reply to the branch that hands the order string to the Alipay
                // PayTask.
                HttpRequest.getInstance(getApplicationContext()).paytop_up(this, map2, 3);
                break;
        }
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // An empty reply stops here, so no payment SDK is called.
        if (TextUtils.isEmpty(str)) return;
        switch (order) {
            case 2:
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // getJSONObject throws when "data" is missing or is not an object. The catch
                    // below then only logs the error, and no payment starts.
                    JSONObject data = jsonObject.getJSONObject("data");
                    // This listener does nothing. The outcome reaches the screen through onEvent2
                    // when a BaseResp event arrives.
                    PayUtils.wxPay(this, data.toString(), new PayUtils.OnPayListener() {
                        @Override
                        public void onPayResult(String type, String result) {

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // In this branch "data" is read as a plain string and passed unchanged as the
                    // order info for payV2.
                    String data = jsonObject.getString("data");
                    final String orderInfo = data;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(GetPayActivity.this);
                            // payV2 blocks this worker thread until the payment flow ends, then
                            // returns the result as a map.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // The result goes through mHandler so that handleMessage, not this
                            // worker thread, shows toasts and finishes the activity.
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * The value only needs to match between the Message sent by the pay thread and the case
     * checked in handleMessage.
     */
    public final int SDK_PAY_FLAG = 4;
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, and PayResult wraps it to read the
                    // status and result fields.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    Log.i("Pay", "Pay:" + resultInfo);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyUtils.mToast(GetPayActivity.this, "充值成功");
                        // Notifies other MyWalletBean subscribers about the top-up before this
                        // screen closes.
                        EventBus.getDefault().post(new MyWalletBean());
                        finish();
                    } else {
                        MyUtils.mToast(GetPayActivity.this, "充值失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * With ThreadMode.MAIN, the toast and finish always run on the main thread, whatever thread
     * posted the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent2(BaseResp baseResp) {

        if (baseResp != null) {
            // An errCode of 0 counts as success and -1 as failure. Any other code does nothing: no
            // toast, and the screen stays open.
            switch (baseResp.errCode) {
                case 0:// 成功
                    MyUtils.mToast(this, "充值成功");
                    EventBus.getDefault().post(new MyWalletBean());
                    finish();
                    break;
                case -1:// 失败
                    MyUtils.mToast(this, "充值失败");
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped in a try block so an exception here is only logged and cannot
        // crash onDestroy.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

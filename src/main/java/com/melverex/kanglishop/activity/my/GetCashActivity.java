/*
 * Runs the withdrawal screen. When it opens, it asks the server for the withdrawable balance with
 * tag 2. The user then picks one of two payout checkboxes, whose choice is kept in mCurPayMode,
 * and enters an amount. After the amount is validated, a dialog collects the name and account, and
 * the withdrawal is sent with tag 1. dataBack routes each reply by its tag: tag 2 fills the
 * balance label, and tag 1 reports the result and clears the input.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.my.GetCashBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

public class GetCashActivity extends BaseActivity {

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
    @BindView(R.id.tv_can_use_money)
    TextView tvCanUseMoney;
    @BindView(R.id.tv_click_all)
    TextView tvClickAll;
    @BindView(R.id.tv_click_pay)
    TextView tvClickPay;
    /**
     * Holds the selected payout mode: 0 for none, 1 when ckWxPay is checked, 2 when ckAliPay is
     * checked. Only the two row click handlers change it, and onClickGetCash refuses to go on
     * while it is 0.
     */
    private int mCurPayMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_cash);
        // Binding has to come before initView, because initView writes to tvTitle; until bind
        // runs, that field is still null.
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        tvTitle.setText("提现");

        HashMap<String, String> paramsMap = new HashMap<>();
        // Reads the customer id from the stored user info, so a logged-in user is assumed.
        // Appending "" turns the numeric id into the string the parameter map needs.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        // Tag 2 sends the reply to the balance branch of dataBack.
        HttpRequest.getInstance(getApplicationContext()).canCashMoney(this, paramsMap, 2);
    }

    private void initEvent() {

    }


    @OnClick(R.id.btn_back)
    public void onClickBack() {

        finish();
    }

    @OnClick(R.id.lin_wx_pay)
    public void onClickWxPay() {
        // Flips this box and clears the other, so at most one box is ever checked. Example:
        // tapping the row while ckWxPay is already checked unchecks it, and the mode falls back to
        // 0.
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
        // Mirrors onClickWxPay: checking ckAliPay sets mode 2, unchecking it sets mode 0, and
        // ckWxPay is always cleared.
        ckAliPay.setChecked(!ckAliPay.isChecked());
        ckWxPay.setChecked(false);

        if (ckAliPay.isChecked()) {
            mCurPayMode = 2;
        } else {
            mCurPayMode = 0;
        }
    }

    @OnClick(R.id.tv_click_all)
    public void onClickAllPay() {
        // Copies whatever the balance label shows into the amount field. If the balance reply has
        // not arrived yet, this copies the label's initial text instead.
        edtInputMoney.setText(tvCanUseMoney.getText().toString().trim());
    }


    @OnClick(R.id.tv_click_pay)
    public void onClickGetCash() {
        String money = edtInputMoney.getText().toString().trim();
        // The checks run in order: empty amount, then an amount below 1, then no payout mode
        // chosen. Each one shows a toast and stops at the first failure.
        if (TextUtils.isEmpty(money)) {
            showToast("请输入提现金额");
            return;
        }
        // Example: "0.5" is rejected here. "1" passes, because the test is strictly less than 1.
        if (StringUtil.StringToDouble(money) < 1) {
            showToast("请输入大于1的金额");
            return;
        }

        // These hold prompt hints for the dialog's two fields, not the user's values. The real
        // name and account arrive later through onComplete.
        String name = "";
        String account = "";

        if (mCurPayMode == 1) {
            name = "请输入微信名称";
            account = "请输入微信账号";
        } else if (mCurPayMode == 2) {
            name = "请输入支付宝名称";
            account = "请输入支付宝账号";
        } else {
            showToast("请选择提现方式");
            return;
        }

        // The callback runs only after the user confirms the dialog. Its name and account
        // parameters shadow the prompt locals above, and it captures money as it was when the
        // button was tapped.
        DialogUtils.showInputAccount(this, name, account, new DialogUtils.OnInputComplete() {
            @Override
            public void onComplete(String name, String account) {

                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("customerId", UserInfoManger.getUserInfo(GetCashActivity.this).getCustomer().getId() + "");
                paramsMap.put("type", "2");
                // The amount is sent with a leading minus sign, so "50" goes out as "-50". The
                // request uses type "2".
                paramsMap.put("money", "-" + money);
                // The entered name and account go into bankName and bankId whichever payout mode
                // was chosen.
                paramsMap.put("bankName", name);
                paramsMap.put("bankId", account);

                showLoading();
                // Tag 1 routes the reply to the withdrawal branch of dataBack.
                HttpRequest.getInstance(getApplicationContext()).payOrGetCash(GetCashActivity.this, paramsMap, 1);
            }
        });
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // An empty reply is dropped after the base class has handled it, and neither branch runs.
        if (TextUtils.isEmpty(str)) return;
        switch (order) {
            case 2:

                GetCashBean bean = JSONObject.parseObject(str, GetCashBean.class);
                // The balance label is left untouched if parsing gives null or the reply has no
                // data.
                if (bean != null && bean.getData() != null) {
                    tvCanUseMoney.setText(bean.getData().getBalance());
                }
                break;
            case 1:
                RequestResultBean resultBean = JSONObject.parseObject(str, RequestResultBean.class);
                // A failure message is shown only when the parsed result is present and reports
                // failure. If parsing gives null, the success toast is still shown.
                if (resultBean != null && !resultBean.isSuccess()) {
                    showToast(resultBean.getMsg());
                    break;
                }
                showToast("提现成功");

                // Clearing the amount means a repeat tap needs a fresh entry. The balance label is
                // not requested again here.
                edtInputMoney.setText("");
                break;
        }


    }
}

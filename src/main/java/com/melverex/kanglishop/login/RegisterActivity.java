/*
 * Registration screen: checks a phone number, a locally drawn image code and a password typed
 * twice, then sends them through HttpRequest and handles the reply. Each request carries an order
 * number, and dataBack switches on that number to pick how to parse the JSON: 1 for the register
 * reply, 2 for a code reply. Back, right-title and login-link taps only close the activity.
 */
package com.melverex.kanglishop.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.CodeUtils;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_password_sure)
    EditText edtPasswordSure;
    @BindView(R.id.tv_click_login)
    TextView tvClickLogin;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private MyCountDownTimer myCountDownTimer;
    /**
     * Set only by dataBack order 2, and only when the reply carries data with a non-zero code.
     */
    private GetCodeBean.DataBean mCodeBean;
    /**
     * Text of the image code last read from CodeUtils; onClickCommit compares the user's entry
     * against it.
     */
    String code;


    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.white, true, true);
        // setContentView must run before ButterKnife.bind, which finds the annotated views in the
        // inflated layout; binding first would leave the fields null.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // setFlags replaces the paint's whole flag set with just the underline flag.
        tvClickLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        edtPhoneNum.addTextChangedListener(new TWatch());
        // The bitmap is drawn first and the code read after, so the stored text is the code for
        // the image on screen.
        iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        code = CodeUtils.getInstance().getCode();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onClickRight() {
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void onClickCommit() {
        String phone = edtPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        // Read again here because onClickGetCode redraws the image without updating the field, so
        // the check always uses CodeUtils' current code.
        code = CodeUtils.getInstance().getCode();

        // the entered code must match the locally generated image code
        String codes = edtCode.getText().toString().trim();
        // equals is exact and case-sensitive, so an image showing "aB3d" rejects "ab3d"; leading
        // and trailing spaces were already trimmed.
        if (TextUtils.isEmpty(codes) || !codes.equals(code)) {
            showToast("请输入正确的验证码");
            return;
        }

        String pwd = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }

        String pwd2 = edtPasswordSure.getText().toString().trim();
        if (TextUtils.isEmpty(pwd2)) {
            showToast("请再次输入密码");
            return;
        }

        if (!pwd2.equals(pwd)) {
            showToast("密码输入不一致");
            return;
        }

        // The phone number doubles as login name and display name, so all three fields are sent
        // equal.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("loginName", phone);
        paramsMap.put("name", phone);
        paramsMap.put("password", pwd);

        showLoading();
        // Order 1 is the tag dataBack switches on; getInstance(this) also makes this activity the
        // context HttpRequest passes on.
        HttpRequest.getInstance(this).register(this, paramsMap, 1);

    }

    @OnClick(R.id.tv_click_login)
    public void onClickLogin() {
        finish();
    }

    @OnClick(R.id.tv_get_code)
    public void onClickGetCode() {
        String phone = edtPhoneNum.getText().toString().trim();
        // Needs exactly 11 characters after trimming; a 10- or 12-character entry gets the toast
        // and no new image.
        if(TextUtils.isEmpty(phone) || phone.length()!=11) {
            showToast("请输入正确的手机号！");
            return;
        }

        iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
    }

    @Override
    public void dataBack(String json, int order) {
        super.dataBack(json, order);
        if (json == null) {
            return;
        }
        switch (order) {
            case 1:
                RequestResultBean resultBean = JSONObject.parseObject(json, RequestResultBean.class);
                // A null parse result shows no toast and leaves the screen as it was.
                if (resultBean != null) {
                    if (resultBean.isSuccess()) {
                        showToast("注册成功");
                        finish();
                    } else {
                        showToast(resultBean.getMsg());
                    }
                }
                break;
            case 2:
                GetCodeBean codeBean = JSONObject.parseObject(json,GetCodeBean.class);
                // All three checks must pass; a reply with no data or a zero code stores nothing
                // and shows no toast.
                if (codeBean != null && codeBean.getData()!=null && codeBean.getData().getCode()!=0) {
                    mCodeBean  = codeBean.getData();
                    showToast("验证码已发送");
                }
                break;
        }
    }

    @Override
    public void errorBack(String error, int order) {
        super.errorBack(error, order);
        // Shows the error text the same way for every order.
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {

        }
    }

    private class TWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}

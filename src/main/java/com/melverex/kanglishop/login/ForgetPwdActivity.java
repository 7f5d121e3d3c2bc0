/*
 * Lets a user reset a password by phone number. onCreate inflates the layout, binds views and
 * draws a local image captcha from the CodeUtils singleton. onClickCommit checks in turn the
 * phone, the captcha text against CodeUtils' current code, the new password and its confirmation,
 * then sends phone and password through HttpRequest with order 1. The reply comes back through
 * dataBack, which shows the server message on failure or finishes the activity on success.
 * errorBack shows transport errors, and the order number ties each callback to its request.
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
import android.widget.RelativeLayout;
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

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_click_login)
    TextView tvClickLogin;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_password_sure)
    EditText edtPasswordSure;
    /**
     * Holds the last code read from CodeUtils; onClickCommit reads it again before comparing, so
     * the check uses whatever CodeUtils holds at submit time, including after a refresh in
     * onClickGetCode.
     */
    String code;
    private GetCodeBean.DataBean mCodeBean;
    private MyCountDownTimer myCountDownTimer;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.white, true, true);
        setContentView(R.layout.activity_forget_pwd);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {


        tvClickLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        edtPhoneNum.addTextChangedListener(new TWatch());

        // The captcha is drawn and its text read on the device; no server request is made for it.
        iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        code = CodeUtils.getInstance().getCode();
    }



    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void onClickCommit(){

        // Checks run top to bottom and stop at the first failure, so the user sees one message at
        // a time; for example, an empty phone together with a wrong captcha reports only the
        // phone.
        String phone = edtPhoneNum.getText().toString().trim();

        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号");
            return;
        }

        code = CodeUtils.getInstance().getCode();
        String codes = edtCode.getText().toString().trim();
        // The comparison uses equals after trimming, so it is case-sensitive: "aB3x" does not
        // match "ab3x".
        if (TextUtils.isEmpty(codes) || !codes.equals(code)){
            showToast("请输入正确的验证码");
            return;
        }

        String pwd = edtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)){
            showToast("请输入新密码");
            return;
        }

        String pwd2 = edtPasswordSure.getText().toString().trim();
        if (TextUtils.isEmpty(pwd2)) {
            showToast("请再次输入新密码");
            return;
        }

        if (!pwd2.equals(pwd)){
            showToast("密码输入不一致");
            return;
        }

        // Only the phone and the new password are sent; the captcha is verified solely on the
        // device.
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("password",pwd);

        // Order 1 is the key dataBack uses to recognise this reply.
        HttpRequest.getInstance(this).modifyPwd(this,paramsMap,1);
    }

    @OnClick(R.id.tv_click_login)
    public void onClickLogin(){
        finish();
    }

    @OnClick(R.id.iv_code)
    public void onClickGetCode(){
        String phone = edtPhoneNum.getText().toString().trim();
        // A refresh needs a phone of exactly 11 characters, so "13800000000" passes and "1380000"
        // shows the toast; only the length is tested, not that every character is a digit.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11){
            iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        }else {
            showToast("请输入正确的手机号！");
        }
    }

    /**
     * Sends the phone with order 2; dataBack in this class handles only order 1.
     */
    public void requestCode(String phone) {
        HashMap<String,String > paramsMap = new HashMap<>();
        paramsMap.put("phone",phone);

        HttpRequest.getInstance(this).getCode(this,paramsMap,2);


    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);

        // The superclass hook has already run, so a null reply only skips this class's handling.
        if (str == null){
            return;
        }

        if (order == 1){
            RequestResultBean resultBean = JSONObject.parseObject(str, RequestResultBean.class);
            // Only a parsed result whose success flag is false stops here; a null parse result
            // goes on to the success toast and finish.
            if (resultBean != null && !resultBean.isSuccess()) {
                showToast(resultBean.getMsg());
                return;
            }
            showToast("修改成功");
            finish();
        }


    }

    @Override
    public void errorBack(String error, int order) {
        super.errorBack(error, order);
        showToast(error);
    }

    private class TWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private class MyCountDownTimer extends CountDownTimer{

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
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
}

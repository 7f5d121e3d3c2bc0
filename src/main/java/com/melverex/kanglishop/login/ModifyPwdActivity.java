/*
 * Changes a signed-in user's password. onClickModify checks that the old, new and confirmation
 * fields are filled, that the old one equals the password cached at login, and that the new one
 * and the confirmation match. It then sends the cached user's phone and the new password through
 * HttpRequest as order 1. On a successful reply, dataBack clears the cached user info and
 * password, signs out through EsaeUiLogin, opens LoginActivity and calls exitAllAct, so the user
 * must log in again.
 */
package com.melverex.kanglishop.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.my_ui.EsaeUiLogin;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.edt_old_pwd)
    EditText edtOldPwd;
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.edt_sure_pwd)
    EditText edtSurePwd;
    @BindView(R.id.btn_modify)
    Button btnModify;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("修改密码");
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnClick(R.id.btn_modify)
    public void onClickModify(){

        String old_pwd = edtOldPwd.getText().toString().trim();
        if (TextUtils.isEmpty(old_pwd)){
            showToast("请输入原密码");
            return;
        }

        String new_pwd = edtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(new_pwd)){
            showToast("请输入新密码");
            return;
        }

        String sure_pwd = edtSurePwd.getText().toString().trim();
        if (TextUtils.isEmpty(sure_pwd)){
            showToast("请再次输入新密码");
            return;
        }

        // The old password is checked on the device against the value UserInfoManger saved at
        // login, and it is never sent to the server; an empty cache is reported as a network
        // problem asking the user to log in again.
        String cahce_pwd = UserInfoManger.getUserPwd(this);

        if (TextUtils.isEmpty(cahce_pwd)){
            showToast("网络异常，请重新登录");
            return;
        }

        if (!cahce_pwd.equals(old_pwd)){
            showToast("原密码输入错误");
            return;
        }

        // This runs after the old-password test, so a wrong old password is reported even when the
        // new password and the confirmation also differ.
        if (!new_pwd.equals(sure_pwd)){
            showToast("新密码输入不一致");
            return;
        }

        HashMap<String,String> paramsMap = new HashMap<>();
        // The phone comes from the cached user info, not from a field on this screen.
        paramsMap.put("phone", UserInfoManger.getUserInfo(this).getCustomer().getPhone());
        // sure_pwd equals new_pwd at this point, so it is the confirmed new password that is sent.
        paramsMap.put("password",sure_pwd);

        HttpRequest.getInstance(this).modifyPwd(this,paramsMap,1);

    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);

        if (str == null){
            return;
        }

        if (order == 1){
            RequestResultBean resultBean = JSONObject.parseObject(str, RequestResultBean.class);
            // Only a parsed result whose success flag is false stops here; a null parse result
            // takes the success path.
            if (resultBean != null && !resultBean.isSuccess()) {
                showToast(resultBean.getMsg());
                return;
            }
            showToast("修改成功");
            // Cached data is cleared and the chat session is signed out before navigation, so
            // LoginActivity starts with no cached user or password.
            UserInfoManger.clearUserInfo(ModifyPwdActivity.this);
            UserInfoManger.clearUserPwd(this);
            EsaeUiLogin.signOut();
            openActivity(LoginActivity.class);
            MyAppLication.getInstance().exitAllAct();
        }

    }

    @Override
    public void errorBack(String error, int order) {
        super.errorBack(error, order);
        showToast(error);
    }
}

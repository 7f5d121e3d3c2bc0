/*
 * Signs a user in with a login name and password. The login button shows a loading indicator and
 * posts both trimmed fields through HttpRequest with order 1; dataBack then parses the reply into
 * a UserBean. On success with a customer record, it caches the user data and the typed password
 * through UserInfoManger, opens MainActivity and finishes. Otherwise it shows the server's
 * message. Other views open registration, password reset and the user agreement.
 */
package com.melverex.kanglishop.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_username)
    EditText tvUsername;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionBar(R.color.white, true, true);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // fromHtml renders the agreement title in the given green colour inside otherwise plain
        // text.
        tvUserAgreement.setText(Html.fromHtml("点击登录，即表示同意<font color='#52b570'><middle>《用户协议》</middle></font>"));

        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // AgreeActivity opens on top, and this activity stays in the back stack so Back
                // returns here.
                startActivity(new Intent(LoginActivity.this, AgreeActivity.class));
            }
        });

    }

    @OnClick(R.id.btn_login)
    public void onViewClickLogin() {

        // No field is checked before sending, so an empty name or password still goes to the
        // server, whose reply decides the outcome.
        HashMap<String, String> paramsMap = new HashMap<>();

        paramsMap.put("loginName", tvUsername.getText().toString().trim());
        paramsMap.put("password", tvPassword.getText().toString().trim());
        showLoading();
        // The activity is passed as the callback receiver, and 1 is the order that dataBack
        // checks.
        HttpRequest.getInstance(getApplicationContext()).login(this, paramsMap, 1);
    }

    @OnClick(R.id.tv_register)
    public void onViewClickRegister() {
        openActivity(RegisterActivity.class);
    }

    @OnClick(R.id.tv_forget)
    public void onViewClickForget() {
        openActivity(ForgetPwdActivity.class);
    }


    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);

        if (str == null) {
            return;
        }

        if (order == 1) {
            UserBean userBean = JSONObject.parseObject(str, UserBean.class);
            if (userBean != null) {
                // All three conditions must hold; a successful reply that has no customer object
                // falls to the else branch and shows the message.
                if (userBean.isSuccess() && userBean.getData() != null
                        && userBean.getData().getCustomer()!=null) {
                    UserInfoManger.cacheUserInfo(LoginActivity.this, userBean.getData());
                    // The password is read again from the field after trimming; this cached value
                    // is what ModifyPwdActivity compares the old password against.
                    UserInfoManger.cacheUserPwd(LoginActivity.this, tvPassword.getText().toString().trim());

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes login from the back stack, so Back from MainActivity does not
                    // return here.
                    finish();
                } else
                    showToast(userBean.getMsg());
            }
        }
    }

    @Override
    public void errorBack(String error, int order) {
        super.errorBack(error, order);
        showToast(error);
    }
}

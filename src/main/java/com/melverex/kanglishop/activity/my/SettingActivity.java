/*
 * Settings screen that loads and toggles the message-receiving flag, opens password change, checks
 * for a newer version and logs out. Each network call shows loading and carries an order number: 1
 * for reading the flag, 2 for saving it, 3 for the version check. dataBack switches on that
 * number. Logging out clears stored credentials and restarts at the login screen in a fresh task.
 */
package com.melverex.kanglishop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.my_ui.EsaeUiLogin;
import com.melverex.kanglishop.BuildConfig;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.activity.DownApkActivity;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.login.ModifyPwdActivity;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

//设置
public class SettingActivity extends BaseActivity {
    /**
     * Reflects the server's flag. Its checked state after a tap is what gets sent.
     */
    private Switch swAcceptMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        initEvent();
        // Runs after initView and initEvent, so the reply can set the switch without it being
        // null.
        requestAcceptMsg();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        swAcceptMsg = findViewById(R.id.sw_accept_msg);
    }

    private void initEvent() {
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        //点击时才提交，加载状态时的setChecked不触发
        swAcceptMsg.setOnClickListener(v -> requestSetAcceptMsg(swAcceptMsg.isChecked()));
        findViewById(R.id.tv_modify_pwd).setOnClickListener(v -> openActivity(ModifyPwdActivity.class));
        findViewById(R.id.tv_check_update).setOnClickListener(v -> {
            showLoading();
            // The version check sends an empty parameter map and returns with order 3.
            HttpRequest.getInstance(getApplicationContext()).newestVersion(this, new HashMap<>(), 3);
        });
        // Logout runs only when the confirmation dialog's positive button is pressed.
        findViewById(R.id.tv_logout).setOnClickListener(v ->
                DialogUtils.showYesOrNo(this, "确定退出登录？", (dialog, which) -> logout()));
    }

    private String customerId() {
        return "" + UserInfoManger.getUserInfo(this).getCustomer().getId();
    }

    private void requestAcceptMsg() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", customerId());
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).isAcceptMsg(this, paramsMap, 1);
    }

    private void requestSetAcceptMsg(boolean accept) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", customerId());
        // The server expects "1" for receiving messages and "0" for not receiving them.
        paramsMap.put("message", accept ? "1" : "0");
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).setAcceptMsg(this, paramsMap, 2);
    }

    private void logout() {
        // Both the stored user info and the password are cleared before signing out through
        // EsaeUiLogin, so the next launch does not log in again from saved data.
        UserInfoManger.clearUserInfo(this);
        UserInfoManger.clearUserPwd(this);
        EsaeUiLogin.signOut();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the login
        // screen cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // Empty or non-JSON replies are dropped, which leaves the switch in its last state.
        if (TextUtils.isEmpty(str) || !StringUtil.isJson(str)) return;
        switch (order) {
            case 1://data: 1 接收 0 不接收
                swAcceptMsg.setChecked(JSONObject.parseObject(str).getIntValue("data") == 1);
                break;
            case 2:
                showToast("设置成功");
                break;
            case 3:
                JSONObject data = JSONObject.parseObject(str).getJSONObject("data");
                // The server's versionCode is compared with the installed one. A server value of
                // 12 against an installed 11 opens the download screen with the url, while an
                // equal or lower value shows the up-to-date toast.
                if (data.getIntValue("versionCode") > BuildConfig.VERSION_CODE) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.getString("url"));
                    openActivity(DownApkActivity.class, bundle);
                } else {
                    showToast("已是最新版本");
                }
                break;
        }
    }
}

/*
 * Form for adding a delivery address for the signed-in customer. Saving trims the four text fields
 * and refuses to send if any is empty. Otherwise it posts them along with the default switch, sent
 * as "1" or "0". dataBack parses the reply into RequestResultBean, closing the screen on success
 * or showing the server's message on failure.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

//新增收货地址
public class AddMyAddressActivity extends BaseActivity {
    /**
     * Assigned in initView and read by onClickSave when the save button is tapped.
     */
    private EditText edtName;
    private EditText edtPhone;
    private EditText edtRegion;
    private EditText edtStreet;
    private Switch swDefault;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_my_address);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("新增地址");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        edtName = findViewById(R.id.edt_name);
        edtPhone = findViewById(R.id.edt_phone);
        edtRegion = findViewById(R.id.edt_region);
        edtStreet = findViewById(R.id.edt_street);
        swDefault = findViewById(R.id.sw_default);
        findViewById(R.id.tv_save).setOnClickListener(v -> onClickSave());
    }

    /**
     * Collects the trimmed inputs, validates them, builds the parameter map and sends it with
     * order 1. The outcome arrives later in dataBack.
     */
    private void onClickSave() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String region = edtRegion.getText().toString().trim();
        String street = edtStreet.getText().toString().trim();
        // Trimming happens first, so whitespace-only input counts as empty. For example, "  "
        // becomes "" and is rejected with a toast, and no request is sent.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(region) || TextUtils.isEmpty(street)) {
            showToast("请填写完整的收货信息");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("shipName", name);
        paramsMap.put("shipPhone", phone);
        // The region text and the street text go under separate keys, pcaAddress and shipAddress.
        paramsMap.put("pcaAddress", region);
        paramsMap.put("shipAddress", street);
        // The switch state is sent as text: checked gives "1", unchecked gives "0".
        paramsMap.put("isDefault", swDefault.isChecked() ? "1" : "0");
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).addAddress(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // An empty or non-JSON reply leaves the form open with its contents intact.
        if (TextUtils.isEmpty(str) || !StringUtil.isJson(str)) return;
        RequestResultBean bean = JSONObject.parseObject(str, RequestResultBean.class);
        if (bean.isSuccess()) {
            showToast("添加成功");
            // On success, closing the screen returns to whichever screen opened the form.
            finish();
        } else {
            // On failure the form stays open, so the user can correct it and save again.
            showToast(bean.getMsg());
        }
    }
}

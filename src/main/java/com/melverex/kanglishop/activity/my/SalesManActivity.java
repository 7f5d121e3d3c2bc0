/*
 * Shows a recruitment application form that prefills name and phone from the server and submits
 * name, phone, area and a note. onCreate inflates the layout, wires the views, then requests base
 * data with order 1. Submitting sends order 2. Both replies arrive in dataBack, which uses the
 * order number to choose how to parse the JSON. The customer id from UserInfoManger accompanies
 * both requests.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.my.BusinessBaseBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

//业务员招募申请
public class SalesManActivity extends BaseActivity {
    /**
     * Filled in initView. The first two may be overwritten when the base-data reply arrives.
     */
    private EditText edtName;
    private EditText edtPhone;
    private EditText edtArea;
    private EditText edtNote;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_man);
        initView();
        // Runs after initView, because the reply writes into edtName and edtPhone.
        requestBaseData();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("业务员招募");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        edtName = findViewById(R.id.edt_name);
        edtPhone = findViewById(R.id.edt_phone);
        edtArea = findViewById(R.id.edt_area);
        edtNote = findViewById(R.id.edt_note);
        findViewById(R.id.tv_commit).setOnClickListener(v -> onClickCommit());
    }

    /**
     * String concatenation turns the numeric id into the string the parameter map needs.
     */
    private String customerId() {
        return "" + UserInfoManger.getUserInfo(this).getCustomer().getId();
    }

    /**
     * The loading indicator is shown before the request; the reply comes back to dataBack with
     * order 1.
     */
    private void requestBaseData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", customerId());
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).initMsg(this, paramsMap, 1);
    }

    private void onClickCommit() {
        String name = edtName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        String area = edtArea.getText().toString().trim();
        // Name, phone and area must be non-empty after trimming. For example, a name of three
        // spaces becomes empty and shows the toast without sending.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(area)) {
            showToast("请填写姓名、手机号码和意向区域");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", customerId());
        paramsMap.put("name", name);
        paramsMap.put("phone", phone);
        paramsMap.put("area", area);
        // The note is optional and is sent even when it is empty.
        paramsMap.put("note", edtNote.getText().toString().trim());
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).commitSaleMan(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // Empty or non-JSON replies are ignored for both orders, so the form stays as it is.
        if (TextUtils.isEmpty(str) || !StringUtil.isJson(str)) return;
        switch (order) {
            case 1:
                BusinessBaseBean baseBean = JSONObject.parseObject(str, BusinessBaseBean.class);
                // A reply without data leaves whatever the user has typed.
                if (baseBean == null || baseBean.getData() == null) return;
                edtName.setText(baseBean.getData().getName());
                edtPhone.setText(baseBean.getData().getPhone());
                break;
            case 2:
                RequestResultBean bean = JSONObject.parseObject(str, RequestResultBean.class);
                // On success the screen closes. Otherwise the server's message is shown and the
                // form stays open for another try.
                if (bean.isSuccess()) {
                    showToast("提交成功");
                    finish();
                } else {
                    showToast(bean.getMsg());
                }
                break;
        }
    }
}

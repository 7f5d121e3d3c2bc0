/*
 * Shows the shipping record for one order: the recipient details and a list of tracking entries.
 * Loading is a chain of three requests that all answer through dataBack, told apart by flag. Flag
 * 1 fetches the order's recipient and waybill number from the shop backend. Flag 2 asks the
 * tracking service which carrier code fits that number, and flag 3 fetches the tracking entries
 * for that carrier and number. Each step starts only after the one before it parsed, and the
 * waybill number is kept in a field because steps 2 and 3 both need it.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.order.LookExpressAdapter;
import com.melverex.kanglishop.bean.order.LookExpressBean;
import com.melverex.kanglishop.bean.order.LookExpressBeantemp1;
import com.melverex.kanglishop.bean.order.LookExpressBeantemp2;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;
import java.util.List;

//查看物流
public class LookExpressActivity extends BaseActivity {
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
    @BindView(R.id.lv_look_express)
    ListView lvLookExpress;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Intent extra key under which callers pass the order id; initView reads it once.
     */
    public static final String ORDER_ID = "express_order_id";
    private String orderId = "";
    /**
     * Waybill number from the flag 1 reply; requestTemp and the flag 3 request both read it, so it
     * must be set before requestTemp runs.
     */
    private String number = "";
    private LookExpressAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_express);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("查看物流");
        mAdapter = new LookExpressAdapter(this);
        lvLookExpress.setAdapter(mAdapter);
        // Without extras orderId stays empty; with extras but no such key, Bundle.getString gives
        // null.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(ORDER_ID);
        }
        requestExpressList();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    private void requestExpressList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Sends the logged-in customer's id with the order id; the reply reaches dataBack with
        // flag 1.
        paramsMap.put("id", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        paramsMap.put("orderId", orderId);
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).lookExpress(LookExpressActivity.this, paramsMap, 1);
    }

    @Override
    public void dataBack(String data, int flag) {
        super.dataBack(data, flag);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The flag given when each request was sent picks the branch; an empty or non-JSON reply
        // ends the chain silently at that step.
        switch (flag) {
            case 1:
                if (!StringUtil.isJson(data)) {
                    return;
                }
                LookExpressBean nameBean = JSONObject.parseObject(data, LookExpressBean.class);
                if (nameBean != null && nameBean.getData() != null) {

                    tvAddress.setText(nameBean.getData().getAddress());
                    tvPhoneNum.setText(nameBean.getData().getShip_phone());
                    tvUserName.setText(nameBean.getData().getShip_name());
                    // Stored before requestTemp, which reads it and stops with a toast when it is
                    // empty.
                    number = nameBean.getData().getWuliu_number();
                    requestTemp();
                } else {
                    showToast("数据异常");
                }
                break;
            case 2:
                if (!StringUtil.isJson(data)) {
                    return;
                }
                // The carrier lookup replies with a bare JSON array, and only the first element's
                // carrier code is used; an empty array stops the chain here.
                List<LookExpressBeantemp1> bean = JSONArray.parseArray(data, LookExpressBeantemp1.class);
                if (bean != null && bean.size() > 0) {
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("id", "YOUR_KUAIDI100_ID");
                    // com and nu carry the carrier code and the waybill number; the reply arrives
                    // with flag 3.
                    paramsMap.put("com", bean.get(0).getComCode());
                    paramsMap.put("nu", number);
                    paramsMap.put("valicode", "");
                    paramsMap.put("show", "0");
                    paramsMap.put("muti", "1");
                    paramsMap.put("order", "desc");
                    showLoading();
                    HttpRequest.getInstance(getApplicationContext()).requestUrl(LookExpressActivity.this, "http://api.kuaidi100.com/api", paramsMap, 3);
                }
                break;
            case 3:
                if (!StringUtil.isJson(data)) {
                    return;
                }
                LookExpressBeantemp2 bean1 = JSONObject.parseObject(data, LookExpressBeantemp2.class);
                // The adapter is replaced only when at least one entry came back, so an empty
                // reply leaves the list as it was.
                if (bean1 != null && bean1.getData() != null && bean1.getData().size() > 0) {
                    mAdapter.setListData(bean1.getData());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void requestTemp() {
        // An order without a waybill number never reaches the tracking service.
        if (TextUtils.isEmpty(number)) {
            showToast("未获取到快递单号");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("key", "YOUR_KUAIDI100_KEY");
        paramsMap.put("num", number);
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).requestUrl(LookExpressActivity.this, "http://www.kuaidi100.com/autonumber/auto", paramsMap, 2);
    }
}

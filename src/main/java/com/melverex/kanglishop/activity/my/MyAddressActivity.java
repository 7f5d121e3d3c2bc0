/*
 * Shows the signed-in customer's shipping addresses and lets the user add one, delete one, make
 * one the default, or hand one back to the screen that opened this one. Every list load goes
 * through requestAddress with tag 1, while delete (tag 2) and set-default (tag 3) replies also
 * arrive in dataBack, which reloads the list after either. Loading happens in onResume, so the
 * list is fetched on first show and again on each return, and pull-to-refresh calls the same
 * method. Whether a row tap sets the default or returns a result depends on the USE_TYPE extra
 * read once in initView.
 */
package com.melverex.kanglishop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.MyAddressAdapter;
import com.melverex.kanglishop.bean.my.MyAddressBean;
import com.melverex.kanglishop.eventbus.AddressEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

/**
 * 收货地址
 */
public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.lv_my_address)
    ListView lvMyAddress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;

    /**
     * Created in initView before any request is sent, so dataBack always has an adapter to fill
     * and onItemClick can read rows from it.
     */
    private MyAddressAdapter myAddressAdapter;

    /**
     * Empty unless the launching intent carried a USE_TYPE string; a non-empty value switches row
     * taps from the set-default dialog to returning the chosen address.
     */
    private String mCurUseType = "";

    /**
     * One key serves two uses: reading the mode from the incoming extras and carrying the
     * AddressEvent back in the result intent.
     */
    public static final String USE_TYPE = "use_type_address";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fetches the list on first show and again whenever
        // the user comes back, for example from the add screen.
        requestAddress();
    }

    private void initView() {
        tvTitle.setText("收货地址");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");
        // Addresses come back as one full list per request, so only pull-to-refresh is turned on.
        refreshLayout.setEnableLoadmore(false);
        myAddressAdapter = new MyAddressAdapter(this);
        lvMyAddress.setAdapter(myAddressAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString gives null when the key is absent, and TextUtils.isEmpty treats null as
            // empty, so the set-default mode still applies.
            mCurUseType = bundle.getString(USE_TYPE);
            bundle.remove(USE_TYPE);
        }
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestAddress();
            }
        });
    }

    public void requestAddress() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The customer id is read from the stored user info on each call, and the trailing + ""
        // turns the id into the string value the map needs.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        // The 1 passed here comes back as order in dataBack and selects the list-handling case.
        HttpRequest.getInstance(getApplicationContext()).addressList(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // Stops the pull-to-refresh animation for every reply, before any early return, so it does
        // not keep spinning after an empty or non-JSON response.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        if (!TextUtils.isEmpty(result)) {
            switch (order) {
                case 1:
                    // A non-JSON list reply leaves the current rows and empty view exactly as they
                    // were.
                    if (!StringUtil.isJson(result)) {
                        return;
                    }

                    MyAddressBean myAddressBean = JSONObject.parseObject(result, MyAddressBean.class);

                    // A null bean, null data or a zero-length list all show the error layout; only
                    // a list with at least one entry is handed to the adapter.
                    if (null != myAddressBean && null != myAddressBean.getData() && myAddressBean.getData().size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        linError.setVisibility(View.GONE);
                        myAddressAdapter.setListData(myAddressBean.getData());
                        myAddressAdapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        linError.setVisibility(View.VISIBLE);
                    }
                    break;
                // Delete and set-default replies are not parsed: any non-empty reply shows the
                // toast and reloads the list so the change becomes visible.
                case 2:
                    showToast("删除成功");
                    requestAddress();
                    break;
                case 3:
                    showToast("设置成功");
                    requestAddress();
                    break;
            }
        }
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onClickAdd() {
        startActivity(new Intent(this, AddMyAddressActivity.class));
    }

    /**
     * Sends only the address id as shipId, with tag 2 so dataBack shows the delete toast and
     * reloads.
     */
    public void onClickDelete(MyAddressBean.DataBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("shipId", bean.getId() + "");
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).deleteAddress(this, paramsMap, 2);
    }

    @OnItemClick(R.id.lv_my_address)
    public void onItemClick(int position) {
        final MyAddressBean.DataBean bean = myAddressAdapter.getItem(position);
        // Without a use type, the tap offers to make this address the default, and the modify
        // request is sent only from the dialog callback.
        if (TextUtils.isEmpty(mCurUseType)) {
            DialogUtils.showYesOrNo(MyAddressActivity.this, "设置为默认地址", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    // Every stored field of the tapped address is sent back unchanged, plus
                    // isDefault "1", so the one value that differs from the stored row is the
                    // default flag.
                    HashMap<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("customerId", UserInfoManger.getUserInfo(MyAddressActivity.this).getCustomer().getId() + "");
                    paramsMap.put("shipName", bean.getShip_name());
                    paramsMap.put("shipPhone", bean.getShip_phone());
                    paramsMap.put("shipAddress", bean.getShip_address());
                    paramsMap.put("pcaAddress", bean.getPca_address());
                    paramsMap.put("shipId", bean.getId() + "");
                    paramsMap.put("isDefault", "1");
                    showLoading();
                    HttpRequest.getInstance(getApplicationContext()).modifyAdress(MyAddressActivity.this, paramsMap, 3);
                }
            });
        } else {
            Intent intent = new Intent();
            AddressEvent addressEvent = new AddressEvent();

            // Region and street are joined with a single space; for example "A City" and "No. 5
            // Road" become "A City No. 5 Road".
            addressEvent.setAddress(bean.getPca_address() + " " + bean.getShip_address());
            addressEvent.setName(bean.getShip_name());
            addressEvent.setPhone(bean.getShip_phone());
            addressEvent.setId(bean.getId() + "");

            intent.putExtra(USE_TYPE, addressEvent);
            // The caller receives result code 1 with the AddressEvent under USE_TYPE, and this
            // screen closes right after.
            setResult(1, intent);
            finish();
        }

    }

}

/*
 * Shows the wallet balance, score and a list of records. The data is loaded once on creation and
 * reloaded on a swipe or when any MyWalletBean event is posted on the default EventBus. Each load
 * sends one request tagged with order 1, whose reply is parsed in dataBack, and the swipe spinner
 * is turned off in finishBack. onCreate registers with EventBus and onDestroy unregisters, so the
 * subscription lasts as long as the activity. The title bar's right-hand text opens the integral
 * mall, and two layouts open the cash-out and pay screens.
 */
package com.melverex.kanglishop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.MyWalletAdapter;
import com.melverex.kanglishop.bean.my.MyWalletBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWalletActivity extends BaseActivity {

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
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.tv_sum_money)
    TextView tvSumMoney;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.lin_get_cash)
    LinearLayout linGetCash;
    @BindView(R.id.lin_pay_money)
    LinearLayout linPayMoney;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private MyWalletAdapter myWalletAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        // Registered before the first request, so any event posted from now on reaches onEvent;
        // onDestroy removes the registration.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        requestWalletList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyWalletBean event) {
        requestWalletList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The isRegistered check stops unregister from running for a subscriber that is not
            // registered, and any exception here is only printed so destruction continues.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        tvTitle.setText("我的钱包");
        // The right-hand text is made visible and relabelled here, turning it into the integral
        // mall entry handled by onClickRight.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("积分商城");
        myWalletAdapter = new MyWalletAdapter(this);
        lvRecord.setAdapter(myWalletAdapter);
    }

    private void initEvent() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestWalletList();
            }
        });
    }

    @OnItemClick(R.id.lv_record)
    public void onItemClick(int position) {
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    // 积分商城
    @OnClick(R.id.tv_right)
    public void onClickRight() {
        startActivity(new Intent(this, IntegralMallActivity.class));
    }

    //提现
    @OnClick(R.id.lin_get_cash)
    public void onClickGetCash() {
        startActivity(new Intent(this, GetCashActivity.class));
    }

    @OnClick(R.id.lin_pay_money)
    public void onClickPayMoney() {
        startActivity(new Intent(this, GetPayActivity.class));
    }

    public void requestWalletList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Needs a logged-in user; only the customer id is sent, with no paging parameters, so each
        // reply holds the whole record list.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        // Order 1 is the only order this activity handles in dataBack.
        HttpRequest.getInstance(getApplicationContext()).myWalletList(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        if (result == null) {
            return;
        }
        switch (order) {
            case 1: {// 钱包列表
                if (!StringUtil.isJson(result)) {
                    return;
                }
                MyWalletBean entity = JSONObject.parseObject(result, MyWalletBean.class);
                if (entity != null && entity.getData() != null) {
                    // Balance and score are written whenever data is present, even when the record
                    // list turns out to be empty.
                    tvSumMoney.setText(entity.getData().getBalance());
                    tvIntegral.setText("积分:" + entity.getData().getScore());
                    // With no records the list is hidden and the error layout is shown in its
                    // place; with records the adapter is given the new list and redrawn.
                    if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                        lvRecord.setVisibility(View.VISIBLE);
                        linError.setVisibility(View.GONE);
                        myWalletAdapter.setListData(entity.getData().getList());
                        myWalletAdapter.notifyDataSetChanged();
                    } else {
                        lvRecord.setVisibility(View.GONE);
                        linError.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast("数据异常");
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }
}

/*
 * Shows the customer's shared items as a paged list that supports pull-to-refresh and load-more,
 * with a total amount above the list. onCreate binds the views, wires the listeners, then sends
 * two requests tagged with order 1 (one page of the list) and order 2 (the total). Both replies
 * come back through dataBack, which switches on that order. Paging state lives in mCurIndex, which
 * the listeners set before calling requestShareList, and in mEntity, the last parsed page, whose
 * first-page and last-page flags decide whether a refresh or load-more request is sent at all.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.MyShareAdapter;
import com.melverex.kanglishop.bean.my.MyShareBean;
import com.melverex.kanglishop.bean.my.MyShareTotalBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

public class MyShareActivity extends BaseActivity {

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
    @BindView(R.id.lv_my_share)
    ListView lvMyShare;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyShareAdapter myShareAdapter;

    /**
     * 1-based page number sent as pageNumber; the listeners change it before each list request,
     * and dataBack reads it to decide which spinner to stop.
     */
    private int mCurIndex = 1; //当前页码
    private int mPageSize = 10; // 每页数量
    /**
     * Data of the most recently received list page; it stays null until the first order-1 reply
     * parses, so until then both pull gestures only stop the spinner and show a toast.
     */
    private MyShareBean.DataBean mEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        ButterKnife.bind(this);
        initView();
        initEvent();
        requestShareList();
        requestShareTotal();
    }

    private void initView() {
        tvTitle.setText("我的分享");
        myShareAdapter = new MyShareAdapter(this);
        lvMyShare.setAdapter(myShareAdapter);
    }

    private void initEvent() {
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // 如果第一页，不能刷新
                if (mEntity != null && !mEntity.isFirstPage()) {
                    mCurIndex = 1;
                    requestShareList();

                } else {
                    refreshLayout.finishRefresh();
                    showToast("已是第一页");
                }
            }
        });
        // 加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (mEntity != null && !mEntity.isLastPage()) {
                    // 可以加载更多
                    ++mCurIndex;
                    requestShareList();

                } else {
                    refreshLayout.finishLoadmore();
                    showToast("已经是最后一页了");
                }
            }
        });
    }

    @OnItemClick(R.id.lv_my_share)
    public void onItemClick(int position) {
        MyShareBean.DataBean.ListBean entity = myShareAdapter.getItem(position);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    public void requestShareList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Needs a logged-in user: the customer id comes from the stored user info and is turned
        // into a string by concatenation.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("pageSize", mPageSize + "");
        paramsMap.put("pageNumber", mCurIndex + "");
        showLoading();
        // Order 1 tags this reply so dataBack parses it as the list.
        HttpRequest.getInstance(getApplicationContext()).shareList(this, paramsMap, 1);
    }

    public void requestShareTotal() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        // Order 2 routes the reply to the total branch of dataBack.
        HttpRequest.getInstance(getApplicationContext()).shareTotalMoney(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // Runs for both orders and before the null check, so a spinner is stopped even when the
        // reply is null or unparsable; with mCurIndex 1 it is the refresh header, otherwise the
        // load-more footer.
        if (mCurIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
        if (result == null) {
            return;
        }
        switch (order) {
            case 1: {// 获取分享列表
                // Non-JSON text returns here without a toast; only JSON that parses to no data
                // shows one.
                if (!StringUtil.isJson(result)) {
                    return;
                }
                MyShareBean entity = JSONObject.parseObject(result, MyShareBean.class);
                if (entity != null && entity.getData() != null) {
                    mEntity = entity.getData();
                    // An empty or missing list hides the ListView and shows the error layout
                    // instead.
                    if (mEntity.getList() != null && mEntity.getList().size() > 0) {
                        lvMyShare.setVisibility(View.VISIBLE);
                        linError.setVisibility(View.GONE);
                        // The adapter is given only this page's list, so what is shown is the
                        // latest requested page.
                        myShareAdapter.setListData(mEntity.getList());
                        myShareAdapter.notifyDataSetChanged();
                    } else {
                        lvMyShare.setVisibility(View.GONE);
                        linError.setVisibility(View.VISIBLE);
                    }
                } else {
                    showToast("数据异常");
                }
            }
            break;
            case 2: {//分享金额合计
                // Unlike order 1, no JSON check runs before parsing, and a missing data field
                // leaves the old total text untouched.
                MyShareTotalBean entity = JSONObject.parseObject(result, MyShareTotalBean.class);
                if (entity != null && entity.getData() != null) {
                    tvSumMoney.setText(entity.getData().getTotal());
                }
            }
            break;

            default:
                break;
        }
    }

}

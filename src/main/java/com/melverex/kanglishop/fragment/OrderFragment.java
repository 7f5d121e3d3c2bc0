/*
 * Shows the signed-in customer's orders as a title bar over five tabs, each tab holding its own
 * OrderBranchFragment. Order data is fetched here, on resume, on pull-to-refresh, after a search,
 * and whenever an OrderShopBean.DataBean event arrives. Replies come back through dataBack, which
 * sends the list to subscribers as a sticky EventBus event rather than filling any view itself.
 * Request tag 1 means the full list and tag 2 a search by order number. Registration with EventBus
 * in onCreateView is paired with unregistering in onDestroyView.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.order.OrderShopBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {

    private View mRootView;
    /**
     * One title per tab; the index of a title is also the use type given to the branch fragment on
     * that tab.
     */
    public static final String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};


    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    Unbinder unbinder;

    private List<Fragment> mFragmentList = null;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Tab to select: 0 when the pager is first set up, and reset to 0 after a search that finds
     * results.
     */
    private int mCurViewPagerPos = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, but binding and
        // EventBus registration still run every time, which is why onDestroyView must undo both.
        if (null == this.mRootView) {
            this.mRootView = inflater.inflate(R.layout.fragment_order, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        return this.mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the full list on every resume, so changes made on other screens show up on
        // return.
        requestOrderList("", 1);
    }


    private void initView() {
        btnBack.setVisibility(View.GONE);
        tvTitle.setText("我的订单");
        imRight.setVisibility(View.VISIBLE);
        imRight.setBackgroundResource(R.mipmap.search_white);


        refreshLayout.setEnableLoadmore(false);

        initTab();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestOrderList("", 1);
            }
        });
    }


    /**
     * The order argument is echoed back to dataBack as the request tag: 1 loads the full list, 2
     * runs a search whose empty result only shows a toast.
     */
    public void requestOrderList(String number, int order) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Throws if no stored user or customer is available.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
        paramsMap.put("number", number);  //订单编号
        showLoading();
        HttpRequest.getInstance(getContext()).orderList(this, paramsMap, order);

    }


    @Override
    public void finishBack() {
        super.finishBack();
        // The reply can arrive after onDestroyView has unbound the views, and ButterKnife then
        // sets the field to null.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        switch (order) {
            case 1:
                if (!StringUtil.isJson(str)) return;
                OrderShopBean shopBean = JSONObject.parseObject(str, OrderShopBean.class);
                if (shopBean == null || shopBean.getData() == null || shopBean.getData().size() <= 0) {
                    // An empty list is still posted so that subscribers replace stale rows.
                    // Because the event is sticky, a tab that registers later still gets the
                    // latest list.
                    EventBus.getDefault().postSticky(new ArrayList<OrderShopBean.DataBean>());
                } else {
                    EventBus.getDefault().postSticky(shopBean.getData());
                }
                break;
            case 2:
                if (!StringUtil.isJson(str)) return;
                OrderShopBean shopBean2 = JSONObject.parseObject(str, OrderShopBean.class);
                if (shopBean2 == null || shopBean2.getData() == null || shopBean2.getData().size() <= 0) {
                    // A search with no match leaves the current list in place.
                    showToast("未搜索到结果");
                } else {
                    EventBus.getDefault().postSticky(shopBean2.getData());
                    // Results go to the first tab, so the user sees them without having to switch
                    // tabs.
                    mCurViewPagerPos = 0;
                    if (viewPage != null) {
                        viewPage.setCurrentItem(mCurViewPagerPos);
                    }

                }

                break;
        }
    }


    private void initTab() {
        tablayout.setupWithViewPager(viewPage);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mFragmentList = new ArrayList<>();
        // Gives the five tabs use types 0 to 4 in the same order as tabTitles.
        for (int i = 0; i < tabTitles.length; i++) {
            OrderBranchFragment shopBranchFragment = new OrderBranchFragment();
            mFragmentList.add(shopBranchFragment);
            shopBranchFragment.setUseType(i);
        }
        viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above and not new ones, so each tab keeps the use
                // type it was given.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        viewPage.setCurrentItem(mCurViewPagerPos);
    }


    @OnClick(R.id.im_right)
    public void onClick() {
        DialogUtils.showInputDialog(getContext(), "搜索", "请输入订单编号", new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // Whatever is typed, including an empty string, is sent as the order number with
                // tag 2.
                requestOrderList(input.toString(), 2);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderShopBean.DataBean event) {
        requestOrderList("", 1);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}

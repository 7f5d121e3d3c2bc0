/*
 * Shows the signed-in user's profile: avatar, name, balance and collection count, plus a grid of
 * shortcuts. Whenever the fragment resumes or the user pulls to refresh, it sends two requests
 * through HttpRequest: a fresh login with the stored phone and password (order 1), and a
 * business-status query by customer id (order 2). Both replies come back through dataBack, which
 * tells them apart by that order number. A failed login clears the stored credentials and returns
 * to the login screen. The status kept from order 2 decides where the member and salesman grid
 * entries lead.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.my_ui.EsaeUiLogin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.MyZujiActivity;
import com.melverex.kanglishop.activity.my.CheckOkActivity;
import com.melverex.kanglishop.activity.my.CheckingActivity;
import com.melverex.kanglishop.activity.my.CouponActivity;
import com.melverex.kanglishop.activity.my.MyCollectionActivity;
import com.melverex.kanglishop.activity.my.MyWalletActivity;
import com.melverex.kanglishop.activity.my.SettingActivity;
import com.melverex.kanglishop.activity.my.TimelyContractActivity;
import com.melverex.kanglishop.adapter.my.MyGridAdapter;
import com.melverex.kanglishop.bean.my.BusinessBaseBean;
import com.melverex.kanglishop.bean.my.MyGridBean;
import com.melverex.kanglishop.login.LoginActivity;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFragment extends BaseFragment {
    @BindView(R.id.im_user_photo)
    CircleImageView imUserPhoto;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.im_setting)
    ImageView imSetting;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Root view kept across view recreation, so the layout is inflated once per fragment instance
     * and bound again each time.
     */
    private View mRootView;
    /**
     * Binding from the latest bind, released in onDestroyView.
     */
    Unbinder unbinder;
    private MyGridAdapter myGridAdapter;
    /**
     * The same list is handed to the adapter, so grid positions index it directly in
     * onGridItemClick.
     */
    private List<MyGridBean> myGridBeanList;
    /**
     * Data from the last order-2 reply that carried any. It stays null until such a reply arrives,
     * and until then the member and salesman entries do nothing.
     */
    private BusinessBaseBean.DataBean businessBean;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and cached. Later calls reuse the same root, but the views
        // are bound again and initView builds a new list and adapter.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_my, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from another screen reloads the profile
        // and the business status.
        requestMyMsg();
        requestBaseData();
    }

    private void initView() {
        // Only pull-to-refresh is used; loading more is switched off.
        refreshLayout.setEnableLoadmore(false);
        myGridBeanList = new ArrayList<>();
        myGridBeanList.addAll(getGridData());
        myGridAdapter = new MyGridAdapter(getContext());
        myGridAdapter.setListData(myGridBeanList);
        gridView.setAdapter(myGridAdapter);
    }

    private void initEvent() {

        // Refresh repeats the same two requests. The refresh indicator is stopped in finishBack.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestMyMsg();
                requestBaseData();
            }
        });
    }

    /**
     * Re-sends the login with the cached phone and stored password to fetch current customer data.
     * User info must already be cached, since getCustomer is called on it directly.
     */
    private void requestMyMsg() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("loginName", UserInfoManger.getUserInfo(getContext()).getCustomer().getPhone());
        paramsMap.put("password", UserInfoManger.getUserPwd(getContext()));
        showLoading();
        // Order 1 tags the reply so dataBack parses it as a UserBean.
        HttpRequest.getInstance(getContext()).login(this, paramsMap, 1);
    }

    private void requestBaseData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
        showLoading();
        // Order 2 tags the reply as business status. The customer id becomes a string by
        // concatenation with an empty string.
        HttpRequest.getInstance(getContext()).initMsg(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // A null reply is ignored for both orders, leaving the views and businessBean unchanged.
        if (str == null) return;
        switch (order) {
            case 1:
                UserBean userBean = JSONObject.parseObject(str, UserBean.class);
                if (userBean != null) {
                    // Success needs the flag plus non-null data and customer. Anything else,
                    // including a success flag with missing data, falls into the logout branch; a
                    // reply that parses to null does neither.
                    if (userBean.isSuccess() && userBean.getData() != null && userBean.getData().getCustomer() != null) {
                        // The refreshed data is cached first, so the next requests read the
                        // updated customer.
                        UserInfoManger.cacheUserInfo(getContext(), userBean.getData());
                        // The avatar path is appended to the image base URL.
                        GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + userBean.getData().getCustomer().getImg(), imUserPhoto);
                        tvUserName.setText(userBean.getData().getCustomer().getName());
                        // Level and coupon count are fixed text. Balance and collection count get
                        // a unit suffix: a balance of 12.5 shows as 12.5元, and 3 collections show
                        // as 3个.
                        tvLevel.setText("LV1");
                        tvBalance.setText(userBean.getData().getCustomer().getBalance() + "元");
                        tvCoupon.setText("0张");
                        tvCollection.setText(userBean.getData().getCollecCount() + "个");
                    } else {
                        // Forced logout: shows the server message, erases the cached user and
                        // password, signs out through EsaeUiLogin, opens the login screen and
                        // closes the open activities.
                        showToast(userBean.getMsg());
                        UserInfoManger.clearUserInfo(getContext());
                        UserInfoManger.clearUserPwd(getContext());
                        EsaeUiLogin.signOut();
                        openActivity(LoginActivity.class);
                        MyAppLication.getInstance().exitAllAct();
                    }
                }
                break;
            case 2:
                BusinessBaseBean baseBean = JSONObject.parseObject(str, BusinessBaseBean.class);
                if (baseBean != null) {
                    // Only a reply carrying data replaces businessBean; otherwise the previous
                    // status stays in effect.
                    if (baseBean.getData() != null) {
                        businessBean = baseBean.getData();
                    }
                }
                break;
        }
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // unbind nulls refreshLayout, so a reply that finishes after onDestroyView must not touch
        // it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Each of these handlers opens one fixed screen. The lin_* ids have no field in this class,
     * only a handler.
     */
    @OnClick(R.id.im_setting)
    public void onClickSetting() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick(R.id.lin_balance)
    public void onClickBalance() {
        startActivity(new Intent(getContext(), MyWalletActivity.class));
    }

    @OnClick(R.id.lin_coupon)
    public void onClickCoupon() {
        startActivity(new Intent(getContext(), CouponActivity.class));
    }

    @OnClick(R.id.lin_collection)
    public void onClickCollection() {
        startActivity(new Intent(getContext(), MyCollectionActivity.class));
    }

    /**
     * Dispatches by the entry's action string, not its position, so reordering getGridData keeps
     * each entry's behaviour. The member and salesman entries depend on businessBean; before an
     * order-2 reply with data arrives, tapping them does nothing.
     */
    @OnItemClick(R.id.grid_view)
    public void onGridItemClick(int position) {
        MyGridBean bean = myGridBeanList.get(position);
        if (bean.getAction().equals("com.kangli.timely_talk")) {
            openActivity(TimelyContractActivity.class);
        } else if (bean.getAction().equals("com.kangli.my.member")) {
            if (businessBean != null) {
                showStatus(businessBean.getVip_status(), bean);
            }
        } else if (bean.getAction().equals("com.kangli.salesman_get")) {
            if (businessBean != null) {
                showStatus(businessBean.getSales_man(), bean);
            }
        } else if (bean.getAction().equals("com.kangli.myzuji")) {
            startActivity(new Intent(getContext(), MyZujiActivity.class));
        } else {
            // Every other entry starts an implicit intent with its action. Some activity must
            // declare that action in an intent filter, or startActivity throws
            // ActivityNotFoundException.
            if (!TextUtils.isEmpty(bean.getAction())) {
                Intent intent = new Intent();
                intent.setAction(bean.getAction());
                startActivity(intent);
            }
        }
    }

    /**
     * Maps a status code to a screen: 0 launches the entry's own action, 1 opens CheckingActivity
     * and 2 opens CheckOkActivity. Any other value does nothing.
     */
    private void showStatus(int status, MyGridBean bean) {
        switch (status) {
            /**
             * status 1表示待审核 2已通过  0未申请
             * */
            case 0:
                Intent intent = new Intent();
                intent.setAction(bean.getAction());
                startActivity(intent);
                break;
            case 1:
                openActivity(CheckingActivity.class);
                break;
            case 2:
                openActivity(CheckOkActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; mRootView itself stays cached for
        // the next onCreateView.
        unbinder.unbind();
    }

    /**
     * Builds the eleven fixed grid entries in display order, each with a title, an icon resource
     * and an action. Four of them are special-cased in onGridItemClick by action:
     * com.kangli.my.member, com.kangli.salesman_get, com.kangli.timely_talk and com.kangli.myzuji.
     * Every entry gets a non-empty action. The myzuji entry reuses the my_share icon.
     */
    private ArrayList<MyGridBean> getGridData() {
        ArrayList<MyGridBean> list = new ArrayList<>();
        MyGridBean bean = new MyGridBean();
        bean.setTitle("我的分享");
        bean.setImgUrl(R.mipmap.my_share);
        bean.setAction("com.kangli.my.share");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("分享");
        bean.setImgUrl(R.mipmap.my_share_share);
        bean.setAction("com.kangli.share.resources");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("采购会员");
        bean.setImgUrl(R.mipmap.my_member);
        bean.setAction("com.kangli.my.member");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("个人信息");
        bean.setImgUrl(R.mipmap.my_message);
        bean.setAction("com.kangli.my.message");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("地址管理");
        bean.setImgUrl(R.mipmap.my_address);
        bean.setAction("com.kangli.my.address");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("意见反馈");
        bean.setImgUrl(R.mipmap.my_suggest);
        bean.setAction("com.kangli.my.suggestion");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("业务员招募");
        bean.setImgUrl(R.mipmap.my_sale_man);
        bean.setAction("com.kangli.salesman_get");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("产品加盟");
        bean.setImgUrl(R.mipmap.my_trade_join);
        bean.setAction("com.kangli.my.trade.join");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("联系电话");
        bean.setImgUrl(R.mipmap.my_timely);
        bean.setAction("com.kangli.timely_talk");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("我的足迹");
        bean.setImgUrl(R.mipmap.my_share);
        bean.setAction("com.kangli.myzuji");
        list.add(bean);

        bean = new MyGridBean();
        bean.setTitle("关于我们");
        bean.setImgUrl(R.mipmap.ic_about);
        bean.setAction("com.kangli.my.about");
        list.add(bean);
        return list;
    }
}

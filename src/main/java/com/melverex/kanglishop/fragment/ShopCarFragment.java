/*
 * Shopping-cart screen for the signed-in customer: it loads the cart into a swipe list, and the
 * GoodsCarListAdapter is given this fragment so it can call back for deletes and quantity changes.
 * A select-all checkbox marks items, the adapter recomputes the total, and ShopAllPriceEvent
 * writes that total into the price label. Submitting turns the checked items into order lines with
 * tiered prices, posts them as a sticky OrderGenerateBean2 and opens the purchase-confirmation
 * screen. Network replies return through dataBack with tag 1 for the list, 2 for delete and 3 for
 * quantity change.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.adapter.shop.GoodsCarListAdapter;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.shop.ShopCarBean;
import com.melverex.kanglishop.eventbus.ShopAllPriceEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.swipe.SwipeListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarFragment extends BaseFragment {

    private View mRootView;


    @BindView(R.id.lv_shop_car)
    SwipeListView lvShopCar;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    Unbinder unbinder;


    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    private GoodsCarListAdapter mListAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is reused across view recreation. Binding and the EventBus
        // registration in initView repeat each time and are undone in onDestroyView.
        if (null == this.mRootView) {
            this.mRootView = inflater.inflate(R.layout.fragment_shop, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        return this.mRootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also clears the selection and the total, because dataBack
        // resets them for tag 1.
        requestShopCarList();

    }


    private void initView() {
        EventBus.getDefault().register(this);
        refreshLayout.setEnableLoadmore(false);

        // The adapter holds this fragment so that its rows can call deleteShopCarList and
        // addOrReduce.
        mListAdapter = new GoodsCarListAdapter(this);
        lvShopCar.setAdapter(mListAdapter);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestShopCarList();
            }
        });
    }

    public void requestShopCarList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(getContext()).shopCarList(this, paramsMap, 1);

    }

    /**
     * Deletes one cart row by its cart id. On success, dataBack shows a toast and reloads the
     * whole list.
     */
    public void deleteShopCarList(ShopCarBean.DataBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", bean.getCarId());
        showLoading();
        HttpRequest.getInstance(getContext()).deleteShopCar(this, paramsMap, 2);
    }

    /**
     * The type string is passed to the server unchanged. dataBack has no branch for tag 3, so this
     * reply only reaches the base class handling.
     */
    public void addOrReduce(ShopCarBean.DataBean bean, String type) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("carId", bean.getCarId());
        paramsMap.put("type", type);
        showLoading();
        HttpRequest.getInstance(getContext()).addOrReduce(this, paramsMap, 3);
    }

    @OnCheckedChanged(R.id.checkbox)
    public void onCheckChange(boolean isCheck) {
        // On an empty cart, toggling the box changes nothing and does not recompute the total.
        if (mListAdapter.getListData().size() > 0) {
            for (ShopCarBean.DataBean bean : mListAdapter.getListData()) {
                bean.setCheck(isCheck);
            }
            mListAdapter.notifyDataSetChanged();
            mListAdapter.sumAllPrice();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onClickCommit() {
        // The total is read back from the price label, so it is whatever ShopAllPriceEvent last
        // displayed, not a sum of the prices worked out below.
        Double money = StringUtil.forMateTwoPoint(tvAllPrice.getText().toString());
        if (money <= 0) {
            showToast("请选择商品");
        } else {
            ArrayList<ShopCarBean.DataBean> list = mListAdapter.getListData();
            ArrayList<OrderGenerateBean1> tempList = new ArrayList<>();
            boolean isVip = UserInfoManger.getUserInfo(getContext()).getCustomer().isIsVip();
            for (ShopCarBean.DataBean bean : list) {
                if (bean.isCheck()) {
                    OrderGenerateBean1 bean1 = new OrderGenerateBean1();
                    bean1.setId(bean.getId());
                    bean1.setCount(bean.getCount());
                    // A price is chosen from three quantity tiers, with VIP or regular pricing by
                    // the customer's flag. For example, with small_section 10 and big_section 50,
                    // a count of 5 uses the small tier, 20 the middle tier and 60 the big tier. A
                    // count below 1, or an empty count, matches no branch and leaves the price
                    // unset.
                    if (!TextUtils.isEmpty(bean.getCount())) {
                        int num = StringUtil.StringToInteger(bean.getCount());
                        if (num >= 1 && num <= bean.getSmall_section()) {
                            if (isVip) {
                                bean1.setPrice(bean.getSmall_vip_price() + "");
                            } else {
                                bean1.setPrice(bean.getSmall_ural_price() + "");
                            }
                        } else if (num > bean.getSmall_section() && num <= bean.getBig_section()) {
                            if (isVip) {
                                bean1.setPrice(bean.getMidlle_vip_price() + "");
                            } else {
                                bean1.setPrice(bean.getMidlle_ural_price() + "");
                            }
                        } else if (num > bean.getBig_section()) {
                            if (isVip) {
                                bean1.setPrice(bean.getBig_vip_price() + "");
                            } else {
                                bean1.setPrice(bean.getBig_ural_price() + "");
                            }
                        }
                    }
                    bean1.setName(bean.getName());
                    bean1.setCp_norms(bean.getCp_norms());
                    bean1.setImg(bean.getImg());
                    tempList.add(bean1);
                }
            }
            // The screen is opened only when at least one item is checked, even if the displayed
            // total was above zero.
            if (tempList.size() > 0) {
                OrderGenerateBean2 resultBean = new OrderGenerateBean2();
                resultBean.setCustomerId(UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
                resultBean.setTotalMoney(money + "");
                resultBean.setJsonStr(JSONObject.toJSONString(tempList));  //json
                // Posted as sticky before the activity starts, so the new screen can pick the
                // order up when it registers.
                EventBus.getDefault().postSticky(resultBean);
                openActivity(GoodsBuySureActivity.class);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopAllPriceEvent event) {
        if (event == null) {
            return;
        }
        // This label text is what onClickCommit parses back as the order total.
        tvAllPrice.setText(StringUtil.forMateTwoPoint(event.getPrice()) + "");
    }


    @Override
    public void finishBack() {
        super.finishBack();
        // The reply can arrive after the views are unbound, when ButterKnife has set the field to
        // null.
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
                ShopCarBean shopCarBean = JSONObject.parseObject(str, ShopCarBean.class);
                if (shopCarBean == null || shopCarBean.getData() == null || shopCarBean.getData().size() <= 0) {
                    // An empty or missing cart empties the adapter, hides the list and shows the
                    // error layout in its place.
                    mListAdapter.setListData(new ArrayList<ShopCarBean.DataBean>());
                    lvShopCar.setVisibility(View.GONE);
                    linError.setVisibility(View.VISIBLE);
                } else {
                    lvShopCar.setVisibility(View.VISIBLE);
                    linError.setVisibility(View.GONE);
                    mListAdapter.setListData(shopCarBean.getData());
                    mListAdapter.notifyDataSetChanged();
                }
                // Runs after the new data is set. If the box was checked, the change fires
                // onCheckChange(false), which unchecks the new items and recomputes the total. The
                // label is then cleared so that no stale total can be submitted.
                checkbox.setChecked(false);
                tvAllPrice.setText("");
                break;
            case 2:
                showToast("删除成功");
                // Reloads from the server rather than removing the row locally, so the list
                // matches the cart as stored.
                requestShopCarList();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}

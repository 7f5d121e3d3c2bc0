/*
 * Shows one page of goods for a category whose code arrives in the launching intent, with
 * pull-to-refresh, load-more paging and two sort toggles. onCreate reads the intent extras into
 * mTypeId and then asks for page 1. Each request goes through HttpRequest with this activity as
 * the callback; dataBack parses order 1 replies into ShopClassByHomeBean, keeps its DataBean in
 * mEntity, and either fills the grid or shows the error panel. The first and last page flags in
 * mEntity gate the two gestures, mCurIndex holds the page asked for, and finishBack closes the
 * matching spinner.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.home.GoodsByHomeGridAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByHomeBean;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品子级分类页面
 */

public class ShopClassByHomeActivity extends BaseActivity {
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
    @BindView(R.id.tv_total_sort)
    TextView tvTotalSort;
    @BindView(R.id.im_arrows_total)
    ImageView imArrowsTotal;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.im_arrows_type)
    ImageView imArrowsType;
    @BindView(R.id.tv_sale_level)
    TextView tvSaleLevel;
    @BindView(R.id.grid_goods)
    GridView gridGoods;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView, before the first request, so dataBack always has an adapter to fill.
     */
    private GoodsByHomeGridAdapter mGoodsGridAdapter;
    /**
     * Intent extra keys read by onGetBundleData; a caller puts the title and the category code
     * under these names.
     */
    public static final String USE_TITLE = "use_title";
    public static final String USE_TYPE_ID = "use_type_id";
    /**
     * Category code sent as "code". When it is empty or null, requestData does nothing.
     */
    private String mTypeId = "";
    /**
     * 1-based page number sent as pageNumber. A value of 1 also tells finishBack to close the
     * refresh spinner rather than the load-more one.
     */
    private int mCurIndex = 1;
    private int mPageSize = 10;
    /**
     * Page data from the last non-empty reply. It stays null until such a reply arrives, which
     * blocks both refresh and load-more. Empty replies leave it unchanged.
     */
    private ShopClassByHomeBean.DataBean mEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class_by_home);
        ButterKnife.bind(this);

        // initView must run before requestData, because it reads mTypeId from the intent and
        // requestData returns early while mTypeId is empty.
        initView();
        initEvent();
        requestData("", "", "");
    }

    private void initView() {
        tvTitle.setText("商品类别");

        mGoodsGridAdapter = new GoodsByHomeGridAdapter(this);
        gridGoods.setAdapter(mGoodsGridAdapter);

        onGetBundleData();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads page 1 in the chosen sort. It is skipped when nothing has loaded
                // yet or page 1 is already shown, and the spinner is closed here because no
                // request will reach finishBack.
                if (mEntity == null || mEntity.isFirstPage()) {
                    refreshLayout.finishRefresh();
                    showToast("已是第一页");
                    return;
                }
                mCurIndex = 1;
                // The sort flags are rebuilt from the header selection, so a refresh keeps the
                // current order. FL is never sent from here.
                requestData(tvTotalSort.isSelected() ? "true" : "", "", tvSaleLevel.isSelected() ? "true" : "");
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // With no data yet, or on the last page, the spinner is closed at once because no
                // request is made.
                if (mEntity == null || mEntity.isLastPage()) {
                    refreshLayout.finishLoadmore();
                    showToast("已经是最后一页了");
                    return;
                }
                // The page advances before the request. For example, from page 2 with sales sort
                // selected, this sends pageNumber 3 and XL=true.
                mCurIndex++;
                requestData(tvTotalSort.isSelected() ? "true" : "", "", tvSaleLevel.isSelected() ? "true" : "");
            }
        });
    }

    /**
     * 获取前页面带过来的数据
     */
    private void onGetBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString(USE_TITLE);
            mTypeId = bundle.getString(USE_TYPE_ID);
            // Both keys are removed only when a title was given; a code passed without a title
            // stays in the extras.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                bundle.remove(USE_TITLE);
                bundle.remove(USE_TYPE_ID);
            }
        }
    }

    /**
     * 请求数据
     */
    private void requestData(String ZH, String FL, String XL) {
        // Without a category code nothing is sent and the loading indicator is not shown.
        if (TextUtils.isEmpty(mTypeId)) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // The customer id is dereferenced directly, so a logged-in user is assumed. Ids become
        // strings by concatenation because the map holds only strings.
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        paramsMap.put("code", mTypeId);
        paramsMap.put("pageSize", "" + mPageSize);
        paramsMap.put("pageNumber", "" + mCurIndex);
        // Each sort flag is added only when non-empty, so an unsorted request carries just the
        // four base parameters.
        if (!TextUtils.isEmpty(ZH)) {
            paramsMap.put("ZH", ZH);
        }
        if (!TextUtils.isEmpty(FL)) {
            paramsMap.put("FL", FL);
        }
        if (!TextUtils.isEmpty(XL)) {
            paramsMap.put("XL", XL);
        }
        showLoading();
        // Order 1 marks this as a list request; dataBack switches on it.
        HttpRequest.getInstance(this.getApplicationContext()).homeClassByType(ShopClassByHomeActivity.this, paramsMap, 1);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // mCurIndex shows which gesture started the request: page 1 comes from a refresh (or the
        // first load and sort taps while it is 1), and higher pages come from load-more.
        if (mCurIndex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    /**
     * The three header items act as exclusive tabs. Their selected state drives the flags that
     * refresh and load-more resend, and each arrow icon turns blue or black.
     */
    @OnClick({R.id.tv_total_sort, R.id.tv_classify, R.id.tv_sale_level})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_total_sort:
                tvTotalSort.setSelected(true);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(false);
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_blue);
                // Total sort sends ZH=true with whatever page number mCurIndex currently holds.
                requestData("true", "", "");
                break;
            case R.id.tv_classify:
                // Classify clears every selection, so later refresh and load-more go out unsorted.
                // It then leaves this screen through the event and backToHome instead of querying.
                tvTotalSort.setSelected(false);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(false);
                imArrowsType.setImageResource(R.mipmap.arrows_down_blue);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                ToMainIndexEvent event = new ToMainIndexEvent();
                event.setIndex(1);
                EventBus.getDefault().post(event);
                MyAppLication.getInstance().backToHome();
                break;
            case R.id.tv_sale_level:
                tvTotalSort.setSelected(false);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(true);
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                requestData("", "", "true");
                break;
        }
    }

    /**
     * 查看商品详情
     */
    @OnItemClick(R.id.grid_goods)
    public void onItemClick(int position) {
        // The grid position indexes the adapter's list. The goods id is passed to ShopMsgActivity
        // as a string extra.
        ShopClassByHomeBean.DataBean.ListBean bean = mGoodsGridAdapter.getItem(position);
        Intent intent = new Intent(this, ShopMsgActivity.class);
        intent.putExtra("shop_msg_datail_id", bean.getId() + "");
        openActivity(intent);
    }

    /**
     * 添加商品到购物车
     */
    public void onClickAddCar(ShopClassByHomeBean.DataBean.ListBean entity) {
        // Adds exactly one unit of the given goods for the current customer. Order 2 routes the
        // reply to the toast branch of dataBack.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", "" + entity.getId());
        paramsMap.put("count", "1");
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        showLoading();
        HttpRequest.getInstance(this).addShopCar(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // An empty reply stops here after the base handling, leaving the grid and error panel as
        // they were.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        switch (order) {
            case 1:
                if (!StringUtil.isJson(str)) {
                    return;
                }
                ShopClassByHomeBean bean = JSONObject.parseObject(str, ShopClassByHomeBean.class);
                // Only a non-empty list counts as data. A null bean, data or list, or zero items,
                // hides the refresh layout and shows the error panel.
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    this.mEntity = bean.getData();
                    refreshLayout.setVisibility(View.VISIBLE);
                    linError.setVisibility(View.GONE);
                    // The adapter gets the page just returned as its list.
                    mGoodsGridAdapter.setListData(bean.getData().getList());
                    mGoodsGridAdapter.notifyDataSetChanged();
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    linError.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                showReplyToast(str, "添加成功");
                break;
        }
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        this.finish();
    }
}

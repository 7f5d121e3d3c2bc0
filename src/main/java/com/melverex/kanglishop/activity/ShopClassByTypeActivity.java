/*
 * Lists the goods of one category for the user's shop in a single grid without paging, using the
 * same header sort toggles as the home variant. onCreate reads the title and category id from the
 * intent and sends one unsorted request; sort taps resend it with ZH or XL set. Replies come back
 * through dataBack by order: 1 fills the grid or shows the error panel, and 2 shows the
 * add-to-cart result.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.shop.GoodsByTypeGridAdapter;
import com.melverex.kanglishop.bean.home.ShopClassByTypeBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.NotScrollGridView;

import java.util.HashMap;

/**
 * 商品子级分类页面
 */

public class ShopClassByTypeActivity extends BaseActivity {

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
    /**
     * There is no refresh layout here, so this grid itself is shown or hidden by dataBack.
     */
    @BindView(R.id.grid_goods)
    NotScrollGridView gridGoods;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;

    private GoodsByTypeGridAdapter mGoodsGridAdapter;
    public static final String USE_TITLE = "use_title";
    public static final String USE_TYPE_ID = "use_type_id";
    /**
     * Category id sent as typeId. When it is empty or null, every list request is skipped.
     */
    private String mTypeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_class_by_type);
        ButterKnife.bind(this);

        // initView reads mTypeId from the intent, so it must come before requestData or the first
        // load is skipped.
        initView();
        initEvent();
        requestData("", "", "");
    }

    private void initView() {
        tvTitle.setText("商品类别");

        mGoodsGridAdapter = new GoodsByTypeGridAdapter(this);
        gridGoods.setAdapter(mGoodsGridAdapter);

        onGetBundleData();
    }

    /**
     * No listeners are set here; header and grid clicks reach this class through the binding
     * annotations.
     */
    private void initEvent() {

    }

    /**
     * 获取前页面带过来的数据
     */
    private void onGetBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString(USE_TITLE);
            mTypeId = bundle.getString(USE_TYPE_ID);
            // Both keys are removed only when a title is present; an id given without a title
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
        if (TextUtils.isEmpty(mTypeId)) {
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // The request is scoped by the customer's shop_id, not the customer id, and sends no page
        // parameters.
        paramsMap.put("shopId", "" + UserInfoManger.getUserInfo(this).getCustomer().getShop_id());
        paramsMap.put("typeId", mTypeId);
        if (!TextUtils.isEmpty(ZH)){
            paramsMap.put("ZH", ZH);
        }
        if (!TextUtils.isEmpty(FL)) {
            paramsMap.put("FL", FL);
        }
        if (!TextUtils.isEmpty(XL)) {
            paramsMap.put("XL", XL);
        }
        showLoading();
        // Order 1 routes the reply to the grid branch of dataBack.
        HttpRequest.getInstance(this.getApplicationContext()).searchGoodsByType(ShopClassByTypeActivity.this, paramsMap, 1);
    }

    @OnClick({R.id.tv_total_sort, R.id.tv_classify, R.id.tv_sale_level})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_total_sort:
                tvTotalSort.setSelected(true);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(false);
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_blue);
                // Each sort tap sends a fresh request with only its own flag set.
                requestData("true", "", "");
                break;
            case R.id.tv_classify:
                // Classify only moves the blue arrow and clears text selection; no request is
                // sent.
                tvTotalSort.setSelected(false);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(false);
                imArrowsType.setImageResource(R.mipmap.arrows_down_blue);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                break;
            case R.id.tv_sale_level:
                tvTotalSort.setSelected(false);
                tvClassify.setSelected(false);
                tvSaleLevel.setSelected(true);
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                requestData("","","true");
                break;
        }
    }

    /**
     * 查看商品详情
     */
    @OnItemClick(R.id.grid_goods)
    public void onItemClick(int position) {
        // The grid position indexes the adapter's list, and the goods id goes to ShopMsgActivity
        // as a string extra.
        ShopClassByTypeBean.DataBean.GoodsListBean bean = mGoodsGridAdapter.getItem(position);
        Intent intent = new Intent(this, ShopMsgActivity.class);
        intent.putExtra("shop_msg_datail_id", bean.getId() + "");
        openActivity(intent);
    }

    /**
     * 添加商品到购物车
     */
    public void onClickAddCar(ShopClassByTypeBean.DataBean.GoodsListBean entity) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Adds one unit of this goods for the current customer. Order 2 sends the reply to the
        // toast branch.
        paramsMap.put("goodsId", "" + entity.getId());
        paramsMap.put("count", "1");
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        showLoading();
        HttpRequest.getInstance(this).addShopCar(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        switch (order) {
            case 1:
                // Non-JSON replies are dropped without changing the view.
                if (!StringUtil.isJson(str)) {
                    return;
                }
                ShopClassByTypeBean bean = JSONObject.parseObject(str, ShopClassByTypeBean.class);
                // A null bean, data or goods list, or zero items, hides the grid and shows the
                // error panel.
                if (bean != null && bean.getData() != null && bean.getData().getGoodsList() != null && bean.getData().getGoodsList().size() > 0) {
                    gridGoods.setVisibility(View.VISIBLE);
                    linError.setVisibility(View.GONE);
                    mGoodsGridAdapter.setListData(bean.getData().getGoodsList());
                    mGoodsGridAdapter.notifyDataSetChanged();
                } else {
                    gridGoods.setVisibility(View.GONE);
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

    @Override
    protected void onDestroy() {
        // Only the base teardown runs; nothing is released here.
        super.onDestroy();
    }
}

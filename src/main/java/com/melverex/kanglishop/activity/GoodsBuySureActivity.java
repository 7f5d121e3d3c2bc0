/*
 * Confirms a cart checkout before payment. The previous screen leaves a sticky OrderGenerateBean2,
 * which onEvent picks up. From it, setNormalData fills the item list and the starting total, and
 * requestOrder fetches the delivery options, coupons and addresses that dataBack(order 1) loads.
 * mCurSumMoney is kept as goods total plus the chosen shipping fee minus the chosen coupon. It is
 * kept up to date by adding back the old fee or coupon before applying the new one. Paying posts
 * the order (order 2), hands the reply as a sticky event to GoodsPayCenterActivity, and closes
 * this screen.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.my.MyAddressActivity;
import com.melverex.kanglishop.adapter.shop.GoodsSureListAdapter;
import com.melverex.kanglishop.adapter.shop.SelectCouponAdapter;
import com.melverex.kanglishop.bean.home.DialogListBean;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.order.OrderSureBean;
import com.melverex.kanglishop.eventbus.AddressEvent;
import com.melverex.kanglishop.eventbus.PayNowEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.NotScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsBuySureActivity extends BaseActivity {
    /**
     * Options shown in the delivery picker, rebuilt from each order-1 response. Each desc holds
     * the fee followed by "元".
     */
    private ArrayList<DialogListBean> mExpressDialogList = new ArrayList<>();
    private SelectCouponAdapter mDiscountAdapter; //优惠适配器
    private DialogListBean mCurSelectExpressDialogBean; //选择的配送方式
    private OrderSureBean.DataBean.DiscountBean mCurDiscountDialogBean;//选择的优惠方式
    /**
     * Invariant: goods total + mCurExpress − mCurDiscount, passed through
     * StringUtil.forMateTwoPoint after each change.
     */
    private double mCurSumMoney; //选择后的订单金额
    /**
     * Set either from the default address in the order-1 response or from the address picker; pay
     * is refused while it is empty.
     */
    private String mAddressId; //收获地址id
    private OrderSureBean.DataBean mOrderSureBean;
    /**
     * Shipping fee currently included in mCurSumMoney, so the next choice can subtract it before
     * adding its own.
     */
    private double mCurExpress; //运费
    /**
     * Coupon amount currently deducted from mCurSumMoney; 0 when no coupon is applied.
     */
    private double mCurDiscount; //优惠
    /**
     * Null until the sticky event arrives; every server call and the total depend on it.
     */
    private OrderGenerateBean2 mEvent; //上个界面的数据
    private GoodsSureListAdapter mListAdapter;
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
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.list_view)
    NotScrollListView listView;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_click_pay)
    TextView tvClickPay;
    @BindView(R.id.tv_send_method)
    TextView tvSendMethod;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    @BindView(R.id.tv_discount_method)
    TextView tvDiscountMethod;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_buy_sure);
        ButterKnife.bind(this);
        // Registering makes EventBus deliver the pending sticky OrderGenerateBean2 to onEvent
        // right away. That fills mEvent, so registration must stay ahead of setNormalData and
        // requestOrder.
        EventBus.getDefault().register(this);
        initView();
        setNormalData();
        requestOrder();
    }

    private void initView() {
        tvTitle.setText("确认订单");
        mListAdapter = new GoodsSureListAdapter(GoodsBuySureActivity.this);
        listView.setAdapter(mListAdapter);
        // Starts empty; it is filled only from the order-1 response, so the coupon button reports
        // no coupons until then.
        mDiscountAdapter = new SelectCouponAdapter(GoodsBuySureActivity.this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderGenerateBean2 event) { //拿到上个界面的信息
        if (event != null) {
            mEvent = event;
            // Removing the sticky event stops a later registration from receiving the same order
            // again.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Without mEvent, or with an empty or unparseable item list, the list and price stay blank.
     */
    private void setNormalData() {
        if (mEvent != null) {
            List<OrderGenerateBean1> dataList = JSONArray.parseArray(mEvent.getJsonStr(), OrderGenerateBean1.class);
            if (dataList != null && dataList.size() > 0) {
                mListAdapter.setListData(dataList);
                mListAdapter.notifyDataSetChanged();
                mCurSumMoney = 0;
                for (OrderGenerateBean1 tempBean : dataList) {
                    // Items with an empty count or price are skipped rather than counted as zero.
                    // For example, items (2, "9.9") and (1, "5") give 2×9.9 + 1×5 = 24.8.
                    if (!TextUtils.isEmpty(tempBean.getCount()) && !TextUtils.isEmpty(tempBean.getPrice())) {
                        int count = StringUtil.StringToInteger(tempBean.getCount());
                        double money = StringUtil.StringToDouble(tempBean.getPrice());
                        mCurSumMoney = mCurSumMoney + (count * money);
                    }
                }
                mCurSumMoney = StringUtil.forMateTwoPoint(mCurSumMoney);
                tvPayPrice.setText("" + mCurSumMoney);
            }
        }
    }

    /**
     * The reply comes back through dataBack with order 1. Nothing is requested when mEvent is
     * missing.
     */
    public void requestOrder() {
        if (mEvent != null) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(GoodsBuySureActivity.this).getCustomer().getId());
            showLoading();
            HttpRequest.getInstance(getApplicationContext()).generateOrder(GoodsBuySureActivity.this, paramsMap, 1);
        }
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_send_method)
    public void onClickExpressMode() { //选择配送方式
        if (mExpressDialogList.size() > 0) {
            DialogUtils.showList(GoodsBuySureActivity.this, mExpressDialogList, new DialogUtils.OnItemClickListener() {
                @Override
                public void onItem(DialogListBean bean, int position) {
                    mCurSelectExpressDialogBean = bean;
                    tvSendMethod.setText(bean.getName());
                    // Strips the "元" that dataBack appended, leaving the fee, e.g. "10元" becomes
                    // "10".
                    String method = mCurSelectExpressDialogBean.getDesc().replaceAll("元", "");
                    // If the text is empty after stripping, the option's name is still shown and
                    // selected, but the total and mCurExpress stay as they were.
                    if (!TextUtils.isEmpty(method)) {
                        double expressMoney = StringUtil.StringToDouble(method);
                        // Swap the old fee for the new one. With a total of 34.8 that already
                        // includes a 10 fee, choosing "6元" gives 34.8 − 10 + 6 = 30.8.
                        mCurSumMoney = mCurSumMoney - mCurExpress;
                        mCurSumMoney = mCurSumMoney + expressMoney;
                        mCurSumMoney = StringUtil.forMateTwoPoint(mCurSumMoney);
                        tvPayPrice.setText("" + mCurSumMoney);
                        mCurExpress = expressMoney;
                    }
                }
            });
        } else {
            showToast("未找到配送方式");
        }
    }

    @OnClick(R.id.tv_discount_method)
    public void onClickDiscountMethod() {
        if (mDiscountAdapter.getListData().size() > 0) {
            DialogUtils.selectDiscount(GoodsBuySureActivity.this, mDiscountAdapter, new DialogUtils.SelectCouponOnItemClickListener() {
                @Override
                public void onItem(AlertDialog dialog, OrderSureBean.DataBean.DiscountBean bean, int position) {
                    // A null bean means no coupon: the previous discount is added back and
                    // cleared.
                    if (bean == null) {
                        mCurDiscountDialogBean = null;
                        tvDiscountMethod.setText("");
                        mCurSumMoney = mCurSumMoney + mCurDiscount;
                        mCurSumMoney = StringUtil.forMateTwoPoint(mCurSumMoney);
                        tvPayPrice.setText("" + mCurSumMoney);
                        mCurDiscount = 0;
                    } else {
                        // mEvent is set here because coupons arrive only in the order-1 reply, and
                        // requestOrder sends that request only when mEvent exists.
                        if (!TextUtils.isEmpty(bean.getLeast()) && !TextUtils.isEmpty(mEvent.getTotalMoney())) {
                            double least = StringUtil.StringToDouble(bean.getLeast());
                            double total = StringUtil.StringToDouble(mEvent.getTotalMoney()); //总金额
                            // The threshold is checked against the goods total from the previous
                            // screen, not mCurSumMoney. A coupon with least "50" is rejected for a
                            // 40 order whatever shipping adds.
                            if (total < least) {
                                showToast("订单满" + bean.getLeast() + "才能使用");
                            } else {
                                if (!TextUtils.isEmpty(bean.getMoney())) {
                                    mCurDiscountDialogBean = bean;
                                    tvDiscountMethod.setText("优惠" + bean.getMoney());
                                    double discount = StringUtil.StringToDouble(bean.getMoney());
                                    // Add back any coupon already applied before subtracting the
                                    // new one, so coupons never stack. With 60 and a 5 coupon in
                                    // place, picking a 10 coupon gives 60 + 5 − 10 = 55.
                                    mCurSumMoney = mCurSumMoney + mCurDiscount;
                                    mCurSumMoney = mCurSumMoney - discount;
                                    mCurSumMoney = StringUtil.forMateTwoPoint(mCurSumMoney);
                                    tvPayPrice.setText("" + mCurSumMoney);
                                    mCurDiscount = discount;
                                    // The dialog closes only on a successful apply; a rejected or
                                    // malformed coupon leaves it open.
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            showToast("数据异常");
                        }
                    }
                }
            });

        } else {
            showToast("没有优惠券可用");
        }
    }

    @OnClick(R.id.tv_click_pay)
    public void onClickNowPay() {
        // Checks run in order: order data, then address, then delivery option. Only the first one
        // missing is reported.
        if (mEvent == null) {
            showToast("未获取到订单详情，请重试");
            return;
        }
        if (TextUtils.isEmpty(mAddressId)) {
            showToast("请选择收货地址");
            return;
        }
        if (mCurSelectExpressDialogBean == null) {
            showToast("请选择配送方式");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(GoodsBuySureActivity.this).getCustomer().getId());
        paramsMap.put("shipId", mAddressId); //收货地址id
        paramsMap.put("sendId", "" + mCurSelectExpressDialogBean.getId()); //配送方式id
        // discountId is sent only when a coupon is applied.
        if (mCurDiscountDialogBean != null) {
            paramsMap.put("discountId", "" + mCurDiscountDialogBean.getId()); //优惠券id
        }
        paramsMap.put("totalMoney", "" + mCurSumMoney); //总计金额
        // The fee is read again from the selected option's desc, not from mCurExpress.
        paramsMap.put("sendmoney", mCurSelectExpressDialogBean.getDesc().replaceAll("元", "")); //运费
        paramsMap.put("jsonStr", mEvent.getJsonStr()); //商品信息（字符串）
        showLoading();
        // The reply comes back through dataBack with order 2.
        HttpRequest.getInstance(getApplicationContext()).payNow(GoodsBuySureActivity.this, paramsMap, 2);
    }

    @OnClick(R.id.lin_address)
    public void onSelectAddress() {
        Bundle bundle = new Bundle();
        bundle.putString("use_type_address", "select");
        Intent intent = new Intent(this, MyAddressActivity.class);
        intent.putExtras(bundle);
        // Request code 1 is the code onActivityResult matches. The same "use_type_address" key
        // marks select mode here and carries the chosen AddressEvent back.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored, keeping whatever address was shown.
        if (data == null) return;
        if (requestCode == 1) {
            AddressEvent event = (AddressEvent) data.getSerializableExtra("use_type_address");
            if (event != null) {
                tvAddress.setText(event.getAddress());
                tvUserName.setText(event.getName());
                tvPhoneNum.setText(event.getPhone());
                // A picked address replaces the default from the order-1 response.
                mAddressId = event.getId();
            }

        }
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (order == 1) {
            if (!StringUtil.isJson(str)) return;
            OrderSureBean bean = JSONObject.parseObject(str, OrderSureBean.class);
            if (bean != null && bean.getData() != null) {
                mOrderSureBean = bean.getData();
                //配送方式
                if (mOrderSureBean.getSend() != null && mOrderSureBean.getSend().size() > 0) {
                    mExpressDialogList.clear();
                    for (OrderSureBean.DataBean.SendBean sendBean : mOrderSureBean.getSend()) {
                        DialogListBean dialogBean = new DialogListBean();
                        dialogBean.setName(sendBean.getNAME());
                        // The "元" suffix is stripped again by onClickExpressMode and onClickNowPay
                        // to recover the fee.
                        dialogBean.setDesc(sendBean.getMoney() + "元");
                        dialogBean.setId(sendBean.getSend_id());
                        mExpressDialogList.add(dialogBean);
                    }
                }
                //优惠方式
                if (mOrderSureBean.getDiscount() != null && mOrderSureBean.getDiscount().size() > 0) {
                    mDiscountAdapter.setListData(mOrderSureBean.getDiscount());
                    mDiscountAdapter.notifyDataSetChanged();
                }
                //收货地址
                if (mOrderSureBean.getAddress() != null && mOrderSureBean.getAddress().size() > 0) {
                    for (OrderSureBean.DataBean.AddressBean addressBean : mOrderSureBean.getAddress()) { //默认地址
                        // Only addresses with is_default 1 are shown; if several are marked, the
                        // last one wins.
                        if (addressBean.getIs_default() == 1) {
                            tvUserName.setText(addressBean.getShip_name());
                            tvPhoneNum.setText(addressBean.getShip_phone());
                            tvAddress.setText("收货地址:" + addressBean.getShip_address());
                            mAddressId = "" + addressBean.getShip_id();
                        }
                    }
                    // No default address leaves mAddressId empty unless one was already picked,
                    // and pay stays blocked until the user chooses.
                    if (TextUtils.isEmpty(mAddressId)) {
                        showToast("还没有默认收货地址哦");
                    }
                } else {
                    showToast("还没有收货地址哦");
                }
            } else {
                showToast("数据异常");
            }
        } else if (order == 2) {
            PayNowEvent event = StringUtil.isJson(str) ? JSONObject.parseObject(str, PayNowEvent.class) : null;
            if (event != null && event.getData() != null) {
                // Posted sticky so GoodsPayCenterActivity, opened next, receives the order data
                // when it registers.
                EventBus.getDefault().postSticky(event.getData()); //事件总线
                openActivity(GoodsPayCenterActivity.class);
                // Closing here keeps the back button from returning to an order that was already
                // submitted.
                finish();
            } else {
                showToast("订单提交失败，请重试");
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}

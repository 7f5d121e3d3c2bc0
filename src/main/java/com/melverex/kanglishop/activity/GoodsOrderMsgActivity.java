/*
 * Shows one order's details fetched from the server and lets the user copy the order number,
 * cancel the order or go on to pay. The order id arrives as an Intent extra under ORDER_ID, and
 * initView sends the detail request. The response comes back through dataBack with tag 1, which
 * fills the views and stores the order in mCurBean. The cancel and pay handlers both read
 * mCurBean, so they only act once a detail response has arrived. Cancel sends a request tagged 2
 * whose reply closes the screen; pay hands the order to the cashier screen as a sticky EventBus
 * event and closes this one.
 */
package com.melverex.kanglishop.activity;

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

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.shop.GoodsOrderMsgAdapter;
import com.melverex.kanglishop.bean.order.OrderMsgDetailBean;
import com.melverex.kanglishop.eventbus.PayNowEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.NotScrollListView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

//订单详情
public class GoodsOrderMsgActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.im_status)
    ImageView imStatus;
    @BindView(R.id.tv_click_copy)
    TextView tvClickCopy;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_send_mode)
    TextView tvSendMode;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.lin_discount)
    LinearLayout linDiscount;
    @BindView(R.id.tv_discount_momey)
    TextView tvDiscountMomey;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_sum_price1)
    TextView tvSumPrice1;
    @BindView(R.id.tv_sum_price2)
    TextView tvSumPrice2;
    @BindView(R.id.list_view)
    NotScrollListView listView;
    @BindView(R.id.tv_click_cancel)
    TextView tvClickCancel;
    @BindView(R.id.tv_click_pay)
    TextView tvClickPay;
    @BindView(R.id.lin_not_pay)
    LinearLayout linNotPay;

    /**
     * Adapter for the order's line items; it only gets data in dataBack, once a detail response
     * with a non-empty item list arrives.
     */
    private GoodsOrderMsgAdapter mListAdapter;
    /**
     * Order data from the last successful detail response; it stays null until then, which is why
     * the cancel and pay handlers check it before use.
     */
    private OrderMsgDetailBean.DataBean mCurBean;

    /**
     * Intent extra key under which the launching screen passes the order id.
     */
    public static final String ORDER_ID = "order_detail_id";
    /**
     * Order id read from the launching Intent and sent as the "orderId" parameter of the detail
     * request.
     */
    private String mOrederId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order_msg);
        // Binding must follow setContentView so the annotated view fields exist before initView
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("订单详情");
        mListAdapter = new GoodsOrderMsgAdapter(this);
        listView.setAdapter(mListAdapter);

        // No request is sent when the Intent has no extras or the id is empty, so the screen keeps
        // its layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrederId = bundle.getString(ORDER_ID);

            if (!TextUtils.isEmpty(mOrederId)) {
                requestDetail();
            }
        }

    }

    /**
     * 查询订单详情
     */
    public void requestDetail() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", mOrederId);
        // The tag 1 passed here comes back as the order argument of dataBack and selects its
        // detail branch.
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).orderDetail(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        if (TextUtils.isEmpty(str)) {
            return;
        }
        switch (order) {
            case 1://订单详情
                // A body that isn't JSON is dropped silently, while parsed JSON without a data
                // object shows an error toast.
                if (!StringUtil.isJson(str)) {
                    return;
                }
                OrderMsgDetailBean bean = JSONObject.parseObject(str, OrderMsgDetailBean.class);
                if (bean != null && bean.getData() != null) {
                    mCurBean = bean.getData();
                    //设置状态
                    upDateUiFormStatus(mCurBean.getStatus());

                    tvOrderNum.setText(mCurBean.getNumber());//订单号
                    tvSendMode.setText(mCurBean.getSendName());//配送方式
                    tvOrderTime.setText(mCurBean.getCreateTime());//订单时间
                    tvDiscountMomey.setText("¥"+mCurBean.getDiscountMoney());//折扣金额
                    tvUserName.setText(mCurBean.getShipName());//收货人
                    tvPhoneNum.setText(mCurBean.getShipPhone());//号码
                    tvAddress.setText("收货地址:" + mCurBean.getShipAddress());//地址
                    tvExpressPrice.setText("¥" + mCurBean.getSendMoney());//快递费用
                    tvSumPrice1.setText(mCurBean.getTotalMoney());//商品总价
                    tvSumPrice2.setText("¥"+mCurBean.getTotalMoney());

                    // The adapter is only refreshed when the list is non-empty, so a missing or
                    // empty list leaves whatever rows were shown before.
                    if (mCurBean.getOrderDetailList() != null && mCurBean.getOrderDetailList().size() > 0) {
                        mListAdapter.setListData(mCurBean.getOrderDetailList());
                        mListAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast("数据异常");
                }
                break;
            // The cancel reply's content is not inspected: any non-empty reply shows success and
            // closes the screen.
            case 2:
                showToast("操作成功");
                finish();
                break;
        }

    }

    //根据返回的状态 更新布局
    private void upDateUiFormStatus(int mCurStarus) {
        switch (mCurStarus) {
            case 0://待付款
                linNotPay.setVisibility(View.VISIBLE);
                imStatus.setImageResource(R.mipmap.stay_pay);
                break;
            case 1://待发货
                linNotPay.setVisibility(View.GONE);
                imStatus.setImageResource(R.mipmap.stay_fahuo);
                break;
        }

    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_click_copy)
    public void onClickCopy() {
        // Copies whatever the order-number view shows, which is empty text until the detail has
        // loaded.
        StringUtil.CopyText(this, tvOrderNum.getText().toString());
        showToast("已复制");
    }

    @OnClick(R.id.tv_click_cancel)
    public void onClickCancel() {
        if (mCurBean != null) {
            HashMap<String, String> paramsMap = new HashMap<>();
            // Sends the order's id with status "4" under tag 2, so the reply reaches the second
            // branch of dataBack.
            paramsMap.put("id", "" + mCurBean.getOrderId());
            paramsMap.put("status", "4");
            showLoading();
            HttpRequest.getInstance(getApplicationContext()).cancelOrSure(this, paramsMap, 2);
        } else {
            showToast("订单信息获取失败，请重试");
        }
    }

    @OnClick(R.id.tv_click_pay)
    public void onClickNowPay() {
        if (mCurBean == null) {
            showToast("订单信息有误，请重试");
        } else {

            // Most payment fields come from the nested order object, but the total is taken from
            // the detail data itself.
            PayNowEvent.DataBean event = new PayNowEvent.DataBean();
            event.setNumber(mCurBean.getOrder().getNumber());
            event.setSend_id(mCurBean.getOrder().getId());
            event.setSend_money(mCurBean.getOrder().getSend_money());
            event.setId(mCurBean.getOrder().getId());
            event.setTotal_money(mCurBean.getTotalMoney());
            event.setCustomer_id(mCurBean.getOrder().getCustomer_id());
            event.setShip_id(mCurBean.getOrder().getShip_id());

            // Posted sticky so GoodsPayCenterActivity still receives it when it registers in its
            // own onCreate, after this post has already happened.
            EventBus.getDefault().postSticky(event);
            openActivity(GoodsPayCenterActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

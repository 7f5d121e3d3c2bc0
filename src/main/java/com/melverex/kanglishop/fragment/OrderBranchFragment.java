/*
 * Shows one tab of the user's orders, filtered by status, and handles the actions on each order.
 * The full list arrives as a sticky EventBus event. It is filtered by mUseType and passed to the
 * inner adapter. Because registration happens in onCreateView, a list posted earlier is delivered
 * at once, and unregistering in onDestroyView stops delivery when the view goes away. Row buttons
 * send cancel, confirm-receipt or payment requests through HttpRequest, and dataBack tells the
 * replies apart by request code: 1 for cancel or confirm, 2 for the order detail that opens the
 * pay centre.
 */
package com.melverex.kanglishop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.EvaluateActivity;
import com.melverex.kanglishop.activity.GoodsOrderMsgActivity;
import com.melverex.kanglishop.activity.GoodsPayCenterActivity;
import com.melverex.kanglishop.activity.LookExpressActivity;
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.order.OrderMsgDetailBean;
import com.melverex.kanglishop.bean.order.OrderShopBean;
import com.melverex.kanglishop.eventbus.PayNowEvent;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the order page: useType 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to evaluate, i.e. order status
 * useType - 1 (status 0 unpaid, 1 to ship, 2 to receive, 3 to evaluate, 4 cancelled, 5 evaluated).
 */
public class OrderBranchFragment extends BaseFragment {
    /**
     * The order status is used directly as the index into these labels, so every status must lie
     * in 0 to 5 when a row is bound.
     */
    private static final String[] STATUS_NAMES = {"待付款", "待发货", "待收货", "待评价", "已取消", "已完成"};

    /**
     * A value of 0 shows every order; any other value n shows only orders whose status is n - 1.
     * The filter reads this field on each event, so set it before the first list is delivered.
     */
    private int mUseType = 0;
    private OrderAdapter mAdapter;
    /**
     * Holds the order of the most recent cancel or confirm request so that dataBack can post it
     * when request 1 replies. Only one such request is tracked at a time.
     */
    private OrderShopBean.DataBean mCurBean;

    public void setUseType(int type) {
        mUseType = type;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_simple_list, container, false);
        ListView listView = rootView.findViewById(R.id.list_view);
        // The ListView shows tv_empty whenever the adapter has no rows, for example before any
        // event arrives or when no order matches this tab.
        listView.setEmptyView(rootView.findViewById(R.id.tv_empty));
        mAdapter = new OrderAdapter(getContext());
        listView.setAdapter(mAdapter);
        // Tapping a row opens the order detail screen and passes the order id as a string.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), GoodsOrderMsgActivity.class);
            intent.putExtra(GoodsOrderMsgActivity.ORDER_ID, "" + mAdapter.getItem(position).getOrderId());
            startActivity(intent);
        });
        // Registration comes after mAdapter is created because a sticky list that was already
        // posted is delivered during register, and onEvent writes into the adapter.
        EventBus.getDefault().register(this);
        return rootView;
    }

    //OrderFragment 发布的订单列表（粘性）
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(List<OrderShopBean.DataBean> list) {
        List<OrderShopBean.DataBean> showList = new ArrayList<>();
        for (OrderShopBean.DataBean bean : list) {
            // Example: with mUseType 3, only orders with status 2 (to receive) are kept; with
            // mUseType 0, every order is kept.
            if (mUseType == 0 || bean.getStatus() == mUseType - 1) {
                showList.add(bean);
            }
        }
        mAdapter.setListData(showList);
        mAdapter.notifyDataSetChanged();
    }

    //取消订单 status 4，确认收货 status 3
    private void requestCancelOrSure(OrderShopBean.DataBean bean, String status) {
        // The order is stored before the request goes out so that the reply to request 1 can refer
        // back to it.
        mCurBean = bean;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", "" + bean.getOrderId());
        paramsMap.put("status", status);
        showLoading();
        // Request code 1 sends the reply to the first branch of dataBack.
        HttpRequest.getInstance(getContext()).cancelOrSure(this, paramsMap, 1);
    }

    private void requestPay(OrderShopBean.DataBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderId", "" + bean.getOrderId());
        showLoading();
        // Payment first fetches the full order detail. Code 2 makes dataBack build the pay event
        // from that reply rather than from the list row.
        HttpRequest.getInstance(getContext()).orderDetail(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // An empty reply stops handling for both request codes, so no toast or event follows.
        if (TextUtils.isEmpty(str)) return;
        switch (order) {
            case 1:
                showToast("操作成功");
                // The order that was acted on is posted as a normal, non-sticky event. This tab's
                // rows are not changed here.
                EventBus.getDefault().post(mCurBean);
                break;
            case 2://与订单详情页相同：带着订单信息去收银中心
                // A reply that is not JSON is dropped without a message. A JSON reply with no data
                // shows the retry toast instead.
                if (!StringUtil.isJson(str)) return;
                OrderMsgDetailBean bean = JSONObject.parseObject(str, OrderMsgDetailBean.class);
                if (bean == null || bean.getData() == null) {
                    showToast("订单信息有误，请重试");
                    return;
                }
                // The ids and amounts come from the order object, but the total is taken from
                // data.getTotalMoney.
                OrderMsgDetailBean.DataBean.OrderBean orderBean = bean.getData().getOrder();
                PayNowEvent.DataBean event = new PayNowEvent.DataBean();
                event.setNumber(orderBean.getNumber());
                event.setSend_money(orderBean.getSend_money());
                event.setId(orderBean.getId());
                event.setTotal_money(bean.getData().getTotalMoney());
                event.setCustomer_id(orderBean.getCustomer_id());
                event.setShip_id(orderBean.getShip_id());
                // The event is posted as sticky before the pay centre starts, so that screen can
                // read it after it registers.
                EventBus.getDefault().postSticky(event);
                openActivity(GoodsPayCenterActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register in onCreateView. A recreated view registers again and
        // receives the latest sticky list.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This is a non-static inner class so its button handlers can call the fragment's request
     * methods and startActivity.
     */
    private class OrderAdapter extends MyBaseAdapter<OrderShopBean.DataBean> {
        OrderAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayout() {
            return R.layout.fragment_order_branch_item;
        }

        @Override
        protected void bindView(ViewHolder holder, OrderShopBean.DataBean item, int position) {
            holder.setText(R.id.tv_order_num, "订单号：" + item.getNumber());
            holder.setText(R.id.tv_order_status, STATUS_NAMES[item.getStatus()]);
            StringBuilder goods = new StringBuilder();
            if (item.getOrderDetailList() != null) {
                for (OrderShopBean.DataBean.OrderDetailListBean line : item.getOrderDetailList()) {
                    // Goods lines are joined with newlines, and no separator goes before the first
                    // entry. Example: two lines give "A ×2", a line break, then "B ×1".
                    goods.append(goods.length() > 0 ? "\n" : "").append(line.getName()).append(" ×").append(line.getCount());
                }
            }
            holder.setText(R.id.tv_goods, goods);
            holder.setText(R.id.tv_sum_price, "合计：¥" + item.getTotalMoney());
            TextView tvLeft = holder.get(R.id.tv_btn_left);
            TextView tvRight = holder.get(R.id.tv_btn_right);
            // Buttons are shown only for status 0, 2 and 3. Rows are reused, so visibility is set
            // on every bind to hide buttons left visible by an earlier order.
            int visibility = item.getStatus() == 0 || item.getStatus() == 2 || item.getStatus() == 3 ? View.VISIBLE : View.GONE;
            tvLeft.setVisibility(visibility);
            tvRight.setVisibility(visibility);
            // Statuses 1, 4 and 5 match no case. Their buttons may keep listeners from a reused
            // row, but the buttons stay hidden.
            switch (item.getStatus()) {
                case 0:
                    tvLeft.setText("取消订单");
                    // Cancelling asks for confirmation first and then sends status 4.
                    tvLeft.setOnClickListener(v -> DialogUtils.showYesOrNo(mContext, "确定取消该订单？",
                            (dialog, which) -> requestCancelOrSure(item, "4")));
                    tvRight.setText("去付款");
                    tvRight.setOnClickListener(v -> requestPay(item));
                    break;
                case 2:
                case 3:
                    tvLeft.setText("查看物流");
                    tvLeft.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, LookExpressActivity.class);
                        intent.putExtra(LookExpressActivity.ORDER_ID, "" + item.getOrderId());
                        startActivity(intent);
                    });
                    // Status 2 and status 3 share the logistics button and differ only in the
                    // right-hand button.
                    if (item.getStatus() == 2) {
                        tvRight.setText("确认收货");
                        tvRight.setOnClickListener(v -> DialogUtils.showYesOrNo(mContext, "确认已收到商品？",
                                (dialog, which) -> requestCancelOrSure(item, "3")));
                    } else {
                        tvRight.setText("去评价");
                        tvRight.setOnClickListener(v -> {
                            Intent intent = new Intent(mContext, EvaluateActivity.class);
                            // The id of the first goods line is sent, so the order must have at
                            // least one detail line when this is tapped.
                            intent.putExtra(EvaluateActivity.GOODS_ID, item.getOrderDetailList().get(0).getId());
                            intent.putExtra(EvaluateActivity.ORDER_ID, "" + item.getOrderId());
                            startActivity(intent);
                        });
                    }
                    break;
            }
        }
    }
}

/*
 * Lists the customer's favourited goods, opens a product page when a row is tapped, and removes an
 * entry after a confirm dialog. The list is loaded once from initView and again on pull-to-refresh
 * or after a delete, each time through requestCollectionList with tag 1. A delete goes out with
 * tag 2, and dataBack reloads the list when that reply arrives.
 */
package com.melverex.kanglishop.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.adapter.my.MyCollectionAdapter;
import com.melverex.kanglishop.bean.my.MyCollectionBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.swipe.SwipeListView;

import java.util.HashMap;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.lv_collection)
    SwipeListView lvCollection;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;

    /**
     * Must exist before the first request, since the tag 1 reply fills it through setListData and
     * onItemClick reads rows from it.
     */
    private MyCollectionAdapter myCollectionAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        tvTitle.setText("我的收藏");

        // The adapter is attached before requestCollectionList is called, so the reply has a list
        // to fill.
        myCollectionAdapter = new MyCollectionAdapter(this);
        lvCollection.setAdapter(myCollectionAdapter);

        // Loaded once per creation; later loads come only from pull-to-refresh or a finished
        // delete.
        requestCollectionList();
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestCollectionList();
            }
        });
    }

    @OnItemClick(R.id.lv_collection)
    public void onItemClick(int position) {
        MyCollectionBean.DataBean bean = myCollectionAdapter.getItem(position);

        Intent intent = new Intent(this, ShopMsgActivity.class);
        // The product page is keyed by goodsId, not by the collection entry's own id, and this
        // screen is finished so going back does not return to it.
        intent.putExtra("shop_msg_datail_id", bean.getGoodsId());
        openActivity(intent);
        finish();
    }

    private void requestCollectionList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The list request sends the customer id under the key "id", the same key deleteCollection
        // uses for the entry id.
        paramsMap.put("id", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");

        showLoading();

        HttpRequest.getInstance(getApplicationContext()).collectionList(MyCollectionActivity.this, paramsMap, 1);
    }

    /**
     * shopId is the collection entry's id passed in from onClickDelete, not the goods id used to
     * open the product page.
     */
    private void deleteCollection(String shopId) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", shopId);

        showLoading();

        // Tag 2 routes the reply to the toast-and-reload branch in dataBack.
        HttpRequest.getInstance(getApplicationContext()).deleteCollection(MyCollectionActivity.this, paramsMap, 2);
    }


    public void onClickDelete(final MyCollectionBean.DataBean bean) {

        // Nothing is sent until the dialog callback runs; the entry id is converted to a string
        // there.
        DialogUtils.showYesOrNo(this, "确认删除收藏", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                deleteCollection(bean.getId() + "");
            }
        });

    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        // Ends the refresh animation for every reply, including empty and non-JSON ones, before
        // the early return below.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
        if (!TextUtils.isEmpty(result)) {
            switch (order) {
                case 1:
                    if (!StringUtil.isJson(result)) {
                        return;
                    }

                    MyCollectionBean myCollectionBean = JSONObject.parseObject(result, MyCollectionBean.class);

                    // A null bean, null data or an empty list switch to the error layout; only one
                    // or more entries fill the adapter.
                    if (null != myCollectionBean && null != myCollectionBean.getData() && myCollectionBean.getData().size() > 0) {
                        refreshLayout.setVisibility(View.VISIBLE);
                        linError.setVisibility(View.GONE);
                        myCollectionAdapter.setListData(myCollectionBean.getData());
                        myCollectionAdapter.notifyDataSetChanged();
                    } else {
                        refreshLayout.setVisibility(View.GONE);
                        linError.setVisibility(View.VISIBLE);
                    }

                    break;
                // Any non-empty delete reply counts as done: it is not parsed, the toast shows and
                // the list is fetched again.
                case 2:
                    showToast("删除成功");
                    requestCollectionList();
                    break;
            }
        }
    }


    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }
}

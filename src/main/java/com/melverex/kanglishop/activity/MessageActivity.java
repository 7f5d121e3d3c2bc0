/*
 * Lists the user's messages in a pull-to-refresh list and shows an error panel when the server
 * returns none. The list is requested once at creation and again on each pull. dataBack with flag
 * 1 fills the adapter and swaps which of the two views is visible, and finishBack ends the refresh
 * animation.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.home.MessageAdapter;
import com.melverex.kanglishop.bean.home.MessageBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

//消息
public class MessageActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    private MessageAdapter messageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();
        initEvent();
        requestMsgList();
    }

    private void initView() {
        tvTitle.setText("消息");
        messageAdapter = new MessageAdapter(this);
        lvMessage.setAdapter(messageAdapter);
    }

    private void initEvent() {
        // A pull sends the same request again, so the whole list is reloaded and replaced, not
        // appended to.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestMsgList();
            }
        });
    }

    @OnItemClick(R.id.lv_message)
    public void onItemClick(int pos) {
        MessageBean.DataBean bean = messageAdapter.getItem(pos);
    }

    private void requestMsgList() {
        // The request carries no parameters; the reply arrives in dataBack with flag 1.
        HashMap<String, String> paramsMap = new HashMap<>();
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).messageList(MessageActivity.this, paramsMap, 1);
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // refreshLayout is set only by ButterKnife.bind, hence the null check; on top of the base
        // behaviour this ends the pull animation.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void dataBack(String data, int flag) {
        super.dataBack(data, flag);
        // An empty or non-JSON reply returns before any visibility change, so whatever list or
        // error panel was showing stays on screen.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        switch (flag) {
            case 1:
                if (!StringUtil.isJson(data)) {
                    return;
                }
                MessageBean bean = JSONObject.parseObject(data, MessageBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    lvMessage.setVisibility(View.VISIBLE);
                    linError.setVisibility(View.GONE);
                    messageAdapter.setListData(bean.getData());
                    messageAdapter.notifyDataSetChanged();
                } else {
                    lvMessage.setVisibility(View.GONE);
                    linError.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }
}

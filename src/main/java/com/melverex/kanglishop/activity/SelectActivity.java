/*
 * Product search screen with a saved search history. Typing two or more characters sends a name
 * search for the user's shop on every text change, and shorter text shows the history panel
 * instead. A search with results shows the result list and records the first result's name in the
 * history. The history is stored in preferences as a JSON array string and is reloaded into
 * mHistoryList and the tag layout after every change and on each resume. Tapping a result opens
 * that product's detail screen and closes this one.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.home.SelectResultAdapter;
import com.melverex.kanglishop.bean.home.SelectResultBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.PreferencesUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//选择产品
public class SelectActivity extends BaseActivity {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.id_tag_flow)
    TagFlowLayout idTagFlow;
    @BindView(R.id.im_delete)
    ImageView imDelete;
    @BindView(R.id.lv_result)
    ListView lvResult;
    @BindView(R.id.lin_select)
    LinearLayout linSelect;

    /**
     * In-memory copy of the saved history; getHistory clears and refills it, so its order follows
     * the saved insertion order.
     */
    private List<String> mHistoryList = new ArrayList<>();
    private SelectResultAdapter mAdapter;
    private LayoutInflater mInflater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the tags match what is in preferences when the screen
        // returns.
        getHistory();
    }

    private void initView() {
        mAdapter = new SelectResultAdapter(this);
        lvResult.setAdapter(mAdapter);
        mInflater = LayoutInflater.from(this);
    }

    private void initEvent() {
        idTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires onTextChanged below, so a tag of two or more characters
                // starts a search at once.
                etSearch.setText(mHistoryList.get(position));
                return true;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Example: "a" shows the history panel and sends nothing; "ab" sends a search with
                // name "ab", and so does each later keystroke.
                if (content.length() < 2) {
                    linSelect.setVisibility(View.VISIBLE);
                    lvResult.setVisibility(View.GONE);
                } else {
                    requestData(content);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setIdTagFlowData() {
        if (mHistoryList != null) {
            idTagFlow.setAdapter(new TagAdapter<String>(mHistoryList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView ck = (TextView) mInflater.inflate(R.layout.view_tag_flow, idTagFlow, false);
                    ck.setText(s);
                    // A blank history entry still gets a view, but it is hidden.
                    if (TextUtils.isEmpty(s)) {
                        ck.setVisibility(View.GONE);
                    }
                    return ck;
                }
            });
        }
    }

    private void requestData(String name) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Limits the search to the logged-in customer's shop id; the reply comes back with flag 1.
        paramsMap.put("shopId", "" + UserInfoManger.getUserInfo(this).getCustomer().getShop_id());
        paramsMap.put("name", name);
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).searchGoodsByName(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String data, int flag) {
        super.dataBack(data, flag);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        switch (flag) {
            case 1:
                if (!StringUtil.isJson(data)) {
                    return;
                }
                SelectResultBean bean = JSONObject.parseObject(data, SelectResultBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    linSelect.setVisibility(View.GONE);
                    lvResult.setVisibility(View.VISIBLE);
                    // Only the first result's name is stored, not the text that was typed.
                    addHistory(bean.getData().get(0).getName());

                    mAdapter.setListData(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    linSelect.setVisibility(View.VISIBLE);
                    lvResult.setVisibility(View.GONE);
                    showToast("未找到商品");
                }
                break;
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {
            finish();
    }

    @OnClick(R.id.im_delete)
    public void onClickDelete() {
        clearHistory();
    }

    @OnItemClick(R.id.lv_result)
    public void onItemClick(int posotion) {
        SelectResultBean.DataBean bean = mAdapter.getItem(posotion);
        etSearch.setText(bean.getName());

        Intent intent = new Intent(this, ShopMsgActivity.class);
        // Passes the product id as a string under the extra key shop_msg_datail_id; the finish
        // call below removes this screen from the back stack.
        intent.putExtra("shop_msg_datail_id", "" + bean.getId());
        openActivity(intent);
        finish();
    }

    private void addHistory(String content) {
        boolean isAdd = true;
        // Empty entries are skipped in the comparison, and any exact match blocks the add.
        // Example: with history ["milk"], content "milk" changes nothing, while "tea" gives
        // ["milk","tea"], saved as that JSON array.
        for (String temp : mHistoryList) {
            if (TextUtils.isEmpty(temp)) {
                continue;
            }
            if (temp.equals(content)) {
                isAdd = false;
            }
        }
        if (isAdd) {
            mHistoryList.add(content);
            String history = JSONArray.toJSONString(mHistoryList);
            PreferencesUtils.putString(this, "history_save_key", history);
            // Reading back from preferences rebuilds both the list and the tag adapter from what
            // was just saved.
            getHistory();
        }
    }

    private void getHistory() {
        mHistoryList.clear();
        String history = PreferencesUtils.getString(this, "history_save_key");
        if (!TextUtils.isEmpty(history)) {
            mHistoryList.addAll(JSONArray.parseArray(history, String.class));
        }
        setIdTagFlowData();
    }

    private void clearHistory() {
        // An empty string makes getHistory skip parsing, which leaves the list empty and the tags
        // cleared.
        PreferencesUtils.putString(this, "history_save_key", "");
        getHistory();
    }
}

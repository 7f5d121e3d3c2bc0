/*
 * Lists the reviews of one product. The product id must be set through setmShopID before the view
 * is created. onCreateView then builds the list and, only if the id is not empty, requests reviews
 * with request code 1. dataBack parses the JSON reply into EvaluateListBean and gives its data to
 * the adapter. The adapter shows each review as the reviewer name with a five-star rating,
 * followed by the note and creation time.
 */
package com.melverex.kanglishop.fragment;

import android.content.Context;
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
import com.melverex.kanglishop.adapter.MyBaseAdapter;
import com.melverex.kanglishop.bean.shop.EvaluateListBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

//商品评价
public class ShopClassEvaluateFragment extends BaseFragment {
    /**
     * While this is empty, no request is made and the "no reviews" empty text stays visible.
     */
    private String mShopID = "";
    private EvaluateAdapter mAdapter;

    public void setmShopID(String shopID) {
        mShopID = shopID;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_simple_list, container, false);
        ListView listView = rootView.findViewById(R.id.list_view);
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无评价");
        listView.setEmptyView(tvEmpty);
        mAdapter = new EvaluateAdapter(getContext());
        listView.setAdapter(mAdapter);
        // The check runs once each time the view is created, so an id set after this point does
        // not trigger a load.
        if (!TextUtils.isEmpty(mShopID)) {
            requestEvaluate();
        }
        return rootView;
    }

    private void requestEvaluate() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("goodsId", mShopID);
        // Request code 1 is the only code this fragment uses, so dataBack does not switch on it.
        HttpRequest.getInstance(getContext()).evaluateList(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // Empty or non-JSON replies leave the current rows unchanged.
        if (TextUtils.isEmpty(str) || !StringUtil.isJson(str)) return;
        EvaluateListBean bean = JSONObject.parseObject(str, EvaluateListBean.class);
        // A bean whose data is null is still passed on; the adapter receives whatever getData
        // returns.
        if (bean != null) {
            mAdapter.setListData(bean.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static because it needs nothing from the fragment.
     */
    private static class EvaluateAdapter extends MyBaseAdapter<EvaluateListBean.DataBean> {
        EvaluateAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getItemLayout() {
            // Uses the platform two-line item layout; its text1 and text2 ids are filled in
            // bindView.
            return android.R.layout.simple_list_item_2;
        }

        @Override
        protected void bindView(ViewHolder holder, EvaluateListBean.DataBean item, int position) {
            StringBuilder stars = new StringBuilder();
            // Always writes five symbols. Level 3 gives three filled stars then two hollow ones;
            // any level of 5 or more fills all five, and any level below 1 fills none.
            for (int i = 0; i < 5; i++) {
                stars.append(i < item.getLevel() ? "★" : "☆");
            }
            holder.setText(android.R.id.text1, item.getName() + "  " + stars);
            holder.setText(android.R.id.text2, item.getNote() + "\n" + item.getCreateTime());
        }
    }
}

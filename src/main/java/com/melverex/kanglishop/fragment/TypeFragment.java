/*
 * Shows the product categories of the signed-in user's shop on two levels: a list of top-level
 * categories and a second list of the selected category's groups. requestTypeList asks HttpRequest
 * for the data with tag 1. dataBack parses it, fills the top list and selects its first entry,
 * which loads that category's banner image and hands its children to TypeGroupAdapter.
 * Pull-to-refresh repeats the request, finishBack stops the refresh indicator, and an empty result
 * replaces the list with the error layout. onGridItemClick opens ShopClassByTypeActivity for one
 * child category.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.SelectActivity;
import com.melverex.kanglishop.activity.ShopClassByTypeActivity;
import com.melverex.kanglishop.adapter.type.TypeGroupAdapter;
import com.melverex.kanglishop.adapter.type.TypeListAdapter;
import com.melverex.kanglishop.bean.type.ProductTypeBean;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TypeFragment extends BaseFragment {


    @BindView(R.id.lv_type)
    ListView lvType;
    @BindView(R.id.lv_goods_type)
    ListView lvGoodsType;
    Unbinder unbinder;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.im_type_banner)
    ImageView imTypeBanner; //banner
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;

    private View mRootView;
    private Context mContext;
    /**
     * Holds the categories of the last non-empty response and is cleared when a response has none.
     */
    private ArrayList<ProductTypeBean.DataBean> mDatas = new ArrayList<>();
    private TypeListAdapter mListAdapter;
    private TypeGroupAdapter mTypeGroupAdapter;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated only once and then reused, but it is bound again on each call.
        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.fragment_type, null);
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initEvent();
        // Runs on every onCreateView, so coming back to this fragment reloads the categories.
        requestTypeList();
        return mRootView;
    }

    private void initView() {
        // Only pull-down refresh is used; load-more paging is switched off.
        refreshLayout.setEnableLoadmore(false);
        mContext = getActivity();
        mListAdapter = new TypeListAdapter(mContext);
        lvGoodsType.setAdapter(mListAdapter);
        // The group adapter receives the fragment itself rather than a Context.
        mTypeGroupAdapter = new TypeGroupAdapter(this);
        lvType.setAdapter(mTypeGroupAdapter);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                   @Override
                   public void onRefresh(RefreshLayout refreshlayout) {
                       requestTypeList();
                   }
               }
        );


    }

    private void requestTypeList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The shop id comes from the stored user's customer. The 1 passed below is the tag that
        // dataBack checks before parsing the response.
        paramsMap.put("shopId", UserInfoManger.getUserInfo(getContext()).getCustomer().getShop_id() + "");
        showLoading();
        HttpRequest.getInstance(getContext()).productTypeList(this, paramsMap, 1);
    }

    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        startActivity(new Intent(getContext(), SelectActivity.class));
    }

    @OnItemClick(R.id.lv_goods_type)
    public void onClickItemList(int position) {
        // The row is picked by position in mListAdapter. Its image, prefixed with
        // BaseUrl.IMAGE_URL, fills the banner, its name marks the highlighted row, and its
        // children replace the group list's data.
        ProductTypeBean.DataBean bean = mListAdapter.getItem(position);
        GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL + bean.getImg(), imTypeBanner);

        mListAdapter.setSelectItem(bean.getName());
        mListAdapter.notifyDataSetChanged();

        mTypeGroupAdapter.setListData(bean.getChidlrenType());
        mTypeGroupAdapter.notifyDataSetChanged();
    }

    /**
     * The child's name and id are passed as text under use_title and use_type_id.
     */
    public void onGridItemClick(ProductTypeBean.DataBean.ChidlrenTypeBeanX.ChidlrenTypeBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("use_title", bean.getName());
        bundle.putString("use_type_id", bean.getId() + "");
        openActivity(ShopClassByTypeActivity.class, bundle);
    }

    @Override
    public void dataBack(String json, int order) {
        super.dataBack(json, order);
        // An empty response keeps the current list and the current error state, and a response
        // that arrives after unbind (refreshLayout is null) is dropped.
        if (TextUtils.isEmpty(json) || refreshLayout == null)
            return;
        if (order == 1) {
            ProductTypeBean entity = JSONObject.parseObject(json, ProductTypeBean.class);
            if (entity == null || entity.getData() == null || entity.getData().size() <= 0) {
                // With no categories, the old ones are dropped and the error layout takes the
                // place of the refresh layout; the adapters are not reset.
                mDatas.clear();
                refreshLayout.setVisibility(View.GONE);
                linError.setVisibility(View.VISIBLE);
            } else {
                mDatas.clear();
                mDatas.addAll(entity.getData());
                mListAdapter.setListData(entity.getData());
                mListAdapter.notifyDataSetChanged();
                // Must come after setListData, because onClickItemList(0) reads item 0 from
                // mListAdapter. It shows the first category with its banner and groups.
                onClickItemList(0);

                refreshLayout.setVisibility(View.VISIBLE);
                linError.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void finishBack() {
        super.finishBack();
        // Null after unbind, when a response finishes after the view is gone.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released. mRootView stays, so the next onCreateView binds the same
        // layout again.
        unbinder.unbind();
    }
}

/*
 * Shows a product's detail images stacked top to bottom. The images come from a sticky
 * GoodsDetailBean.DataBean event. Its img string is turned into a list by StringUtil.stringToList
 * and handed to GoodsDetailImgAdapter. Registering after the adapter is created lets a bean posted
 * earlier fill the list at once, and registration ends in onDestroyView.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.adapter.shop.GoodsDetailImgAdapter;
import com.melverex.kanglishop.bean.shop.GoodsDetailBean;
import com.melverex.kanglishop.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商品详情：商品图片（img）依次竖排
public class ShopClassMsgFragment extends BaseFragment {
    private GoodsDetailImgAdapter mImgAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_simple_list, container, false);
        ListView listView = rootView.findViewById(R.id.list_view);
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无详情");
        listView.setEmptyView(tvEmpty);
        // A divider height of zero keeps consecutive images flush against each other.
        listView.setDividerHeight(0);
        mImgAdapter = new GoodsDetailImgAdapter(getContext());
        listView.setAdapter(mImgAdapter);
        EventBus.getDefault().register(this);
        return rootView;
    }

    //ShopMsgActivity 发布的商品详情（粘性）
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsDetailBean.DataBean bean) {
        // Only the bean's img field is used; each event sets the adapter's data from it again.
        mImgAdapter.setListData(StringUtil.stringToList(bean.getImg()));
        mImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

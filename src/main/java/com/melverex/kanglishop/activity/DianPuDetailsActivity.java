/*
 * Shows one shop's name, phone, address and logo images. onCreate binds the views, attaches an
 * image adapter to the list and calls getInfos. getInfos shows the loading indicator and requests
 * the details for the logged-in customer's shop id with request code 1. The reply arrives in
 * dataBack, where code 1 is parsed into ShopDetailsBean. The text views are then filled, and the
 * logo string is split into image entries for the adapter.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.melverex.kanglishop.adapter.shop.GoodsDetailImgAdapter;
import com.melverex.kanglishop.bean.shop.ShopDetailsBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.util.ViewUtils;
import com.melverex.kanglishop.view.NotScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺详情
 */
public class DianPuDetailsActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.list_view)
    NotScrollListView listView;
    @BindView(R.id.lin_norms)
    LinearLayout linNorms;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    GoodsDetailImgAdapter mImgAdapter;
    String shop_id;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dian_pu_details);
        ButterKnife.bind(this);

        tvTitle.setText("详情");
        ViewUtils.getInstance().getFocus(tvTitle);
        mImgAdapter = new GoodsDetailImgAdapter(this);
        // The adapter is attached empty here; images appear only after dataBack hands it a list.
        listView.setAdapter(mImgAdapter);
        getInfos();
    }

    private void getInfos(){
        HashMap<String, String> paramsMap = new HashMap<>();
        // String concatenation turns the shop id into text whatever its type.
        paramsMap.put("shop_id", "" + UserInfoManger.getUserInfo(this).getCustomer().getShop_id());
        showLoading();
        // The 1 passed here is the request code that dataBack checks to recognise this reply.
        HttpRequest.getInstance(getApplicationContext()).dianpuOrder(DianPuDetailsActivity.this, paramsMap, 1);
    }
    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }


    @Override
    public void dataBack(String data, int order) {
        super.dataBack(data, order);
        if (order == 1) {
            // Replies that are not JSON are dropped without touching the views.
            if(!StringUtil.isJson(data)) return;
            Log.i("aaa", "str====>"+data);
            ShopDetailsBean shopDetailsBean = JSONObject.parseObject(data, ShopDetailsBean.class);
            // A missing bean or data object returns before any view is filled, so the screen keeps
            // its layout defaults.
            if(shopDetailsBean==null || shopDetailsBean.getData()==null) return;

            initinfo(shopDetailsBean);
            if (!TextUtils.isEmpty(shopDetailsBean.getData().getLogo())){
                List<String> list = new ArrayList<>();
                // Splits on the full-width semicolon "；", not ASCII ';'. For example,
                // "a.jpg；b.jpg" gives two entries, while a value with no such separator gives one
                // entry.
                String[] images = shopDetailsBean.getData().getLogo().split("；");
                for (String imgs:images) {
                    list.add( imgs);
                }
                // If the logo is empty this block is skipped, and the adapter keeps whatever list
                // it had before.
                mImgAdapter.setListData(list);
                mImgAdapter.notifyDataSetChanged();
            }
        }

    }

    private void initinfo(ShopDetailsBean shopDetailsBean) {
        tvName.setText(shopDetailsBean.getData().getName());
        tvPhone.setText(shopDetailsBean.getData().getTelphone());
        tvAddress.setText(shopDetailsBean.getData().getAddress());
    }

}

/*
 * Shows the details of one item that can be redeemed with points and lets the customer exchange
 * points for it. The item chosen on another screen arrives as a sticky EventBus event, which
 * starts a detail request with tag 1. dataBack fills the photo, score, name, note, phone and
 * reminder text from that reply and keeps it in mCurBean. The exchange button sends the item id,
 * the customer id and the detail's score with tag 2, and the reply is shown as a toast. Both the
 * event bean and the detail must be present before an exchange is sent.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.my.IntegralMallBean;
import com.melverex.kanglishop.bean.my.IntegralMallDetailBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.BannerImageLoaderUtil;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class IntegralMallMsgActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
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
    @BindView(R.id.scrollView_root)
    ScrollView scrollViewRoot;
    @BindView(R.id.im_photo)
    ImageView imPhoto;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_tel_phone)
    TextView tvTelPhone;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_click_change)
    TextView tvClickChange;


    private List<String> images = new ArrayList<>();
    /**
     * List entry received through the sticky event; it supplies scId for both the detail request
     * and the exchange request.
     */
    private IntegralMallBean.DataBean.ListBean mEventBean;
    /**
     * Details from the latest successful tag-1 reply; it stays null until then, which stops
     * onClickChange from sending.
     */
    private IntegralMallDetailBean.DataBean mCurBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall_msg);
        ButterKnife.bind(this);
        // Registering makes EventBus deliver any pending sticky ListBean to onEvent, so the item
        // can arrive during this call; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        initEvent();

    }

    private void initView() {
        tvTitle.setText("我的积分");

        initBanner();
    }

    private void initEvent() {

    }

    private void initBanner() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new BannerImageLoaderUtil());
        banner.setImages(images);
        // With autoplay off, pages change only when swiped; they animate with the depth
        // transformer, and the circle indicator is centred.
        banner.isAutoPlay(false);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_click_change)
    public void onClickChange() {
        /**兑换**/
        if (mCurBean == null || mEventBean == null) {
            showToast("未获取到商品详情，请重试");
            return;
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("scId", "" + mEventBean.getScId());
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        // The score sent is the one shown on screen from the detail reply, not a value from the
        // list entry.
        paramsMap.put("score", mCurBean.getScore());
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).exchangeIntegralGoods(this, paramsMap, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(IntegralMallBean.DataBean.ListBean bean) {
        if (bean != null) {
            mEventBean = bean;
            // Removing the sticky event stops it being delivered again to a later subscriber, such
            // as the next instance of this screen, which would otherwise receive a stale item.
            EventBus.getDefault().removeStickyEvent(bean);
            requestGoodsDetail();
        }
    }

    private void requestGoodsDetail() {
        if (mEventBean != null) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("scId", "" + mEventBean.getScId());
            showLoading();
            HttpRequest.getInstance(getApplicationContext()).integralGoodsDetail(this, paramsMap, 1);
        }

    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        if (str == null) return;
        switch (order) {
            case 1:
                if (!StringUtil.isJson(str)) return;
                IntegralMallDetailBean bean = JSONObject.parseObject(str, IntegralMallDetailBean.class);
                // A reply without a data object is ignored here without a message, so mCurBean
                // keeps its previous value.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                mCurBean = bean.getData();
                GlideUtils.LoadImage(IntegralMallMsgActivity.this, bean.getData().getImg(), imPhoto);
                tvIntegral.setText(mCurBean.getScore());
                tvProductName.setText(mCurBean.getName());
                tvIntroduce.setText(mCurBean.getNote());
                tvTelPhone.setText(mCurBean.getTelphone());
                tvTips.setText(mCurBean.getRemind());
                break;
            case 2:
                if (!StringUtil.isJson(str)) return;
                RequestResultBean resultBean = JSONObject.parseObject(str, RequestResultBean.class);
                // On failure the server's message is shown as received; a null parse result shows
                // nothing.
                if (resultBean != null) {
                    if (resultBean.isSuccess()) {
                        showToast("操作成功");
                    } else {
                        showToast(resultBean.getMsg());
                    }
                }
                break;
        }
    }
}

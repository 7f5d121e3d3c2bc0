/*
 * Builds the shop home screen: a banner carousel, a category grid, a goods grid and a row of three
 * featured images, plus a coupon list that a dialog uses. When the view is created, it sends three
 * requests through the shared HttpRequest singleton: banner, home data and coupons. Each request
 * carries an order code. The answers come back into dataBack, which dispatches on that code: 1
 * coupons, 2 claim coupon, 3 banner, 4 home data, 5 add to cart. Pull-to-refresh repeats the three
 * requests, and the sort buttons request home data again with other filter parameters. mDataBean
 * and mBannerList hold the latest parsed answers, which the click handlers read to pick a target
 * screen and item id.
 */
package com.melverex.kanglishop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.MessageActivity;
import com.melverex.kanglishop.activity.SelectActivity;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.WebActivity;
import com.melverex.kanglishop.activity.my.CheckOkActivity;
import com.melverex.kanglishop.activity.my.CheckingActivity;
import com.melverex.kanglishop.activity.my.MemberActivity;
import com.melverex.kanglishop.adapter.home.HomeCouponAdapter;
import com.melverex.kanglishop.adapter.home.HomeGoodsGridAdapter;
import com.melverex.kanglishop.adapter.home.NewGoodsGridAdapter;
import com.melverex.kanglishop.bean.home.GetCouponBean;
import com.melverex.kanglishop.bean.home.HomeBannerBean;
import com.melverex.kanglishop.bean.home.HomeCouponBean;
import com.melverex.kanglishop.bean.home.HomeDataBean;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.BannerImageLoaderUtil;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.NotScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.im_arrows_type)
    ImageView imArrowsType;
    @BindView(R.id.tv_total_sort)
    TextView tvTotalSort;
    @BindView(R.id.im_arrows_total)
    ImageView imArrowsTotal;
    @BindView(R.id.tv_sale_level)
    TextView tvSaleLevel;
    @BindView(R.id.im_sale_level)
    ImageView imSaleLevel;
    @BindView(R.id.lin_three)
    LinearLayout linThree;
    @BindView(R.id.gridview_new)
    NotScrollGridView gridviewNew;//新分类
    @BindView(R.id.im_message)
    ImageView imMessage;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    Unbinder unbinder;
    @BindView(R.id.grid_goods)
    NotScrollGridView gridGoods;
    @BindView(R.id.iv_home_center_img1)
    ImageView ivHomeCenterImg1;
    @BindView(R.id.iv_home_center_img2)
    ImageView ivHomeCenterImg2;
    @BindView(R.id.iv_home_center_img3)
    ImageView ivHomeCenterImg3;

    /**
     * Not set on any view in this class; it holds the coupon list that onItemClick checks for
     * emptiness and that the claim dialog is given.
     */
    private HomeCouponAdapter homeCouponAdapter;
    private NewGoodsGridAdapter mNewGridAdapter;
    private HomeGoodsGridAdapter mGoodsGridAdapter;
    private List<HomeBannerBean.DataBean> mBannerList;
    /**
     * Latest home-data payload, null until the first order-4 answer parses; the three
     * featured-image click handlers read their item ids from it.
     */
    private HomeDataBean.DataBean mDataBean;

    /**
     * Current sales-volume sort direction, switched between "XLDESC" and "XLASC" by the sales
     * button; starting at "XLDESC" means the first tap asks for "XLASC".
     */
    private String mLevel = "XLDESC";

    /**
     * Inflated once and kept, so later onCreateView calls reuse the same view tree instead of
     * inflating a new one.
     */
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; later calls return the cached root, but binding and all
        // three init steps still run again, so every view creation sends the three requests anew.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home, null);
        }
        // Binding must come before initView, which sets adapters on the bound grids; the returned
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initData();
        initEvent();

        return mRootView;
    }

    private void initView() {
        homeCouponAdapter = new HomeCouponAdapter(this);

        mNewGridAdapter = new NewGoodsGridAdapter(getContext());
        gridviewNew.setAdapter(mNewGridAdapter);

        mGoodsGridAdapter = new HomeGoodsGridAdapter(this);
        gridGoods.setAdapter(mGoodsGridAdapter);
        gridGoods.setFocusable(false);
    }

    private void initData() {
        // Each request carries its own order code (3, 4 and 1), which dataBack uses to route the
        // answer to the matching case.
        requestBanner();
        // Empty strings add none of the optional filters, so the first load sends only pageSize
        // and pageNumber.
        requestDataList("", "", "");
        requestDiscount();
    }

    private void initEvent() {
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes mBannerList, whose order matches the image list built from
                // it in dataBack.
                HomeBannerBean.DataBean bean = mBannerList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("wed_rul", bean.getUrl());
                openActivity(WebActivity.class, bundle);
            }
        });

        // The same three requests as initData, in a different order; the spinner is cleared in the
        // home-data case of dataBack and in finishBack.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestDataList("", "", "");
                requestDiscount();
                requestBanner();
            }
        });
    }

    //获取banner
    public void requestBanner() {
        // The banner request carries no parameters.
        HashMap<String, String> paramsMap = new HashMap<>();
        this.showLoading();
        HttpRequest.getInstance(getContext()).homeBanner(this, paramsMap, 3);
    }

    //获取首页数据
    public void requestDataList(String ZH, String FL, String XL) {
        // Always asks for page 1 with 30 items; each non-empty argument adds one filter. Example:
        // requestDataList("", "", "XLASC") sends pageSize=30, pageNumber=1 and XLASC=XLASC. An XL
        // value other than the two sort codes adds nothing.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageSize", "30");
        paramsMap.put("pageNumber", "1");
        if (!TextUtils.isEmpty(ZH)) {
            paramsMap.put("ZH", ZH);
        }
        if (!TextUtils.isEmpty(FL)) {
            paramsMap.put("FL", FL);
        }
        if (!TextUtils.isEmpty(XL)) {
            if (XL.equals("XLDESC")) {
                paramsMap.put("XLDESC", XL);
            } else if (XL.equals("XLASC")) {
                paramsMap.put("XLASC", XL);
            }
        }
        this.showLoading();
        HttpRequest.getInstance(getContext()).homeDataList(this, paramsMap, 4);
    }

    //优惠券
    public void requestDiscount() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The customer id comes from the stored user info, so this chain expects a user with a
        // customer record.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");

        this.showLoading();
        HttpRequest.getInstance(getContext()).homeDiscountList(this, paramsMap, 1);
    }

    //添加到购物车
    public void onClickAddCar(HomeDataBean.DataBean.GoodsListBean.ListBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // Each tap adds exactly one unit of the goods; the answer is routed to case 5 of dataBack.
        paramsMap.put("goodsId", bean.getId() + "");
        paramsMap.put("count", "1");
        paramsMap.put("customerId", UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
        this.showLoading();
        HttpRequest.getInstance(getContext()).addShopCar(this, paramsMap, 5);
    }

    @Override
    public void dataBack(String json, int order) {
        // The base handler runs first for every answer, before the empty-body check below.
        super.dataBack(json, order);
        // An empty body stops here whatever the order code.
        if (TextUtils.isEmpty(json)) return;
        switch (order) {
            case 4://获取首页数据
                // The spinner is stopped before the JSON and lifecycle checks, so it also stops
                // when the body is rejected.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }

                if (!StringUtil.isJson(json)) return;

                // These checks skip all view updates when the answer arrives after the fragment
                // has no activity, its activity is closing, or it is no longer added.
                if (getActivity() == null) {
                    return;
                }
                if (getActivity().isFinishing()) {
                    return;
                }
                if (!isAdded()) {
                    return;
                }
                HomeDataBean bean = JSONObject.parseObject(json, HomeDataBean.class);
                if (bean != null && bean.getData() != null) {
                    mDataBean = bean.getData();

                    if (mDataBean.getGoodsList() != null && mDataBean.getGoodsList() != null) {
                        mGoodsGridAdapter.setListData(mDataBean.getGoodsList().getList());
                        mGoodsGridAdapter.notifyDataSetChanged();
                    }

                    // The category grid changes only for a non-empty list; an empty one keeps the
                    // previous categories.
                    if (mDataBean.getFgType() != null && mDataBean.getFgType().size() > 0) {
                        mNewGridAdapter.setListData(mDataBean.getFgType());
                        mNewGridAdapter.notifyDataSetChanged();
                    }

                    // The featured row shows only when there are exactly three upkeep items, one
                    // per fixed image view; any other count hides the whole row. The image click
                    // handlers repeat this check.
                    if (mDataBean.getUpkeepList() != null && mDataBean.getUpkeepList().size() == 3) {
                        linThree.setVisibility(View.VISIBLE);
                        // Each URL is the image base plus the first path taken from the item's img
                        // field by setImgPath.
                        GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL
                                + setImgPath(mDataBean.getUpkeepList().get(0).getImg()), ivHomeCenterImg1);
                        GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL
                                + setImgPath(mDataBean.getUpkeepList().get(1).getImg()), ivHomeCenterImg2);
                        GlideUtils.LoadImage(getContext(), BaseUrl.IMAGE_URL
                                + setImgPath(mDataBean.getUpkeepList().get(2).getImg()), ivHomeCenterImg3);
                    } else {
                        linThree.setVisibility(View.GONE);
                    }
                } else {
                    // Reached when the body parses but has no data object.
                    showToast("数据异常");
                }
                break;
            case 3://获取banner
                HomeBannerBean mHomeBannerBean = JSONObject.parseObject(json, HomeBannerBean.class);
                if (mHomeBannerBean != null && mHomeBannerBean.getData() != null
                        && mHomeBannerBean.getData().size() > 0) {
                    // The banner list is replaced only for a non-empty answer; an empty one keeps
                    // the old carousel and click targets.
                    mBannerList = mHomeBannerBean.getData();

                    // The image list is built in the same order as mBannerList, so a carousel
                    // position maps to the matching banner entry.
                    List<String> listimages = new ArrayList<>();
                    for (HomeBannerBean.DataBean dataBean : mBannerList) {
                        listimages.add(dataBean.getImg());
                        initBanner(listimages);
                    }
                }
                break;
            case 2://领取优惠券
                GetCouponBean getCouponBean = JSONObject.parseObject(json, GetCouponBean.class);
                if (getCouponBean != null && getCouponBean.getMsg() != null) {
                    showToast(getCouponBean.getMsg());
                    // After a claim that returns a message, the coupon list is requested again so
                    // the adapter reflects the claim.
                    requestDiscount();
                }
                break;
            case 1://优惠券列表
                // A non-JSON body is ignored. An empty coupon list replaces the adapter's
                // previous data.
                if (!StringUtil.isJson(json)) return;
                HomeCouponBean homeCouponBean = JSONObject.parseObject(json, HomeCouponBean.class);
                // A body without a data object leaves the adapter's earlier coupons in place.
                if (homeCouponBean != null && homeCouponBean.getData() != null) {

                    homeCouponAdapter.setListData(homeCouponBean.getData());
                    homeCouponAdapter.notifyDataSetChanged();
                }
                break;
            case 5://添加购物车
                showReplyToast(json, "添加成功");
                break;
        }
    }

    /**
     * Returns the first entry of the list that StringUtil.stringToList builds from img, or "" when
     * img is empty or gives no entries; in that case the loaded URL is just the image base.
     */
    private String setImgPath(String img) {
        String url = "";
        if (!TextUtils.isEmpty(img)) {
            List<String> stringList = StringUtil.stringToList(img);
            if (stringList != null && stringList.size() > 0) {
                url = stringList.get(0);
            }
        }
        return url;
    }

    private void initBanner(List<String> listimages) {
        // Does nothing once the view is unbound and the banner field is null.
        if (banner == null) return;
        // Circle indicator centred below the images, autoplay every 2000 ms; start() applies these
        // settings and shows the images.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new BannerImageLoaderUtil());
        banner.setImages(listimages);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    @OnClick({R.id.tv_classify, R.id.tv_total_sort, R.id.tv_sale_level})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_classify:
                // The category arrow turns blue and the total arrow black before switching
                // screens.
                imArrowsType.setImageResource(R.mipmap.arrows_down_blue);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);
                //切换到主activity
                ToMainIndexEvent toMainIndexEvent = new ToMainIndexEvent();
                // Posts an event asking the main screen to switch to index 1, then asks the
                // application to go back to its home screen.
                toMainIndexEvent.setIndex(1);
                EventBus.getDefault().post(toMainIndexEvent);
                MyAppLication.getInstance().backToHome();
                break;
            case R.id.tv_total_sort:
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_blue);
                // Sends ZH=true with no sales filter, so this request drops the sales order;
                // mLevel keeps its value for the next sales tap.
                requestDataList("true", "", "");
                break;
            case R.id.tv_sale_level:
                imArrowsType.setImageResource(R.mipmap.arrows_down_black);
                imArrowsTotal.setImageResource(R.mipmap.arrows_down_black);

                // Example: with mLevel "XLDESC", a tap sets "XLASC" and the up icon, and the next
                // tap sets it back; the request always sends the new value.
                if (mLevel.equals("XLDESC")) {
                    mLevel = "XLASC";
                    imSaleLevel.setImageResource(R.mipmap.history_up);
                } else if (mLevel.equals("XLASC")) {
                    mLevel = "XLDESC";
                    imSaleLevel.setImageResource(R.mipmap.history_down);
                }
                requestDataList("", "", mLevel);
                break;
        }
    }

    //领取优惠券
    public void onClickGetDiscount(HomeCouponBean.DataBean bean) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(getContext()).getCustomer().getId());
        paramsMap.put("discountId", "" + bean.getId());
        this.showLoading();
        HttpRequest.getInstance(getContext()).homeGetDiscount(this, paramsMap, 2);
    }

    @OnItemClick(R.id.gridview_new)
    public void onItemClick(int position) {
        // The category code decides the action: "COUPON" opens the claim dialog, and any other
        // code opens a category page.
        HomeDataBean.DataBean.FgTypeBean fgTypeBean = mNewGridAdapter.getItem(position);
        if (fgTypeBean.getCode().equals("COUPON")) {
            // With no coupons loaded, only a toast shows and no dialog opens.
            if (homeCouponAdapter.getListData().size() < 1) {
                showToast("暂无优惠券");
                return;
            }
            DialogUtils.showGetCoppon(getContext(), homeCouponAdapter);
        } else {
            //跳转页面
            Bundle bundle = new Bundle();
            // The category's note becomes the page title and its code the type id.
            bundle.putString("use_title", fgTypeBean.getNote());
            bundle.putString("use_type_id", fgTypeBean.getCode());
            openActivity(ShopClassByHomeActivity.class, bundle);
        }
    }

    @OnItemClick(R.id.grid_goods)
    public void onItemClickGoods(int position) {
        HomeDataBean.DataBean.GoodsListBean.ListBean listBean = mGoodsGridAdapter.getItem(position);

        Intent intent = new Intent(getContext(), ShopMsgActivity.class);
        // The goods id is sent as a string extra under the same key that the featured images use.
        intent.putExtra("shop_msg_datail_id", "" + listBean.getId());
        openActivity(intent);
    }

    @OnClick({R.id.tv_search})
    public void onClickSearch() {
        openActivity(SelectActivity.class);
    }

    @OnClick({R.id.im_message})
    public void onClickMessage() {
        openActivity(MessageActivity.class);
    }

    @OnClick({R.id.iv_home_center_img1})
    public void onClickImg1() {
        // The same exactly-three check as in dataBack, so a tap before data loads, or with another
        // count, does nothing.
        if (mDataBean != null && mDataBean.getUpkeepList() != null && mDataBean.getUpkeepList().size() == 3) {
            Intent intent = new Intent(getContext(), ShopMsgActivity.class);
            intent.putExtra("shop_msg_datail_id", "" + mDataBean.getUpkeepList().get(0).getId());
            openActivity(intent);
        }
    }

    @OnClick({R.id.iv_home_center_img2})
    public void onClickImg2() {
        if (mDataBean != null && mDataBean.getUpkeepList() != null && mDataBean.getUpkeepList().size() == 3) {
            Intent intent = new Intent(getContext(), ShopMsgActivity.class);
            intent.putExtra("shop_msg_datail_id", "" + mDataBean.getUpkeepList().get(1).getId());
            openActivity(intent);
        }
    }

    @OnClick({R.id.iv_home_center_img3})
    public void onClickImg3() {
        if (mDataBean != null && mDataBean.getUpkeepList() != null && mDataBean.getUpkeepList().size() == 3) {
            Intent intent = new Intent(getContext(), ShopMsgActivity.class);
            intent.putExtra("shop_msg_datail_id", "" + mDataBean.getUpkeepList().get(2).getId());
            openActivity(intent);
        }
    }

    @OnClick({2131231000})
    public void onClickMember() {
        // Maps the stored vip_status: "0" opens the application screen, "1" the pending-review
        // screen and "2" the approved screen; any other value does nothing.
        String vip_status = UserInfoManger.getUserInfo(getContext()).getCustomer().getVip_status();
        if (vip_status.equals("0")) {//可申请
            openActivity(MemberActivity.class);
        } else if (vip_status.equals("1")) {//审核中
            openActivity(CheckingActivity.class);
        } else if (vip_status.equals("2")) {//审核通过
            openActivity(CheckOkActivity.class);
        }
    }

    @Override
    public void finishBack() {
        // The refresh spinner is cleared here as well as in the home-data case of dataBack; the
        // null check covers calls made when no view is bound.
        super.finishBack();
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停广告栏轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        // Paired with the stop in onPause, so the carousel moves only while the fragment is
        // resumed.
        super.onResume();
        //设置开始广告栏轮播
        banner.startAutoPlay();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; mRootView stays cached for the next onCreateView to
        // reuse and bind again.
        unbinder.unbind();
    }
}

/*
 * Shows one product's detail (image banner, activity label, specification tags, stock, sales,
 * shipping fee and three quantity price tiers) and turns the chosen specification and quantity
 * into an order. The product arrives as a sticky GoodsDetailBean.DataBean through onEvent, which
 * stores it in mCurGoodsBean and redraws the views through setData. setData also runs from
 * initView, so whichever of the two runs last paints the views. Tag clicks set mCurCpNorms and the
 * minus and plus views edit the quantity text. onClickBuy reads both, picks the tier price, posts
 * a sticky OrderGenerateBean2 and then opens GoodsBuySureActivity.
 */
package com.melverex.kanglishop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.ZoomImageViewPagerActivity;
import com.melverex.kanglishop.bean.order.OrderGenerateBean1;
import com.melverex.kanglishop.bean.order.OrderGenerateBean2;
import com.melverex.kanglishop.bean.shop.GoodsDetailBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.BannerImageLoaderUtil;
import com.melverex.kanglishop.util.JumpUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopClassShopFragment extends BaseFragment {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_stock_blue)
    TextView tvShopStockBlue;
    @BindView(R.id.tv_shop_sale_num)
    TextView tvShopSaleNum;
    @BindView(R.id.tv_express_price)
    TextView tvExpressPrice;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.id_tag_flow_size)
    TagFlowLayout idTagFlowSize;
    @BindView(R.id.tv_shop_stock_gray)
    TextView tvShopStockGray;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.edt_num)
    EditText edtNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.scrollView_root)
    ScrollView scrollViewRoot;
    Unbinder unbinder;
    /**
     * Kept after the view is destroyed, so a later onCreateView reuses the same inflated layout
     * instead of inflating it again.
     */
    private View mRootView;
    private LayoutInflater mInflater;
    /**
     * Holds the specification strings shown as tags. The tag click listener indexes into this
     * list, so it must stay in step with the adapter that setIdTagFlowData builds from it.
     */
    private List<String> goodsSize = new ArrayList<>();
    /**
     * Holds the image paths for the banner; a banner click also hands the whole list to the zoom
     * screen.
     */
    private List<String> imgPath = new ArrayList<>();
    /**
     * An empty string means no specification is chosen, and onClickBuy stops while it is empty.
     */
    private String mCurCpNorms = "";  //产品规格
    /**
     * Set only by onEvent. While it is null, setData draws nothing and onClickBuy does nothing
     * after its input checks.
     */
    private GoodsDetailBean.DataBean mCurGoodsBean;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shop_old_price)
    TextView tvShopOldPrice;
    @BindView(R.id.tv_price_one)
    TextView tvPriceOne;
    @BindView(R.id.tv_price_two)
    TextView tvPriceTwo;
    @BindView(R.id.tv_price_three)
    TextView tvPriceThree;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (mRootView == null)
            mRootView = inflater.inflate(R.layout.fragment_shop_class_shop, null);
        // Binding comes before registration, so tvDiscount is already non-null if EventBus
        // delivers a stored sticky product event during register. onEvent can then call setData
        // straight away.
        unbinder = ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        return mRootView;
    }


    private void initView() {
        mInflater = LayoutInflater.from(getContext());
        setData();
    }

    private void initEvent() {
        idTagFlowSize.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping the chosen specification again clears the choice, and tapping another
                // one replaces it, so at most one specification is held. Example: with "L" chosen,
                // tapping "L" gives "" and then tapping "M" gives "M".
                if (mCurCpNorms.equals(goodsSize.get(position))) {
                    mCurCpNorms = "";
                } else {
                    mCurCpNorms = goodsSize.get(position);
                }
                return true;
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsDetailBean.DataBean bean) {
        // A null event is ignored. When the views are not bound (tvDiscount is null before bind or
        // after unbind), the bean is still kept, and setData from initView paints it once the view
        // exists.
        if (bean != null) {
            mCurGoodsBean = bean;
            if (tvDiscount != null)
                setData();
        }
    }

    public void onClickBuy() {
        String num = edtNum.getText().toString().trim();
        // Only an empty field or the exact text "0" is turned away here; any other text goes on to
        // the specification check.
        if (TextUtils.isEmpty(num) || num.equals("0")) {
            showToast("请输入购买数量");
            return;
        }

        if (TextUtils.isEmpty(mCurCpNorms)) {
            showToast("请选择产品规格");
            return;
        }

        // Stays 0 if none of the tier conditions below holds.
        double mCurPrice = 0;
        if (mCurGoodsBean != null) {
            // VIP users get the tier's vip price and everyone else gets its ural price.
            boolean isVip = UserInfoManger.getUserInfo(getContext()).getCustomer().isIsVip();
            int countNum = StringUtil.StringToInteger(num);
            // The tiers are 1 to small_section, small_section+1 to big_section, and above
            // big_section, the same bounds printed in tvPriceOne to tvPriceThree. Example: with
            // small_section 10 and big_section 50, a count of 25 falls in the middle tier, so a
            // VIP pays getMidlle_vip_price per unit.
            if (countNum >= 1 && countNum <= mCurGoodsBean.getSmall_section()) {
                //小价格
                if (isVip) {
                    mCurPrice = mCurGoodsBean.getSmall_vip_price();
                } else {
                    mCurPrice = mCurGoodsBean.getSmall_ural_price();
                }
            } else if (countNum > mCurGoodsBean.getSmall_section() && countNum <= mCurGoodsBean.getBig_section()) {
                //中价格
                if (isVip) {
                    mCurPrice = mCurGoodsBean.getMidlle_vip_price();
                } else {
                    mCurPrice = mCurGoodsBean.getMidlle_ural_price();
                }
            } else if (countNum > mCurGoodsBean.getBig_section()) {
                //大价格
                if (isVip) {
                    mCurPrice = mCurGoodsBean.getBig_vip_price();
                } else {
                    mCurPrice = mCurGoodsBean.getBig_ural_price();
                }
            }
            // The total is unit price times count, e.g. 25 × 4.0 = 100.0, and it is stored as text
            // through setTotalMoney.
            double resultPrice = countNum * mCurPrice;
            // The order payload is a JSON array holding one item built from the current product,
            // the chosen specification and the count.
            ArrayList<OrderGenerateBean1> tempList = new ArrayList<>();
            OrderGenerateBean1 oneItem = new OrderGenerateBean1();
            oneItem.setPrice(mCurPrice + "");
            oneItem.setName(mCurGoodsBean.getName());
            oneItem.setCount(countNum + "");
            oneItem.setImg(mCurGoodsBean.getImg());
            oneItem.setId(mCurGoodsBean.getId() + "");
            oneItem.setCp_norms(mCurCpNorms);
            tempList.add(oneItem);

            if (tempList.size() > 0) {
                OrderGenerateBean2 resultBean = new OrderGenerateBean2();
                resultBean.setCustomerId(UserInfoManger.getUserInfo(getContext()).getCustomer().getId() + "");
                resultBean.setTotalMoney(resultPrice + "");
                String jsonStr = JSONObject.toJSONString(tempList);
                resultBean.setJsonStr(jsonStr);

                // A sticky post stays held by EventBus after posting, so a subscriber that
                // registers later can still receive the order.
                EventBus.getDefault().postSticky(resultBean);
                openActivity(GoodsBuySureActivity.class);
            }
        }
    }

    private void setData() {
        if (mCurGoodsBean != null) {
            //展示图片
            if (!TextUtils.isEmpty(mCurGoodsBean.getImg())) {
                // StringUtil.stringToList splits the image string into paths. When the string is
                // empty, the old paths and the banner are left as they were.
                imgPath.clear();
                imgPath.addAll(StringUtil.stringToList(mCurGoodsBean.getImg()));
                initBanner();
            }

            //活动
            List<GoodsDetailBean.DataBean.ActivitysBean> activityBeenList = mCurGoodsBean.getActivitys();
            // The discount label is shown only when the product's activity_id equals the id of one
            // of its activitys; if several match, the last one's name stays.
            if (activityBeenList != null && activityBeenList.size() > 0 && activityBeenList.get(0) != null) {
                if (!TextUtils.isEmpty(mCurGoodsBean.getActivity_id())) {
                    for (GoodsDetailBean.DataBean.ActivitysBean bean : activityBeenList) {
                        if (bean.getId().equals(mCurGoodsBean.getActivity_id())) {
                            tvDiscount.setVisibility(View.VISIBLE);
                            tvDiscount.setText(bean.getName());
                        }
                    }
                }
            }
            //产品规格
            goodsSize.clear();
            if (!TextUtils.isEmpty(mCurGoodsBean.getCp_norms())) {
                goodsSize.addAll(StringUtil.stringToList(mCurGoodsBean.getCp_norms()));
            }
            setIdTagFlowData();

            tvShopName.setText(mCurGoodsBean.getName());  //产品名称
            // Stock is shown twice, over the image and lower down, with the same save_count
            // format.
            tvShopStockBlue.setText(String.format(getContext().getResources().getString(R.string.save_count), mCurGoodsBean.getCount())); //图片上库存
            tvShopStockGray.setText(String.format(getContext().getResources().getString(R.string.save_count), mCurGoodsBean.getCount())); //下面库存
            tvShopSaleNum.setText(String.format(getContext().getResources().getString(R.string.sale_count), mCurGoodsBean.getSale_count()));  //销量
            tvExpressPrice.setText(String.format(getContext().getResources().getString(R.string.express_money), mCurGoodsBean.getSendMoney())); //快递费
            tvShopOldPrice.setText("¥" + mCurGoodsBean.getSmallPrice() + "-" + mCurGoodsBean.getBigPrice());  //原价

            // The three rows print the bounds that onClickBuy uses. With small_section 10 and
            // big_section 50 they read 1 - 10, 11 - 50 and 51 and above.
            tvPriceOne.setText("购买数量 : 1 - " + mCurGoodsBean.getSmall_section() + "   零售价:" + mCurGoodsBean.getSmall_ural_price() + "   采购价:" + mCurGoodsBean.getSmall_vip_price());
            tvPriceTwo.setText("购买数量 : " + (mCurGoodsBean.getSmall_section() + 1) + " - " + mCurGoodsBean.getBig_section() + "   零售价:" + mCurGoodsBean.getMidlle_ural_price() + "   采购价:" + mCurGoodsBean.getMidlle_vip_price());
            tvPriceThree.setText("购买数量 : " + (mCurGoodsBean.getBig_section() + 1) + "及以上   零售价:" + mCurGoodsBean.getBig_ural_price() + "   采购价:" + mCurGoodsBean.getBig_vip_price());
        }
    }

    @OnClick({R.id.tv_reduce, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reduce:
                // Decrement only happens above 0, so this button never takes the value below 0.
                int num = StringUtil.StringToInteger(edtNum.getText().toString().trim());
                if (num > 0) {
                    num -= 1;
                    edtNum.setText(num + "");
                }
                break;

            case R.id.tv_add:
                // Increment has no upper bound here; the count is not compared with stock.
                int num1 = StringUtil.StringToInteger(edtNum.getText().toString().trim());
                num1 += 1;
                edtNum.setText(num1 + "");
                break;
        }
    }

    private void initBanner() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoaderUtil());
        //设置图片资源
        banner.setImages(imgPath);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The zoom screen gets the whole path list plus the tapped position, passed as a
                // string in the map. The cast to Serializable works because imgPath is an
                // ArrayList.
                HashMap<String, String> map = new HashMap<>();
                map.put("position", position + "");
                JumpUtils.jumpto(getActivity(), ZoomImageViewPagerActivity.class, (Serializable) imgPath, map);
            }
        });
        //设置banner动画效果
        banner.isAutoPlay(false);
        // Autoplay is off, so the images do not advance on their own.
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置指示符的位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    private void setIdTagFlowData() {
        if (goodsSize != null) {
            //绑定数据
            idTagFlowSize.setAdapter(new TagAdapter<String>(goodsSize) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is inflated against idTagFlowSize without attaching, so the tag
                    // layout's parameters apply. Blank entries are still created but set to GONE,
                    // so they take no space while positions still line up with goodsSize.
                    TextView ck = (TextView) mInflater.inflate(R.layout.view_tag_flow, idTagFlowSize, false);
                    ck.setText(s);
                    if (TextUtils.isEmpty(s)) {
                        ck.setVisibility(View.GONE);
                    }
                    return ck;
                }
            });
        }
    }

    /**
     * Returns the current specification, which is empty when none is chosen.
     */
    public String getCurCpNorms() {
        return mCurCpNorms;
    }

    /**
     * Returns the raw trimmed quantity text without validating it. edtNum is null after unbind, so
     * this only works while the view exists.
     */
    public String getCurCount() {
        return edtNum.getText().toString().trim();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here balances the register in onCreateView, so a recreated view does not
        // register the same subscriber twice, which EventBus rejects.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}

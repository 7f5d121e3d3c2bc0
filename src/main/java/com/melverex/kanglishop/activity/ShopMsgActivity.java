/*
 * Shows one product in three swipeable pages (product, reviews, details) above a bottom bar for
 * favourite, chat, cart, shop, buy and add-to-cart. The product id comes from the launching intent
 * under SHOP_ID. On creation the activity requests the product detail and the cart list, and each
 * request passes an integer code (1 to 5) that dataBack switches on to handle the reply. The
 * detail reply sets the favourite icon, goes to EventBus as a sticky event for the pages, and
 * triggers a visit record. Buying and adding to the cart read the chosen spec and count from the
 * product page fragment, so initTab must run before either.
 */
package com.melverex.kanglishop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.my_ui.SkipUtil;
import com.melverex.kanglishop.MyAppLication;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.home.CollectionResultBean;
import com.melverex.kanglishop.bean.shop.GoodsDetailBean;
import com.melverex.kanglishop.bean.shop.ShopCarBean;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.fragment.ShopClassEvaluateFragment;
import com.melverex.kanglishop.fragment.ShopClassMsgFragment;
import com.melverex.kanglishop.fragment.ShopClassShopFragment;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopMsgActivity extends BaseActivity {


    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.im_service)
    ImageView imService;
    @BindView(R.id.im_shop_car)
    ImageView imShopCar;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_add_shop_car)
    TextView tvAddShopCar;
    @BindView(R.id.im_collection)
    ImageView imCollection;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.lin_collection)
    LinearLayout linCollection;
    @BindView(R.id.tv_red_dot)
    TextView tvRedDot;

    /**
     * Titles are looked up by page position, so their order must match the order in which initTab
     * adds the fragments.
     */
    public static final String[] tabTitles = new String[]{"商品", "评价", "详情"};
    private List<Fragment> mFragmentList = null;
    /**
     * Page selected when the pager is first set up; 0 is the product page.
     */
    private int mCurViewPagerPos = 0;
    /**
     * Intent extra key for the product id; if callers omit it, getStringExtra returns null and
     * initView skips the detail request.
     */
    public static final String SHOP_ID = "shop_msg_datail_id";
    private String mShopID = "";
    /**
     * Set only from a detail reply (code 1).
     */
    private boolean mIsCollection;

    private ShopClassShopFragment shopClassShopFragment;
    private ShopClassEvaluateFragment shopClassEvaluateFragment;
    private ShopClassMsgFragment msgFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_msg);
        // Views must be bound before initView, because initTab configures tablayout and viewPage.
        ButterKnife.bind(this);
        initView();
        requestShopCarList();
    }

    private void initView() {
        // initTab creates the fragments, so it must run before setmShopID, which would otherwise
        // be called on a null field.
        initTab();
        mShopID = getIntent().getStringExtra(SHOP_ID);
        // With no id, no detail request is made, and the favourite and add-to-cart clicks show a
        // toast instead of sending anything.
        if(!TextUtils.isEmpty(mShopID)){
            shopClassEvaluateFragment.setmShopID(mShopID);
            requestData(mShopID);
        }
    }

    /**
     * Sends the product id with the current customer's id; the reply reaches dataBack with code 1.
     */
    private void requestData(String mShopID) {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("id",mShopID);
        paramsMap.put("customerId",""+ UserInfoManger.getUserInfo(this).getCustomer().getId());
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).goodsDetailMsg(this,paramsMap,1);
    }

    /**
     * 添加访问记录
     * @param goodsId
     */
    private void addVisit(String goodsId){
            // Called only after a detail reply that has data, using the id from that reply; the
            // code 4 reply is ignored in dataBack.
            HashMap<String,String> paramsMap = new HashMap<>();
            paramsMap.put("customerId",""+ UserInfoManger.getUserInfo(this).getCustomer().getId());
            paramsMap.put("goodsId", goodsId);
            HttpRequest.getInstance(getApplicationContext()).addVisit(this,paramsMap,4);
    }

    /**
     * Refreshes the cart badge; runs at startup and again after every add-to-cart reply, and its
     * reply is handled as code 5.
     */
    private void requestShopCarList(){
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("customerId",""+ UserInfoManger.getUserInfo(this).getCustomer().getId());
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).shopCarList(this,paramsMap,5);
    }

    @OnClick(R.id.im_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.lin_collection)
    public void onClickCollection() {
        // The icon is not changed here; case 2 of dataBack sets it from the server's reply.
        if(!TextUtils.isEmpty(mShopID)){
            HashMap<String,String> paramsMap = new HashMap<>();
            paramsMap.put("goodsId",mShopID);
            paramsMap.put("customerId",""+ UserInfoManger.getUserInfo(this).getCustomer().getId());
            showLoading();
            HttpRequest.getInstance(getApplicationContext()).addCollection(this,paramsMap,2);
        }else {showToast("未找到商品信息");}
    }

    @OnClick(R.id.im_service)
    public void onClickServices() {
        // Fixed chat target passed to SkipUtil.openChart, so every product opens the same
        // conversation.
        String targetId = "10000000000";
        SkipUtil.openChart(ShopMsgActivity.this, targetId);
    }

    @OnClick(R.id.im_shop_car)
    public void onClickShopCar() {
        // Index 2 is posted on the default EventBus before the application's backToHome is called.
        ToMainIndexEvent event = new ToMainIndexEvent();
        event.setIndex(2);
        EventBus.getDefault().post(event);

        MyAppLication.getInstance().backToHome();
    }

    @OnClick(R.id.tv_buy)
    public void onClickBuy() {
        // The product page fragment handles the purchase, since it holds the selected spec and
        // quantity.
        shopClassShopFragment.onClickBuy();

    }
    @OnClick(R.id.tv_dianpu)
    public void onClickBuydianpu() {
        // Opens DianPuDetailsActivity with no extras; neither the product id nor any shop id is
        // passed.
        Intent intent=new Intent(ShopMsgActivity.this,DianPuDetailsActivity.class);
        startActivity(intent);

    }


    @OnClick(R.id.tv_add_shop_car)
    public void onClick() {
        // Checks run in order (product id, spec, count), and the first failure shows a toast
        // without sending a request; a count must be non-empty and not exactly "0".
        if(!TextUtils.isEmpty(mShopID)){
            String norms = shopClassShopFragment.getCurCpNorms();
            if(TextUtils.isEmpty(norms)){
                showToast("请选择商品规格");
                return;
            }
            String count = shopClassShopFragment.getCurCount();
            if(TextUtils.isEmpty(count)||count.equals("0")){
                showToast("请添加商品数量");
                return;
            }
            HashMap<String,String> paramsMap = new HashMap<>();
            paramsMap.put("goodsId",mShopID);
            paramsMap.put("count",count);
            paramsMap.put("cp_norms",norms);
            paramsMap.put("customerId",""+ UserInfoManger.getUserInfo(this).getCustomer().getId());
            // The code 3 reply is handled in dataBack, which then fetches the cart list again.
            HttpRequest.getInstance(getApplicationContext()).addShopCar(this,paramsMap,3);
        }else {showToast("未找到商品信息");}
    }

    @Override
    public void dataBack(String data, int backCode) {
        // Superclass handling runs first; after it, an empty or null reply is ignored for every
        // code.
        super.dataBack(data, backCode);
        if(TextUtils.isEmpty(data))
            return;
        switch (backCode){
            case 1:
                // A reply that is not JSON is dropped with no toast.
                if(!StringUtil.isJson(data))
                    return;
                GoodsDetailBean bean = JSONObject.parseObject(data,GoodsDetailBean.class);
                if(bean != null&&bean.getData()!=null){
                    // For example, isIsCollect true shows the collection icon, and false shows
                    // not_collection.
                    mIsCollection = bean.getData().isIsCollect();
                    if(mIsCollection){
                        imCollection.setImageResource(R.mipmap.collection);
                    }else {
                        imCollection.setImageResource(R.mipmap.not_collection);
                    }
                    // Sticky, so page fragments that subscribe after this reply still receive the
                    // detail object.
                    EventBus.getDefault().postSticky(bean.getData());
                    addVisit(""+bean.getData().getId());
                }
                else showToast("没有获取到数据哦！");
                break;
            case 2:
                if(!StringUtil.isJson(data))
                    return;
                CollectionResultBean resultBean = JSONObject.parseObject(data,CollectionResultBean.class);
                // A success flag of true shows the favourite icon and false shows the unfavourited
                // one; a null result leaves the icon as it was.
                if(resultBean != null){
                    if(resultBean.isSuccess()){
                        imCollection.setImageResource(R.mipmap.collection);
                    }else{
                        imCollection.setImageResource(R.mipmap.not_collection);
                    }
                }
                break;
            case 3:
                // A reply with success false shows its msg; any other non-empty response counts as
                // success. The badge is refreshed from the server instead of being incremented
                // locally.
                requestShopCarList();
                showReplyToast(data, "添加成功");
                break;
            case 4:
                break;
            case 5:
                if(!StringUtil.isJson(data))
                    return;
                ShopCarBean carBean = JSONObject.parseObject(data,ShopCarBean.class);
                // The badge shows the number of entries in the data list; for example, three
                // entries show "3". A null bean, a null list or an empty list hides it.
                if(carBean != null&&carBean.getData()!=null&&carBean.getData().size()>0){
                    tvRedDot.setVisibility(View.VISIBLE);
                    tvRedDot.setText(""+carBean.getData().size());
                }else{
                    tvRedDot.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void initTab() {
        shopClassShopFragment = new ShopClassShopFragment();
        shopClassEvaluateFragment = new ShopClassEvaluateFragment();
        msgFragment = new ShopClassMsgFragment();

        // The tabs take their labels from the adapter's getPageTitle once the adapter is set.
        tablayout.setupWithViewPager(viewPage);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(shopClassShopFragment);
        mFragmentList.add(shopClassEvaluateFragment);
        mFragmentList.add(msgFragment);

        // A limit of 2 for three pages keeps every fragment alive while swiping between them.
        viewPage.setOffscreenPageLimit(mFragmentList.size() - 1);
        viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances created above, so this activity's fragment fields refer to
                // the pages shown.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes tabTitles directly, so getCount and the array length must agree.
                return tabTitles[position];
            }
        });
        viewPage.setCurrentItem(mCurViewPagerPos);
    }


    @Override
    public void onBackPressed() {
        // Defers entirely to the superclass.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

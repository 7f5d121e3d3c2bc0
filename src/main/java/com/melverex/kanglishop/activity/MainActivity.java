/*
 * Hosts five tab fragments in one container, plus a floating button that opens a chat with a
 * contact phone picked from the server's list. A tab change reaches checked either from the radio
 * group listener or from a ToMainIndexEvent that checks a radio button. switchFragment then adds
 * the target fragment the first time and afterwards only shows and hides fragments that were
 * already added, so each tab keeps its state. On every resume the contact list is fetched again,
 * and dataBack picks the phone the floating button uses. At creation the user is also registered
 * with the chat SDK, which falls back to sign-in on one error code.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.my_ui.EaseUiLoginResult;
import com.hyphenate.easeui.my_ui.EsaeUiLogin;
import com.hyphenate.easeui.my_ui.SkipUtil;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.bean.my.TimelyContractBean;
import com.melverex.kanglishop.eventbus.ToMainIndexEvent;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.melverex.kanglishop.fragment.MyFragment;
import com.melverex.kanglishop.fragment.OrderFragment;
import com.melverex.kanglishop.fragment.ShopCarFragment;
import com.melverex.kanglishop.fragment.TypeFragment;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.FragmentUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.view.DragFloatActionButton;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {


    @BindView(R.id.rbtn_home)
    RadioButton rbtnHome;
    @BindView(R.id.rbtn_type)
    RadioButton rbtnType;
    @BindView(R.id.rbtn_shop)
    RadioButton rbtnShop;
    @BindView(R.id.rbtn_my)
    RadioButton rbtnMy;
    @BindView(R.id.mRadioGroup_main)
    RadioGroup mRadioGroupMain;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rbtn_order)
    RadioButton rbtnOrder;
    @BindView(R.id.float_btn)
    DragFloatActionButton floatBtn;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_right)
    TextView tvRight;


    /**
     * Static, so every MainActivity instance shares it and it outlives this one; checked stores
     * the radio button id of the tab selected last.
     */
    public static int lastCheckId;
    /**
     * Built once in initFragment; positions match those used by checkedHome through checkedMy and
     * by onEvent: 0 home, 1 type, 2 shop car, 3 order, 4 my.
     */
    private Fragment[] fragmentArray;
    private FragmentManager fm;
    private int mCheckedIndex = 0;
    /**
     * Fragment now shown; null until the first checked call, which makes switchFragment add the
     * first tab without hiding anything.
     */
    private Fragment currFragment;
    private Fragment toFragment;
    /**
     * Phone chosen in dataBack; while it is empty the floating button shows a toast instead of
     * opening a chat.
     */
    private String mContract;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        JPushInterface.onResume(this);
        // Pairs with the unregister in onDestroy; onEvent receives events only between the two.
        EventBus.getDefault().register(this);
        // initView runs before initEvent, so checkedHome shows the first tab directly rather than
        // through the radio group listener attached afterwards.
        initView();
        initEvent();
        signEaseUi();
    }

    private void initView() {
        rlTitleLay.setVisibility(View.GONE);
        initFragment();
        checkedHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the contact phone is refreshed each time, not
        // only at start.
        requestCallPhone();
    }

    private void initEvent() {
        // Fires only when the checked button changes, so tapping the tab already selected does
        // nothing; onEvent reaches this listener by calling setChecked.
        mRadioGroupMain.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_home:
                    checkedHome();
                    break;
                case R.id.rbtn_type:
                    checkedType();
                    break;
                case R.id.rbtn_shop:
                    checkedShop();
                    break;
                case R.id.rbtn_order:
                    checkedOrder();
                    break;
                case R.id.rbtn_my:
                    checkedMy();
                    break;
            }
        });
    }

    private void requestCallPhone() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        showLoading();
        // Flag 1 routes the reply to the contact-list branch of dataBack.
        HttpRequest.getInstance(this).getCallPhone(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String data, int flag) {
        super.dataBack(data, flag);
        if (data == null) {
            return;
        }
        switch (flag) {
            case 1:
                if (!StringUtil.isJson(data)) {
                    return;
                }
                TimelyContractBean bean = JSONObject.parseObject(data, TimelyContractBean.class);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    // With one entry, its phone is used unless it is unnamed or named "总部电话".
                    // With two entries, the last named one not so named wins. With three or more,
                    // or when nothing matches, mContract keeps its previous value.
                    if (bean.getData().size() == 1) {
                        String name = bean.getData().get(0).getNAME();
                        if (!TextUtils.isEmpty(name) && !name.equals("总部电话")) {
                            mContract = bean.getData().get(0).getPhone();
                        }
                    } else if (bean.getData().size() == 2) {
                        for (TimelyContractBean.DataBean temp : bean.getData()) {
                            if (!TextUtils.isEmpty(temp.getNAME()) && !temp.getNAME().equals("总部电话")) {
                                mContract = temp.getPhone();
                            }
                        }
                    }
                }
                break;
        }
    }

    @OnClick(R.id.float_btn)
    public void onClickFloatBtn() {
        if (!TextUtils.isEmpty(mContract)) {
            SkipUtil.openChart(this, mContract);
        } else {
            showToast("没有找到业务员");
        }
    }


    private void signEaseUi() {
        UserBean.DataBean bean = UserInfoManger.getUserInfo(this);
        // The chat account id is "us" followed by the customer's phone, paired with the stored app
        // password.
        EsaeUiLogin.signUp(this, "us" + bean.getCustomer().getPhone(), UserInfoManger.getUserPwd(this), new EaseUiLoginResult() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String msg) {
                // Only error 203 leads to signIn with the same account and password; every other
                // failure, and both success callbacks, are ignored.
                if (code == 203) {
                    EsaeUiLogin.signIn(MainActivity.this, "us" + bean.getCustomer().getPhone(), UserInfoManger.getUserPwd(MainActivity.this), new EaseUiLoginResult() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToMainIndexEvent event) {
        // Indexes outside 0 to 4 are ignored; a valid one checks its radio button, and the group
        // listener then switches the fragment.
        if (event != null) {
            int pos = event.getIndex();
            switch (pos) {
                case 0:
                    rbtnHome.setChecked(true);
                    break;
                case 1:
                    rbtnType.setChecked(true);
                    break;
                case 2:
                    rbtnShop.setChecked(true);
                    break;
                case 3:
                    rbtnOrder.setChecked(true);
                    break;
                case 4:
                    rbtnMy.setChecked(true);
                    break;
            }
        }
    }

    private void initFragment() {
        fragmentArray = new Fragment[]{new HomeFragment(), new TypeFragment(), new ShopCarFragment(), new OrderFragment(), new MyFragment()};
        fm = getSupportFragmentManager();
        // Tabs restored after a recreation would stay shown under the new ones.
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == R.id.fl_container) fm.beginTransaction().remove(f).commitNowAllowingStateLoss();
        }
    }

    private void checkedHome() {
        mCheckedIndex = 0;
        checked(R.id.rbtn_home, mCheckedIndex);
    }

    private void checkedType() {
        mCheckedIndex = 1;
        checked(R.id.rbtn_type, mCheckedIndex);
    }

    private void checkedShop() {
        mCheckedIndex = 2;
        checked(R.id.rbtn_shop, mCheckedIndex);
    }

    private void checkedOrder() {
        mCheckedIndex = 3;
        checked(R.id.rbtn_order, mCheckedIndex);
    }

    private void checkedMy() {
        mCheckedIndex = 4;
        checked(R.id.rbtn_my, mCheckedIndex);
    }

    /**
     * 根据传入的index参数来设置选中的fragment。
     */
    private void checked(int id, int index) {
        // Written before switching, so lastCheckId names the requested tab even when
        // switchFragment returns early.
        MainActivity.lastCheckId = id;
        toFragment = fragmentArray[index];
        switchFragment(currFragment, toFragment);
        currFragment = toFragment;
    }

    public void switchFragment(Fragment from, Fragment to) {
        // Reselecting the current tab is a no-op, so nothing is hidden or added again.
        if (from == to) {
            return;
        }
        if (to == null) {
            return;
        }
        // Example: the first move from home to type hides home and adds type to fl_container;
        // going back to home later only calls showHide, so neither fragment is recreated.
        if (!to.isAdded()) {
            if (from != null) {
                FragmentUtils.hide(from);
            }
            FragmentUtils.add(fm, toFragment, R.id.fl_container);
        } else {
            if (from != null) {
                FragmentUtils.showHide(to, from);
            } else {
                FragmentUtils.show(to);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops every sticky event held by the default bus, not only those meant for this screen.
        EventBus.getDefault().removeAllStickyEvents();
    }
}

/*
 * Shows the signed-in customer's points balance and a grid of items that can be redeemed with
 * points, reloading both from the server each time the screen comes to the foreground. onCreate
 * binds the views and attaches an empty adapter to the grid. onResume calls requestIntegralList,
 * which sends the customer id with request tag 1. The base class then calls dataBack, which fills
 * in the balance and shows either the grid or the error layout.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.IntegralMallAdapter;
import com.melverex.kanglishop.bean.my.IntegralMallBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

/**
 * 我的积分
 */
public class IntegralMallActivity extends BaseActivity {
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
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.grid_integral)
    GridView gridIntegral;
    /**
     * Created once in initView and reused; each successful reply hands it a new list through
     * setListData.
     */
    private IntegralMallAdapter mallAdapter;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;
    @BindView(R.id.lin_error)
    LinearLayout linError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall);
        ButterKnife.bind(this);
        initView();
        initEvent();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the balance and the list whenever the
        // user returns, so a balance changed on another screen is shown on return.
        requestIntegralList();
    }

    private void initView() {
        tvTitle.setText("我的积分");
        mallAdapter = new IntegralMallAdapter(this);
        gridIntegral.setAdapter(mallAdapter);
    }

    private void initEvent() {

    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    public void requestIntegralList() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        showLoading();
        // The trailing 1 is the tag that dataBack switches on to recognise this reply.
        HttpRequest.getInstance(getApplicationContext()).integralMallList(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // A null body is ignored without any message. In case 1 a body that is not JSON is also
        // dropped silently, while parsed JSON without a data object shows a toast.
        if (str == null) return;
        switch (order) {
            case 1:
                if (!StringUtil.isJson(str)) return;
                IntegralMallBean bean = JSONObject.parseObject(str, IntegralMallBean.class);
                if (bean == null || bean.getData() == null) {
                    showToast("数据异常");
                    return;
                }
                tvMyIntegral.setText(bean.getData().getScore());
                // A null or empty list hides the grid and shows the error layout instead, so an
                // empty grid is never shown; the balance above is still updated first.
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    gridIntegral.setVisibility(View.VISIBLE);
                    linError.setVisibility(View.GONE);
                    mallAdapter.setListData(bean.getData().getList());
                    mallAdapter.notifyDataSetChanged();
                } else {
                    gridIntegral.setVisibility(View.GONE);
                    linError.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}

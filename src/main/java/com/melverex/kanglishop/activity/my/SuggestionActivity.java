/*
 * Lets the logged-in customer send a text suggestion. The commit click trims the input, rejects an
 * empty one with a toast, and posts it along with the customer id as request order 1. When
 * dataBack receives a non-null reply for that order, it thanks the user and clears the input box.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

/**
 * 描    述：意见反馈
 */

public class SuggestionActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;//后退
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_right)
    TextView tvRight;//右边文字
    @BindView(R.id.im_right)
    ImageView imRight;//右边图标
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;//根布局
    @BindView(R.id.edt_suggest)
    EditText edtSuggest;//意见反馈内容
    @BindView(R.id.tv_commit)
    TextView tvCommit;//提交按钮

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    private void initView() {
        tvTitle.setText("意见反馈");
    }

    private void initEvent() {
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    //提交信息
    @OnClick(R.id.tv_commit)
    public void onClickCommit() {

        // Trimming means input made only of spaces counts as empty and is rejected.
        String suggest = edtSuggest.getText().toString().trim();

        if (TextUtils.isEmpty(suggest)) {

            showToast("请输入您的建议");
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();

        // Concatenation turns the numeric id into the String the params map needs.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("suggest", suggest);

        // The loading indicator is shown only after validation passes, so a rejected empty input
        // never shows it.
        showLoading();

        HttpRequest.getInstance(getApplicationContext()).suggestion(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String data, int order) {
        super.dataBack(data, order);
        // Any non-null reply, including an empty one, counts as success for order 1. The typed
        // text stays in the box until such a reply arrives.
        if (data == null) {
            return;
        }

        if(order == 1){
            showToast("感谢您的宝贵意见");
            edtSuggest.setText("");
        }
    }
}

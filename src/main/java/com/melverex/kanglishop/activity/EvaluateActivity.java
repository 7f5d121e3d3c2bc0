/*
 * Lets the user rate a purchased item and write a review, then submits it. The order and goods ids
 * come from the launching intent's extras, and a rating-bar listener keeps mRating current.
 * onClickCommit checks the ids, text and rating, then sends them with the customer id under
 * request code 1. dataBack shows a confirmation and clears the text box on any non-empty reply for
 * that code.
 */
package com.melverex.kanglishop.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;

import java.util.HashMap;

/**
 * 评价界面
 */
public class EvaluateActivity extends BaseActivity {

    /**
     * Extra keys that callers must use when putting the ids into the launching intent.
     */
    public static final String GOODS_ID = "evaluate_goods_id";
    public static final String ORDER_ID = "evaluate_order_id";

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.ratbar_score)
    RatingBar ratbarScore;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_click_commit)
    TextView tvClickCommit;

    private String goodsId = "";
    private String orderId = "";
    /**
     * Starts at 5, so a submit without any rating change sends level 5.
     */
    private int mRating = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("评价");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString returns null for a missing key; TextUtils.isEmpty treats null as empty, so
            // the check in onClickCommit catches it.
            orderId = bundle.getString(ORDER_ID);
            goodsId = bundle.getString(GOODS_ID);
        }

        ratbarScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops the fraction, e.g. 3.5 becomes 3 and 0.5 becomes 0, and 0 is then
                // rejected by the rating check.
                mRating = (int) rating;
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    /**
     * 点击提交评论
     */
    @OnClick(R.id.tv_click_commit)
    public void onClickCommit() {
        if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(orderId)) {
            showToast("商品信息获取失败，请重试");
            return;
        }
        // Trimming makes whitespace-only input count as empty.
        String content = edtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评价");
            return;
        }
        if (mRating <= 0) {
            showToast("请打分");
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        // The customer id is sent under the key "id", separate from goodsId and orderId.
        paramsMap.put("id", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        paramsMap.put("goodsId", goodsId);
        paramsMap.put("note", content);
        paramsMap.put("level", "" + mRating);
        paramsMap.put("orderId", orderId);
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).evaluate(EvaluateActivity.this, paramsMap, 1);
    }

    @Override
    public void dataBack(String data, int order) {
        super.dataBack(data, order);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The response body is not parsed; any non-empty reply for request code 1 is shown as a
        // success.
        if (order == 1) {
            showToast("提交成功");
            // Only the text is cleared; the rating and ids stay, so pressing submit again sends
            // the same order and goods.
            edtContent.setText("");
        }
    }
}

/*
 * Shows and edits the customer's profile: nickname, contact and avatar. requestMyMsg (tag 1) fills
 * the fields and mImgPath, picking a photo uploads it (tag 2) and stores the reply as the new
 * mImgPath, and saving sends all three with tag 3, then reloads the profile on success. dataBack
 * routes each reply by its tag, so mImgPath is written by both the profile load and the upload,
 * and whichever reply arrives last wins.
 */
package com.melverex.kanglishop.activity.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.home.RequestResultBean;
import com.melverex.kanglishop.bean.my.MyMsgBean;
import com.melverex.kanglishop.login.ModifyPwdActivity;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.GlideUtils;
import com.melverex.kanglishop.util.TakePhotoUtil;
import com.melverex.kanglishop.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 个人信息
 */
public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.im_user_photo)
    CircleImageView imUserPhoto;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_contract)
    EditText edtContract;
    @BindView(R.id.tv_password)
    TextView tvPassword;

    /**
     * Sent as "img" on save; it is set by the profile load and replaced by the raw upload reply,
     * and it is prefixed with BaseUrl.IMAGE_URL when a loaded profile is shown.
     */
    private String mImgPath = "";//记录当前图片链接数据

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initView();
        initEvent();

        // Fetched once per creation; after a successful save dataBack fetches it again so the
        // fields show the stored values.
        requestMyMsg();
    }

    private void initView() {
        tvTitle.setText("个人信息");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
    }

    private void initEvent() {

    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onClickSave() {
        // Both inputs are trimmed, so a value of only spaces counts as empty and stops the save
        // with a toast.
        String name = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户昵称");
            return;
        }

        String contract = edtContract.getText().toString().trim();
        if (TextUtils.isEmpty(contract)) {
            showToast("请输入联系方式");
            return;
        }

        // Saving is refused until an avatar path exists, either from the loaded profile or from a
        // finished upload; while an upload is still pending the older path is what gets sent.
        if (TextUtils.isEmpty(mImgPath)) {
            showToast("请上传用户头像");
            return;
        }

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        paramsMap.put("img", mImgPath);
        paramsMap.put("name", name);
        paramsMap.put("phone", contract);

        showLoading();

        // Tag 3 makes dataBack parse the reply as a RequestResultBean.
        HttpRequest.getInstance(getApplicationContext()).saveMyMsg(MyMessageActivity.this, paramsMap, 3);
    }

    @OnClick(R.id.tv_password)
    public void onClickChangePwd() {
        openActivity(ModifyPwdActivity.class);
    }

    //获取用户个人信息
    public void requestMyMsg() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).myMessage(MyMessageActivity.this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int order) {
        super.dataBack(result, order);
        if (!TextUtils.isEmpty(result)) {
            switch (order) {
                case 1:
                    // If the bean or its data is null, the fields and mImgPath keep their previous
                    // values.
                    MyMsgBean myMsgBean = JSONObject.parseObject(result, MyMsgBean.class);
                    if (null != myMsgBean && null != myMsgBean.getData()) {
                        mImgPath = myMsgBean.getData().getImg();
                        // The stored image value is a path joined to the image base URL, while a
                        // fresh pick is previewed from the local file instead.
                        GlideUtils.LoadImage(MyMessageActivity.this, BaseUrl.IMAGE_URL + mImgPath, imUserPhoto);
                        edtName.setText(myMsgBean.getData().getName());
                        edtContract.setText(myMsgBean.getData().getPhone());
                    }

                    break;
                case 2:
                    // The upload reply string is stored unparsed as the new path, which the next
                    // save sends as "img".
                    mImgPath = result;
                    break;
                case 3:
                    // Only a parsed reply with isSuccess true shows the success toast and reloads;
                    // otherwise the server's msg is shown, and a null parse does nothing.
                    RequestResultBean requestResultBean = JSONObject.parseObject(result, RequestResultBean.class);
                    if (null != requestResultBean) {
                        if (requestResultBean.isSuccess()) {
                            showToast("修改成功");
                            requestMyMsg();
                        } else {
                            showToast(requestResultBean.getMsg());
                        }
                    }

                    break;
            }
        }

    }

    @OnClick(R.id.im_user_photo)
    public void onClickUserPhoto() {
        DialogUtils.showChooseImageDialog(this, new DialogUtils.OnSelectListener() {
            @Override
            public void onCamera() {
                TakePhotoUtil.getInstance().takePictureForHead(getTakePhoto());
            }

            @Override
            public void onAlbum() {
                TakePhotoUtil.getInstance().startAlbumForHead(getTakePhoto());
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> selectImg = result.getImages();
        // A null or empty selection does nothing; when several images are returned, only the first
        // one is used.
        if (null != selectImg && selectImg.size() > 0) {
            // The upload starts with tag 2 and the local file is previewed at once, before the
            // server path comes back.
            HttpRequest.loadImage(this, selectImg.get(0).getOriginalPath(), this, 2);
            GlideUtils.LoadImageWithLocation(MyMessageActivity.this, selectImg.get(0).getOriginalPath(), imUserPhoto);
        }
    }

}

/*
 * Shows the share reward rule and a QR code for the logged-in customer's share link, and saves
 * that QR code as an image file. onCreate sends two requests at once, and dataBack tells their
 * replies apart by order number: 1 fills the two reward texts, and 2 builds the QR code. Saving
 * needs both storage permissions. If any are missing, the user is asked for them with request code
 * 1, and onRequestPermissionsResult then runs the same save step as the click handler.
 */
package com.melverex.kanglishop.activity.my;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.bean.my.ShareResBean;
import com.melverex.kanglishop.bean.my.ShareUrlBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.BitmapUtil;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.PermissionManager;
import com.melverex.kanglishop.util.ZxingUtils;

import java.io.File;
import java.util.HashMap;

/**
 * Shows the share reward rule and a QR code for their share link, and can save that QR
 * code as an image on external storage.
 */
public class ShareResActivity extends BaseActivity {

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
    @BindView(R.id.im_qr_code)
    ImageView imQrCode;
    @BindView(R.id.tv_save_photo)
    TextView tvSavePhoto;
    @BindView(R.id.tv_share_money)
    TextView tvShareMoney;//每邀请一位好友奖励
    @BindView(R.id.tv_share_after)
    TextView tvShareAfter;//其中有多少钱在好友下单后发放



    /**
     * Both storage permissions are checked before saving. The request code 1 used when asking for
     * them is what onRequestPermissionsResult matches.
     */
    private final String PERMISSIONS[] = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};//存储卡读写权限


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_res);
        ButterKnife.bind(this);
        initView();
        initEvent();
        // The two replies come back through dataBack as order 1 and order 2 and update separate
        // views, so they may arrive in either order.
        requestData();
        getShareUrl();
    }

    private void initView() {
        tvTitle.setText("分享资源");

    }

    private void initEvent() {

    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.im_right)
    public void onClickShare() {
    }

    @OnClick(R.id.tv_save_photo)
    public void onClickSavePhoto() {


        // checkDeniedPermission hands back the permissions still missing. Null or an empty array
        // means both are granted, and the image is saved right away.
        final String[] deniedPermissions = PermissionManager.getInstance().checkDeniedPermission(PERMISSIONS, this);


        if (deniedPermissions == null || deniedPermissions.length <= 0) {
            // The image is read back from imQrCode rather than built again. It goes to a cache
            // folder on external storage, named by the current time in milliseconds plus .jpg, so
            // each save normally gets a new file.
            BitmapUtil.saveImgToPhotoAlbum(this, BitmapUtil.getBitmapFromView(imQrCode), Environment.getExternalStorageDirectory().getPath() + File.separator + "cache", System.currentTimeMillis() + ".jpg");
        } else {

            DialogUtils.showNoTitleYesOrNo(this, "没有授权哦", new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Only the denied permissions are requested, under request code 1. Saving
                    // resumes in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(ShareResActivity.this, deniedPermissions, 1);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // A single -1 (denied) result stops with a hint to open settings. If every result is
        // granted, or the array is empty, the loop falls through and the save runs with the same
        // path rules as onClickSavePhoto.
        if (requestCode == 1) {
            for (int grantResult : grantResults) {
                if (grantResult == -1) {

                    DialogUtils.showNoTitleYesOrNo(this, "抱歉，由于您未授予,无法操作，请到设置页面开启权限", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    });

                    return;
                }
            }
            BitmapUtil.saveImgToPhotoAlbum(this, BitmapUtil.getBitmapFromView(imQrCode), Environment.getExternalStorageDirectory().getPath() + File.separator + "cache", System.currentTimeMillis() + ".jpg");
        }
    }

    private void requestData() {
        // Only this request shows the loading indicator; the share url request does not.
        showLoading();

        HashMap<String, String> paramsMap = new HashMap<>();

        // The params map is sent empty, and order 1 marks the reply as the reward rule in
        // dataBack.
        HttpRequest.getInstance(getApplicationContext()).shareRes(this, paramsMap, 1);
    }

    private void getShareUrl() {
        HashMap<String, String> paramsMap = new HashMap<>();

        HttpRequest.getInstance(getApplicationContext()).getShareUrl(this, paramsMap, 2);
    }

    @Override
    public void dataBack(String data, int order) {
        super.dataBack(data, order);
        // super.dataBack runs first, even for an empty reply. An empty or null body then changes
        // nothing on screen.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        if (order == 1) {
            ShareResBean bean = JSONObject.parseObject(data, ShareResBean.class);
            // Both amounts are filled into string resource templates. When data is missing, the
            // texts keep what the layout gave them.
            if (bean != null && bean.getData() != null) {
                tvShareMoney.setText(String.format(getResources().getString(R.string.share_res), bean.getData().getMoney()));
                tvShareAfter.setText(String.format(getResources().getString(R.string.share_res_after), bean.getData().getMoneyed()));
            }


        } else if (order == 2) {
            ShareUrlBean shareUrlBean = JSONObject.parseObject(data, ShareUrlBean.class);
            if (shareUrlBean != null && shareUrlBean.getData() != null && !TextUtils.isEmpty(shareUrlBean.getData().getUrl())) {

                // The link gets the logged-in customer's id and a fixed type. For example, base u
                // and id 42 give u?id=42&type=customer.
                String url = shareUrlBean.getData().getUrl() + "?id=" + UserInfoManger.getUserInfo(getApplicationContext()).getCustomer().getId() + "&type=customer";

                // The link is encoded as a 200 by 200 bitmap. A null result leaves the image view
                // unchanged.
                Bitmap qrCode = ZxingUtils.createBitmap(this, url, 200, 200);
                if (qrCode != null) {
                    imQrCode.setImageBitmap(qrCode);
                }

            } else {
                // Without a usable url, a QR code of a fixed text is shown instead, so a reply
                // lacking the url still puts an image in the view.
                Bitmap qrCode = ZxingUtils.createBitmap(this, "示例商城", 200, 200);
                if (qrCode != null) {
                    imQrCode.setImageBitmap(qrCode);
                }
            }


        }
    }
}

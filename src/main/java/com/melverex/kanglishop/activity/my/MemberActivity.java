/*
 * Collects a membership application: contact details, company, address, referrer and at least one
 * photo. It then uploads the photos and submits the form. At start it requests the customer's
 * existing record with tag 1 to prefill the name and mobile number. The photo grid ends with a
 * placeholder entry whose id is -999. Tapping it opens a camera-or-album chooser, and each picked
 * image is inserted just before it. Submitting checks each field in turn and stores them in the
 * shared paramsMap. It then uploads the photo paths, and only in the upload callback adds the
 * returned image list and sends the commit request with tag 2.
 */
package com.melverex.kanglishop.activity.my;

import android.graphics.BitmapFactory;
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
import butterknife.OnItemClick;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.TradeJoinGridAdapter;
import com.melverex.kanglishop.bean.my.BusinessBaseBean;
import com.melverex.kanglishop.bean.my.BusinessImgBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.StringUtil;
import com.melverex.kanglishop.util.TakePhotoUtil;
import com.melverex.kanglishop.view.NotScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class MemberActivity extends BaseActivity {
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
    @BindView(R.id.edt_cell_phone)
    EditText edtCellPhone;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_company_name)
    EditText edtCompanyName;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_recommend)
    EditText edtRecommend;
    @BindView(R.id.grid_view)
    NotScrollGridView gridView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Existing record from the tag-1 reply; only its name and phone are used, to prefill the form.
     */
    private BusinessBaseBean.DataBean mBaseBean;
    private TradeJoinGridAdapter mPhotoGridAdapter;
    /**
     * Shared by onClickCommit and the upload callback, so the form values put here are still
     * present when the image list is added and the map is sent.
     */
    private HashMap<String, String> paramsMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        initView();
        initEvent();
        requestBaseData();
    }

    private void initView() {
        tvTitle.setText("会员");
        mPhotoGridAdapter = new TradeJoinGridAdapter(this);
        mPhotoGridAdapter.setListData(getData());
        gridView.setAdapter(mPhotoGridAdapter);
    }

    private void initEvent() {
    }

    private void requestBaseData() {
        // A separate local map, so the prefill request leaves the form map untouched.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        showLoading();
        HttpRequest.getInstance(getApplicationContext()).initMsg(this, paramsMap, 1);
    }

    @Override
    public void dataBack(String str, int order) {
        super.dataBack(str, order);
        // Empty and null bodies are both ignored, so an empty reply to the submit neither confirms
        // it nor closes the screen.
        if (TextUtils.isEmpty(str)) return;
        switch (order) {
            case 1:
                BusinessBaseBean baseBean = JSONObject.parseObject(str, BusinessBaseBean.class);
                if (baseBean == null || baseBean.getData() == null) return;
                mBaseBean = baseBean.getData();
                edtName.setText(mBaseBean.getName());
                edtCellPhone.setText(mBaseBean.getPhone());
                break;
            // Any non-empty reply to the submit counts as success: the screen shows a toast and
            // closes without parsing the body.
            case 2:
                showToast("提交成功");
                finish();
                break;
        }
    }

    @OnItemClick(R.id.grid_view)
    public void onItemClick(int position) {
        BusinessImgBean bean = mPhotoGridAdapter.getItem(position);
        // Only the placeholder opens the chooser; taps on photos already picked do nothing.
        if (bean.getId() == -999) {
            DialogUtils.showChooseImageDialog(this, new DialogUtils.OnSelectListener() {
                @Override
                public void onCamera() {
                    TakePhotoUtil.getInstance().takePicture(getTakePhoto());
                }

                @Override
                public void onAlbum() {
                    TakePhotoUtil.getInstance().startAlbum(getTakePhoto());
                }
            });
        }
    }

    /**
     * Receives the camera or album result; only the first image of the result is used.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> list = result.getImages();
        if (list == null || list.size() <= 0) return;
        BusinessImgBean bean = new BusinessImgBean();
        String path = list.get(0).getOriginalPath();
        // A path that contains temp but lacks the external-storage prefix gets the prefix added,
        // so /Pictures/temp/a.jpg becomes /storage/emulated/0/Pictures/temp/a.jpg. Any other path
        // is kept as returned.
        if (!TextUtils.isEmpty(path) && path.contains("temp")) {
            if (path.contains("/storage/emulated/0")) {
                bean.setImgPath(path);
            } else {
                bean.setImgPath("/storage/emulated/0" + path);
            }
        } else {
            bean.setImgPath(path);
        }
        // Inserting at size minus one keeps the placeholder last: with [placeholder] the photo
        // goes to index 0, giving [photo, placeholder].
        mPhotoGridAdapter.getListData().add(mPhotoGridAdapter.getListData().size() - 1, bean);
        mPhotoGridAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void onClickCommit() {
        // Fields are checked in on-screen order, and the first empty one stops the submit with its
        // own toast; every value is trimmed first.
        String phone = edtCellPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        String commentTel = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(commentTel)) {
            showToast("请输入电话");
            return;
        }
        String name = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        String commentCompanyName = edtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(commentCompanyName)) {
            showToast("请输入单位名称");
            return;
        }
        String reserveAddress = edtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(reserveAddress)) {
            showToast("请输入收货地址");
            return;
        }
        String recommendName = edtRecommend.getText().toString().trim();
        if (TextUtils.isEmpty(recommendName)) {
            showToast("请输入推荐人");
            return;
        }
        // Values are written into the shared map only after every check passes, so a rejected
        // submit leaves the earlier contents in place.
        paramsMap.put("customerId", "" + UserInfoManger.getUserInfo(this).getCustomer().getId());
        paramsMap.put("phone", phone);
        paramsMap.put("telephone", commentTel);
        paramsMap.put("name", name);
        paramsMap.put("unitName", commentCompanyName);
        paramsMap.put("shipAddress", reserveAddress);
        paramsMap.put("inviteName", recommendName);
        upDateImg();
    }

    /**
     * A size below 2 means the list holds only the placeholder, so at least one photo is required.
     */
    private void upDateImg() {
        ArrayList<BusinessImgBean> list = mPhotoGridAdapter.getListData();
        if (list.size() < 2) {
            showToast("请上传产品图片");
            return;
        }
        ArrayList<String> tempList = new ArrayList<>();
        // Skips the placeholder, so [photo, photo, placeholder] yields two paths to upload.
        for (BusinessImgBean bean : list) {
            if (bean.getId() != -999) {
                tempList.add(bean.getImgPath());
            }
        }
        if (tempList.size() > 0) {
            HttpRequest.loadImages(this, tempList, new HttpRequest.UpDateSuccess() {
                @Override
                public void onSuccess(ArrayList<String> imgPaths) {
                    // When the upload returns no paths, nothing is sent and no message is shown;
                    // the loading indicator appears only after an upload succeeds.
                    if (imgPaths != null && imgPaths.size() > 0) {
                        paramsMap.put("imgs", StringUtil.listToString(imgPaths));
                        showLoading();
                        HttpRequest.getInstance(getApplicationContext()).commitMember(MemberActivity.this, paramsMap, 2);
                    }
                }
            });
        }
    }

    /**
     * Builds the starting grid list with only the placeholder, decoded from the up_photo image and
     * given id -999 so the other methods can tell it apart from real photos.
     */
    private ArrayList<BusinessImgBean> getData() {
        ArrayList<BusinessImgBean> list = new ArrayList<>();
        BusinessImgBean bean = new BusinessImgBean();
        bean.setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.up_photo));
        bean.setId(-999);
        list.add(bean);
        return list;
    }
}

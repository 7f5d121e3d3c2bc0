/*
 * Runs a product-join application screen. On creation it builds a photo grid that holds only an
 * "add photo" placeholder, then requests the user's saved name and phone, which dataBack fills
 * into the form. Tapping the placeholder opens a camera-or-album chooser, and each picked image is
 * inserted into the grid. Committing validates the text fields into paramsMap, uploads the photo
 * paths, and only in the upload callback sends the join request. dataBack tells the two server
 * replies apart by the type tags 1 and 2.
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

public class TradeJoinActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_product_name)
    EditText edtProductName;
    @BindView(R.id.grid_view)
    NotScrollGridView gridView;
    @BindView(R.id.edt_company_name)
    EditText edtCompanyName;
    @BindView(R.id.ed_message)
    EditText edMessage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_lay)
    RelativeLayout rlTitleLay;

    /**
     * Its list always ends with the placeholder whose id is -999, because getData creates it and
     * takeSuccess inserts photos before it.
     */
    private TradeJoinGridAdapter mPhotoGridAdapter;

    /**
     * Filled in two stages: onClickCommit puts the text fields and the upload callback adds "img".
     * Keys are overwritten on each commit tap, not cleared.
     */
    private HashMap<String, String> paramsMap = new HashMap<>();
    private BusinessBaseBean.DataBean mBaseBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_join);
        ButterKnife.bind(this);


        initView();
        initEvent();

        // The reply arrives in dataBack with type 1.
        requestBaseData();

    }


    private void initView() {
        tvTitle.setText("产品加盟");

        mPhotoGridAdapter = new TradeJoinGridAdapter(this);
        mPhotoGridAdapter.setListData(getData());
        gridView.setAdapter(mPhotoGridAdapter);

    }

    private void initEvent() {


    }

    private void requestBaseData() {

        // This local map shadows the field, so loading base data leaves the commit parameters
        // untouched.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");

        showLoading();
        HttpRequest.getInstance(getApplicationContext()).initMsg(TradeJoinActivity.this, paramsMap, 1);
    }

    @Override
    public void dataBack(String result, int type) {
        super.dataBack(result, type);
        // An empty reply is ignored for both types, so a failed commit shows no toast and does not
        // close the screen.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        if (type == 1) {
            // Prefills name and phone from the saved data and blanks the product name. A null bean
            // or null data leaves the form as it is.
            BusinessBaseBean baseBean = JSONObject.parseObject(result, BusinessBaseBean.class);
            if (baseBean != null && baseBean.getData() != null) {

                mBaseBean = baseBean.getData();
                edtName.setText(mBaseBean.getName());
                edtPhone.setText(mBaseBean.getPhone());
                edtProductName.setText("");
            }
        } else if (type == 2) {

            // Type 2 is the reply to commitTradeJoin sent from the upload callback.
            showToast("提交成功");
            finish();
        }

    }


    @OnItemClick(R.id.grid_view)
    public void onItemClick( int position) {
        // Grid positions index the adapter list directly, so the last position is the placeholder.
        BusinessImgBean bean = mPhotoGridAdapter.getItem(position);

        // -999 marks the "add photo" placeholder item
        int id = bean.getId();
        // Only the placeholder opens the chooser. Tapping an already added photo does nothing.
        if (id == -999) {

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


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first returned image is added, even if several are selected.
        ArrayList<TImage> images = result.getImages();
        if (images != null && images.size() > 0) {

            BusinessImgBean bean = new BusinessImgBean();


            // temporary camera paths may come without the storage root
            String originalPath = images.get(0).getOriginalPath();
            // A path such as "/temp/a.jpg" becomes "/storage/emulated/0/temp/a.jpg". Paths without
            // "temp", or that already contain the root, are stored unchanged.
            if (!TextUtils.isEmpty(originalPath) && originalPath.contains("temp")) {
                if (!originalPath.contains("/storage/emulated/0")) {
                    originalPath = "/storage/emulated/0" + originalPath;
                    bean.setImgPath(originalPath);
                } else {
                    bean.setImgPath(originalPath);
                }
            } else {
                bean.setImgPath(originalPath);
            }


            // insert before the trailing placeholder item
            mPhotoGridAdapter.getListData().add(mPhotoGridAdapter.getListData().size() - 1, bean);
            mPhotoGridAdapter.notifyDataSetChanged();

        }
    }


    @OnClick(R.id.btn_back)
    public void onClickBack() {

        finish();
    }

    @OnClick(R.id.tv_commit)
    public void onClickCommit() {

        // Fields are checked in the order phone, name, product name, company name. The first blank
        // one shows its toast and stops the commit.
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        String name = edtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");

            return;
        }
        String productName = edtProductName.getText().toString().trim();
        if (TextUtils.isEmpty(productName)) {
            showToast("请输入产品名称");

            return;
        }
        String companyName = edtCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            showToast("请输入单位名称");

            return;
        }


        // The same customer id as the base-data request identifies the applicant.
        paramsMap.put("customerId", UserInfoManger.getUserInfo(this).getCustomer().getId() + "");

        paramsMap.put("phone", phone);
        paramsMap.put("cpName", productName);
        paramsMap.put("name", name);
        paramsMap.put("unitName", companyName);


        // The note is optional and is only sent when non-blank.
        if (!TextUtils.isEmpty(edMessage.getText().toString().trim())) {
            paramsMap.put("note", edMessage.getText().toString().trim());

        }


        // Submission continues only through the image upload; nothing is sent yet.
        upDateImg();
    }

    private void upDateImg() {
        ArrayList<BusinessImgBean> list = mPhotoGridAdapter.getListData();
        // A size below 2 means the list holds only the placeholder, so at least one photo is
        // required.
        if (list.size() < 2) {
            showToast("请上传产品图片");
            return;
        }


        // Collects the local paths of real photos, skipping the placeholder by its id.
        ArrayList<String> tempList = new ArrayList<>();
        for (BusinessImgBean bean : list) {
            if (bean.getId() != -999) {
                tempList.add(bean.getImgPath());
            }
        }

        if (tempList.size() > 0) {

            // The join request is sent only from this callback. If the upload returns null or an
            // empty list, nothing further happens.
            HttpRequest.loadImages(TradeJoinActivity.this, tempList, new HttpRequest.UpDateSuccess() {
                @Override
                public void onSuccess(ArrayList<String> uploadImgArr) {
                    if (uploadImgArr != null && uploadImgArr.size() > 0) {
                        // The uploaded image references are joined into one string by
                        // StringUtil.listToString.
                        paramsMap.put("img", StringUtil.listToString(uploadImgArr));

                        showLoading();
                        // Tagged 2 so dataBack shows the success toast and finishes.
                        HttpRequest.getInstance(getApplicationContext()).commitTradeJoin(TradeJoinActivity.this, paramsMap, 2);

                    }
                }
            });

        }
    }


    /**
     * Builds the initial grid list with one item: the up_photo bitmap tagged with id -999 as the
     * add-photo placeholder.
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

/*
 * Lists contact phone numbers for the logged-in customer and places a call to the one tapped. The
 * list is requested in onCreate and again on each pull-to-refresh, and dataBack either fills the
 * adapter or shows the error layout. A tap opens a confirm dialog showing the number. Confirming
 * checks the call permission, then either dials straight away or asks for the permission with
 * request code 1. finishBack also stops the refresh animation, so a pull does not leave its
 * spinner running.
 */
package com.melverex.kanglishop.activity.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.activity.BaseActivity;
import com.melverex.kanglishop.adapter.my.TimelyContractAdapter;
import com.melverex.kanglishop.bean.my.TimelyContractBean;
import com.melverex.kanglishop.net.HttpRequest;
import com.melverex.kanglishop.user.UserInfoManger;
import com.melverex.kanglishop.util.DialogUtils;
import com.melverex.kanglishop.util.PermissionManager;
import com.melverex.kanglishop.util.StringUtil;

import java.util.HashMap;

public class TimelyContractActivity extends BaseActivity {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    @BindView(R.id.lv_timely_contract)
    ListView lvTimelyContract;//联系电话列表
    /**
     * Owns the rows shown by the list. onItemClick reads the tapped entry back from it by
     * position.
     */
    private TimelyContractAdapter mAdapter;
    @BindView(R.id.lin_error)
    LinearLayout linError;
    @BindView(R.id.tv_data_error)
    TextView tvDataError;


    /**
     * Only CALL_PHONE is needed, because callPhone starts ACTION_CALL rather than opening the
     * dialer.
     */
    private final String PERMISSIONS[]= {Manifest.permission.CALL_PHONE};//拨打电话

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timely_contract);
        ButterKnife.bind(this);
        initView();
        initEvent();
        requestCallPhone();
    }

    private void initView() {
        tvTitle.setText("及时沟通");
        mAdapter=new TimelyContractAdapter(this);
        lvTimelyContract.setAdapter(mAdapter);
    }

    private void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull repeats the same request as onCreate. The whole list is replaced when the
                // reply arrives.
                requestCallPhone();
            }
        });
    }

    private void requestCallPhone() {
        HashMap<String,String> paramsMap=new HashMap<>();
        // The customer id is sent as a string, and the reply comes back to dataBack as order 1.
        paramsMap.put("customerId",UserInfoManger.getUserInfo(this).getCustomer().getId()+"");
        showLoading();
        HttpRequest.getInstance(this).getCallPhone(this,paramsMap,1);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(){
        finish();
    }

    @OnItemClick(R.id.lv_timely_contract)
    public void onItemClick(int position){
        // position indexes the adapter's current list, so it matches the data last passed to
        // setListData.
        TimelyContractBean.DataBean dataBean=mAdapter.getItem(position);
        showCallPhone(dataBean.getPhone());
    }

//  拨打电话
    private void showCallPhone(final String num) {
        DialogUtils.showNoTitleYesOrNo(this,  num, "拨号", "取消", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                // The check runs only when the user confirms, so the permission prompt appears
                // only for someone who chose to dial.
                final String[] deniedPermissions = PermissionManager.getInstance().checkDeniedPermission(PERMISSIONS, TimelyContractActivity.this);
                if (deniedPermissions == null || deniedPermissions.length <= 0) {
                    callPhone(num);
                } else {
                    DialogUtils.showNoTitleYesOrNo(TimelyContractActivity.this, "没有授权哦", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Asks only for what is denied, under request code 1, which
                            // onRequestPermissionsResult matches.
                            ActivityCompat.requestPermissions(TimelyContractActivity.this, deniedPermissions, 1);
                        }
                    });
                }
            }
        });

    }

    /**
     * Lint's permission warning is silenced because the only caller shown reaches here after
     * checkDeniedPermission found nothing denied. ACTION_CALL dials at once. For example, number
     * 123 becomes the uri tel:123.
     */
    @SuppressLint("MissingPermission")
    private void callPhone(String number) {
        Intent intent = new Intent();
        //直接拨打电话
        intent.setAction(Intent.ACTION_CALL);
        //设置要拨打的电话号码
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        // A -1 (denied) result shows a hint to open settings. When every result is granted,
        // nothing else happens here, so the call is placed only when the user taps the number
        // again.
        if(requestCode == 1){
            for(int grantResult : grantResults){
                if(grantResult == -1){
                    DialogUtils.showNoTitleYesOrNo(this, "抱歉，由于您未授予,无法操作，请到设置页面开启权限", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    });

                    return;
                }
            }
        }

    }

    @Override
    public void finishBack() {
        // Besides the base behavior, the pull-to-refresh indicator is stopped, so a refresh
        // started by a pull does not keep spinning after the reply.
        super.finishBack();
        refreshLayout.finishRefresh();
    }

    @Override
    public void dataBack(String data, int order) {
        super.dataBack(data, order);
        if (data==null){
            return;
        }

        if(order==1){
            // A body that is not JSON returns before any view changes, so the list and the error
            // layout keep their previous state.
            if(!StringUtil.isJson(data)){
                return;
            }
            TimelyContractBean timelyContractBean= JSONObject.parseObject(data,TimelyContractBean.class);
            // A null bean, a null list or an empty list all switch to the error layout. Only a
            // list with at least one entry shows the ListView.
            if(timelyContractBean!=null&&timelyContractBean.getData()!=null&&timelyContractBean.getData().size()>0){
                linError.setVisibility(View.GONE);
                lvTimelyContract.setVisibility(View.VISIBLE);
                mAdapter.setListData(timelyContractBean.getData());
                // notifyDataSetChanged makes the ListView redraw with the new rows.
                mAdapter.notifyDataSetChanged();
            }else{

                lvTimelyContract.setVisibility(View.GONE);
                linError.setVisibility(View.VISIBLE);
            }
        }

    }
}

/*
 * Activity that receives payment results through the SDK's IWXAPI handler. Each incoming intent,
 * at creation or later through onNewIntent, goes to handleIntent. A response is posted as a sticky
 * EventBus event before the screen closes. Intents the SDK does not handle close the screen at
 * once.
 */
package com.melverex.kanglishop.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.melverex.kanglishop.activity.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

//微信支付结果：把 BaseResp 粘性发布给收银中心 / 充值页，然后关闭
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    public static final String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI mApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, APP_ID);
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent.
        setIntent(intent);
        if (!mApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Posting as sticky lets a subscriber that registers after this point still receive the
        // response.
        EventBus.getDefault().postSticky(resp);
        finish();
    }
}

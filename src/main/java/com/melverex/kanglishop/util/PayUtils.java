/*
 * Turns the server's JSON pay parameters into a WeChat PayReq and hands it to the WeChat app
 * through the open SDK. The listener is called at once with "0" when the request was handed over
 * and with "-1" when it was not; the payment outcome itself is not reported here.
 */
package com.melverex.kanglishop.util;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** WeChat pay: sends the server's pay parameters to WeChat; the result comes back to WXPayEntryActivity. */
public class PayUtils {

    public interface OnPayListener {
        void onPayResult(String result, String msg);
    }

    /** json: {appid, partnerid, prepayid, package, noncestr, timestamp, sign}. */
    public static void wxPay(Activity activity, String json, OnPayListener listener) {
        // Each key is then read as a string; a missing key leaves that PayReq field null.
        JSONObject data = JSONObject.parseObject(json);
        PayReq req = new PayReq();
        req.appId = data.getString("appid");
        req.partnerId = data.getString("partnerid");
        req.prepayId = data.getString("prepayid");
        req.packageValue = data.getString("package");
        req.nonceStr = data.getString("noncestr");
        req.timeStamp = data.getString("timestamp");
        req.sign = data.getString("sign");
        // The app id from the reply both creates and registers the API object.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        // true only means WeChat accepted the request, not that the user paid.
        if (api.sendReq(req)) {
            listener.onPayResult("0", "已发起微信支付");
        } else {
            MyUtils.mToast(activity, "无法打开微信支付");
            listener.onPayResult("-1", "无法打开微信支付");
        }
    }
}

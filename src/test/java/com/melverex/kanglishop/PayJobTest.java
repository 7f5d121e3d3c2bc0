/*
 * Follows payment from the order list or the detail screen into the pay center and its result
 * screen. result() is the shared check: it reads the toast and the isLocalPaySuccess extra of the
 * queued intent, opens the result screen, and checks the method, order number and amount. It then
 * waits until the server still reports order 5 as status 0 and the screen says 支付失败. The first
 * test covers a missing method, WeChat that cannot be opened and a failing Alipay; the second
 * feeds WeChat replies through WXPayEntryActivity and then a stubbed Alipay success.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.melverex.kanglishop.activity.GoodsOrderMsgActivity;
import com.melverex.kanglishop.activity.GoodsPayCenterActivity;
import com.melverex.kanglishop.activity.GoodsPayResultActivity;
import com.melverex.kanglishop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Collections;
import java.util.TreeMap;

public class PayJobTest extends OrderScreens {

    /** Waits for the result screen the pay center opens and checks what it says once the server has answered. */
    private GoodsPayResultActivity result(GoodsPayCenterActivity pay, String toast, String type, boolean localPaid) {
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(toast, toast());
        // The default is !localPaid, so a missing extra fails the assertion whichever value is
        // expected.
        assertEquals(localPaid, shadowOf(pay).peekNextStartedActivity().getBooleanExtra("isLocalPaySuccess", !localPaid));
        GoodsPayResultActivity result = next(pay, GoodsPayResultActivity.class);
        assertEquals("支付方式：" + type, text(result, R.id.tv_pay_type));
        assertEquals("订单编号：202405201000005", text(result, R.id.tv_order_num));
        assertEquals("支付金额：¥45.00", text(result, R.id.tv_pay_money));
        // Every branch, including the local success one, ends with order 5 unpaid on the server
        // and the result screen showing failure.
        waitFor(() -> status(5) == 0 && "支付失败".equals(text(result, R.id.tv_pay_status)));
        return result;
    }

    @Test
    public void payingAnOrderHereLeavesItUnpaid() {
        openOrders();
        // The right button of the 待付款 row starts the pay center for order 5.
        clickRow(tab(1), 0, R.id.tv_btn_right);
        waitFor(() -> shadowOf(mMain).peekNextStartedActivity() != null);
        GoodsPayCenterActivity pay = next(mMain, GoodsPayCenterActivity.class);
        assertEquals("45.00", text(pay, R.id.tv_pay_money));
        // Paying before a method is chosen only shows a toast.
        click(pay, R.id.tv_click_pay);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.lin_wx_pay);
        click(pay, R.id.tv_click_pay);
        waitFor(() -> "无法打开微信支付".equals(toast()));
        click(pay, R.id.lin_ali_pay);
        click(pay, R.id.tv_click_pay);
        result(pay, "支付异常!", "支付宝", false);
        // A TreeMap sorts the request parameters, so the printed form is stable: {orderId=5,
        // pay_type=4}.
        assertEquals("{orderId=5, pay_type=4}", new TreeMap<>(server.last("customer/pay/pay_tr")).toString());
        assertEquals(0, status(5));
    }

    @Test
    public void payCenterTakesThePaidBranchOnlyOnASuccessReply() {
        // The login's started intent is consumed here so it cannot be mistaken for an intent
        // started by the screens below.
        shadowOf(login(PHONE, PASSWORD)).getNextStartedActivity();
        GoodsOrderMsgActivity detail = start(GoodsOrderMsgActivity.class, new Intent().putExtra(GoodsOrderMsgActivity.ORDER_ID, "5"));
        waitFor(() -> text(detail, R.id.tv_order_num).length() > 0);
        click(detail, R.id.tv_click_pay);
        GoodsPayCenterActivity pay = next(detail, GoodsPayCenterActivity.class);
        // WeChat's reply reaches WXPayEntryActivity, which posts it (sticky) to the pay center and closes
        for (int code : new int[]{-1, 0}) {
            PayResp resp = new PayResp();
            resp.errCode = code;
            Bundle reply = new Bundle();
            resp.toBundle(reply);
            WXPayEntryActivity entry = start(WXPayEntryActivity.class, new Intent().putExtras(reply));
            entry.onResp(resp); // what the WeChat SDK calls once it has checked the reply (it cannot here: no WeChat app)
            assertTrue(entry.isFinishing());
            // The sticky event is the very PayResp object passed to onResp.
            assertSame(resp, EventBus.getDefault().getStickyEvent(PayResp.class));
            result(pay, code == 0 ? "支付成功" : "支付异常!", "微信支付", code == 0);
        }
        // Queues resultStatus 9000 as the next Alipay result, which the pay center treats as a
        // local success.
        PayTask.setNextResult(Collections.singletonMap("resultStatus", "9000"));
        click(pay, R.id.lin_ali_pay);
        click(pay, R.id.tv_click_pay);
        result(pay, "支付成功", "支付宝", true);
    }
}

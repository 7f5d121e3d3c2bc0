/*
 * Covers the order confirm screen reached from the cart. The screen loads the default address and
 * lets the user swap it, choose delivery from a MaterialDialog list and choose a coupon from an
 * AlertDialog list. Submitting creates an order and opens the pay screen. The helpers share one
 * pattern: a click opens a dialog, ShadowDialog.getLatestDialog fetches it, and the test acts on
 * its rows. Totals are checked after each choice to pin down how freight and coupons change the
 * price.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.GoodsPayCenterActivity;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.my.MyAddressActivity;
import com.melverex.kanglishop.net.BaseUrl;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;

public class ConfirmOrderJobTest extends ShopTest {

    /** Cart tab: checks the given rows (all when none) and submits; returns the confirm screen. */
    private GoodsBuySureActivity confirm(int... rows) {
        MainActivity main = openCart();
        // Select-all turns every row on, so when no rows are given, none is tapped one by one.
        if (rows.length == 0) click(main, R.id.checkbox);
        for (int r : rows) tap(main.findViewById(R.id.lv_shop_car), r, R.id.cb_check);
        click(main, R.id.tv_commit);
        return next(main, GoodsBuySureActivity.class);
    }

    private static void delivery(GoodsBuySureActivity sure, int pos) {
        // The delivery dialog's rows live in a RecyclerView, so the row at pos is clicked through
        // its view holder; settle then lets the screen update.
        click(sure, R.id.tv_send_method);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(pos).itemView.performClick();
        settle();
    }

    private static AlertDialog coupons(GoodsBuySureActivity sure) {
        click(sure, R.id.tv_discount_method);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Searches depth-first for the first ListView under v and returns null when there is none. It
     * is used to reach the list inside an AlertDialog's decor view.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void confirmTakesAddressDeliveryCouponAndCreatesTheOrder() {
        GoodsBuySureActivity sure = confirm();
        waitFor(() -> txt(sure, R.id.tv_user_name).equals("张三"));
        assertEquals("收货地址:广东省 深圳市 南山区 科技园南路88号", txt(sure, R.id.tv_address));
        // 350.0 is the whole cart before freight: 2 × 22.0 + 12 × 25.5.
        assertEquals("350.0", txt(sure, R.id.tv_pay_price));
        click(sure, R.id.lin_address);
        MyAddressActivity addr = next(sure, MyAddressActivity.class);
        ListView rows = addr.findViewById(R.id.lv_my_address);
        // The address rows load asynchronously, so settle runs inside each poll.
        waitFor(() -> {
            settle();
            return rows.getChildCount() == 2;
        });
        tapRow(rows, 1);
        // The address screen's result code and intent are handed back to the confirm screen by
        // hand through its shadow.
        shadowOf(sure).receiveResult(shadowOf(sure).getNextStartedActivityForResult().intent,
                shadowOf(addr).getResultCode(), shadowOf(addr).getResultIntent());
        assertEquals("广东省 广州市 天河区 天河路1号", txt(sure, R.id.tv_address));

        delivery(sure, 1);
        // Delivery row 1 adds 8.0 freight (350.0 to 358.0), and coupon row 0 then takes 5 off,
        // giving 353.0.
        assertEquals("圆通速递|358.0", txt(sure, R.id.tv_send_method) + "|" + txt(sure, R.id.tv_pay_price));
        tapRow(list(coupons(sure).getWindow().getDecorView()), 0);
        assertEquals("优惠5|353.0", txt(sure, R.id.tv_discount_method) + "|" + txt(sure, R.id.tv_pay_price));
        click(sure, R.id.tv_click_pay);
        waitFor(() -> shadowOf(sure).peekNextStartedActivity() != null);
        GoodsPayCenterActivity pay = next(sure, GoodsPayCenterActivity.class);
        assertEquals("353.00", txt(pay, R.id.tv_pay_money));

        JSONObject order = api("customer/order/list?customerId=1").getJSONArray("data").getJSONObject(0);
        // The stored order has status 0 and total 353.00, and ship_id and send_id are both 2,
        // matching the second address and second delivery row chosen. The cart is left empty and
        // the confirm screen finishes.
        assertEquals("0 353.00 2 2", order.get("status") + " " + order.get("total_money") + " " + order.get("ship_id") + " " + order.get("send_id"));
        assertEquals("[]", api("customer/customerCar/list?customerId=1").getString("data"));
        assertTrue(sure.isFinishing());
    }

    @Test
    public void orderReplyThatIsNotJsonAsksToRetry() throws Exception {
        GoodsBuySureActivity sure = confirm();
        waitFor(() -> txt(sure, R.id.tv_user_name).equals("张三"));
        delivery(sure, 1);
        // Pointing the base URL at the error-page port makes the order reply non-JSON; the screen
        // must toast and stay open.
        BaseUrl.base_url = "http://127.0.0.1:" + errorPages() + ShopServer.BASE;
        click(sure, R.id.tv_click_pay);
        waitFor(() -> "订单提交失败，请重试".equals(toast()));
        assertTrue(!sure.isFinishing());
    }

    @Test
    public void totalTakesOneFreightAndOneCouponFromItsThreshold() {
        // This grants coupon 2 and deletes both addresses, so the screen starts with no address
        // and offers two coupons.
        api("customer/discount/save?customerId=1&discountId=2");
        api("customer/customerShip/delete?shipId=1");
        api("customer/customerShip/delete?shipId=2");
        // Only row 0 is checked, so the total is 2 × 22.0 = 44.0.
        GoodsBuySureActivity sure = confirm(0);
        waitFor(() -> "还没有收货地址哦".equals(toast()));
        assertEquals("44.0", txt(sure, R.id.tv_pay_price));
        click(sure, R.id.tv_click_pay);
        assertEquals("请选择收货地址", toast());

        delivery(sure, 0);
        // Delivery 0 adds 12.0 (44.0 to 56.0) and delivery 2 adds nothing, so only the freight of
        // the current choice counts.
        assertEquals("56.0", txt(sure, R.id.tv_pay_price));
        delivery(sure, 2);
        assertEquals("44.0", txt(sure, R.id.tv_pay_price));
        AlertDialog d = coupons(sure);
        ListView offered = list(d.getWindow().getDecorView());
        assertEquals("满0减5|满200减30|", texts(offered));
        tapRow(offered, 1);
        // 满200减30 needs a 200 total, so at 44.0 it is refused with a toast and the dialog stays
        // open. 满0减5 then gives 44.0 − 5 = 39.0.
        assertEquals("订单满200才能使用|44.0", toast() + "|" + txt(sure, R.id.tv_pay_price));
        assertTrue(d.isShowing());
        tapRow(offered, 0);
        assertEquals("39.0", txt(sure, R.id.tv_pay_price));
        coupons(sure).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The negative button clears the coupon, which restores 44.0 and blanks its label.
        assertEquals("|44.0", txt(sure, R.id.tv_discount_method) + "|" + txt(sure, R.id.tv_pay_price));
    }
}

/*
 * Exercises the order tab through the OrderScreens helpers. It covers the five status pages and
 * their row texts, confirming receipt, searching by order number, the actions each status offers,
 * the detail screen's copy and cancel, logistics with a normal and an error reply, and evaluation.
 * status() asks the server directly, so each change is checked on the server and not only on
 * screen. tab(i) switches the pager and idles the looper before reading, so every call reflects
 * that page's current list.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.afollestad.materialdialogs.DialogAction;
import com.melverex.kanglishop.activity.EvaluateActivity;
import com.melverex.kanglishop.activity.GoodsOrderMsgActivity;
import com.melverex.kanglishop.activity.LookExpressActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.fragment.ShopClassEvaluateFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class OrderJobTest extends OrderScreens {

    @Test
    public void statusTabsListOrdersAndConfirmReceiptAndSearchWork() {
        openOrders();
        // The all page lists 5 orders; pages 1 to 4 each hold one order in the matching state.
        assertEquals(5, tab(0).getAdapter().getCount());
        // tabs[i - 1] is the expected start of page i; for example, page 3's row must start with
        // "|订单号：202405151120003|待收货", since every row text is prefixed with "|".
        String[] tabs = {"202405201000005|待付款", "202405181530004|待发货", "202405151120003|待收货", "202405080845002|待评价"};
        for (int i = 1; i <= 4; i++) {
            assertEquals(1, rows(tab(i)).size());
            assertTrue(rows(tab(i)).get(0), rows(tab(i)).get(0).startsWith("|订单号：" + tabs[i - 1]));
        }
        // The right button of the 待收货 row asks for confirmation of receipt, and confirm() presses
        // the dialog's positive button.
        clickRow(tab(3), 0, R.id.tv_btn_right);
        assertEquals("确认已收到商品？", dialog().getContentView().getText().toString());
        confirm();
        // Once confirmed, the order moves to 待评价, which now holds 2 orders. 待收货 becomes empty, and
        // order 3 has status 3 on the server.
        waitFor(() -> tab(4).getAdapter().getCount() == 2);
        assertEquals("操作成功", toast());
        assertEquals(0, tab(3).getAdapter().getCount());
        assertEquals(3, status(3));

        // im_right opens a search dialog; entering an order number narrows the all page to the
        // single matching order.
        ordersView(R.id.im_right).performClick();
        dialog().getInputEditText().setText("202405181530004");
        confirm();
        waitFor(() -> tab(0).getAdapter().getCount() == 1);
        assertTrue(rows(tab(0)).get(0).startsWith("|订单号：202405181530004|待发货"));
    }

    @Test
    public void searchReplyAfterTheMainScreenIsGoneIsIgnored() throws Exception {
        // Contains no assertion: it passes only if idling the main looper, after the reply has had
        // 300 ms to arrive, throws nothing once the main screen is destroyed.
        openOrders();
        ordersView(R.id.im_right).performClick();
        dialog().getInputEditText().setText("202405181530004");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        mMainCtl.destroy();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachStatusOffersItsActionsAndOnlyAnUnpaidOrderCanBeCancelled() {
        openOrders();
        // With (?s) the .* crosses line breaks, so everything from the order number up to the
        // total is dropped. For example, a row whose texts end "合计：¥45.00|取消订单|去付款" reduces to
        // "待付款|取消订单|去付款", while a row with no buttons keeps only its status.
        List<String> actions = rows(tab(0)).stream().map(r -> r.replaceAll("(?s)^\\|订单号：\\d+\\|([^|]+)\\|.*合计：¥[\\d.]+", "$1"))
                .collect(Collectors.toList());
        assertEquals(Arrays.asList("待付款|取消订单|去付款", "待发货", "待收货|查看物流|确认收货", "待评价|查看物流|去评价", "已取消"), actions);
        // paid orders (to ship, to receive): the detail screen offers neither cancel nor pay; unpaid does
        for (String id : new String[]{"4", "3", "5"}) {
            GoodsOrderMsgActivity detail = start(GoodsOrderMsgActivity.class, new Intent().putExtra(GoodsOrderMsgActivity.ORDER_ID, id));
            waitFor(() -> text(detail, R.id.tv_order_num).length() > 0);
            // Orders 4 and 3 are paid and order 5 is unpaid; lin_not_pay must be visible only for
            // id "5". The id is the failure message.
            assertEquals(id, id.equals("5"), detail.findViewById(R.id.lin_not_pay).getVisibility() == View.VISIBLE);
        }
        // The left button of the 待付款 row cancels the order. Afterwards the page is empty, the all
        // page shows 已取消 first, order 5 has status 4, and order 4 keeps status 1.
        clickRow(tab(1), 0, R.id.tv_btn_left);
        confirm();
        waitFor(() -> tab(1).getAdapter().getCount() == 0);
        assertEquals("操作成功", toast());
        assertTrue(rows(tab(0)).get(0).startsWith("|订单号：202405201000005|已取消"));
        assertEquals(4, status(5));
        assertEquals(1, status(4));
    }

    @Test
    public void orderDetailCopiesTheNumberAndCancels() {
        openOrders();
        // Row id 0 makes clickRow tap the row itself, which opens the order detail.
        clickRow(tab(0), 0, 0);
        GoodsOrderMsgActivity detail = next(mMain, GoodsOrderMsgActivity.class);
        waitFor(() -> text(detail, R.id.tv_order_num).length() > 0);
        assertEquals("202405201000005", text(detail, R.id.tv_order_num));
        assertEquals("张三", text(detail, R.id.tv_user_name));
        assertEquals("收货地址:广东省 深圳市 南山区 科技园南路88号", text(detail, R.id.tv_address));
        assertEquals("¥45.00", text(detail, R.id.tv_sum_price2));
        // Copying puts the order number on the clipboard, which is read back through
        // ClipboardManager.
        click(detail, R.id.tv_click_copy);
        assertEquals("已复制", toast());
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("202405201000005", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Cancelling from the detail screen finishes it and sets order 5 to status 4 on the
        // server.
        click(detail, R.id.tv_click_cancel);
        waitFor(detail::isFinishing);
        assertEquals("操作成功", toast());
        assertEquals(4, status(5));
    }

    @Test
    public void logisticsShowsRecipientAndTrace() {
        openOrders();
        // The left button of the 待收货 row opens the logistics screen for that order.
        clickRow(tab(3), 0, R.id.tv_btn_left);
        LookExpressActivity express = next(mMain, LookExpressActivity.class);
        ListView trace = express.findViewById(R.id.lv_look_express);
        waitFor(() -> trace.getAdapter().getCount() > 0);
        assertEquals("张三", text(express, R.id.tv_user_name));
        assertEquals("13800000000", text(express, R.id.tv_phone_num));
        assertEquals("广东省 深圳市 南山区 科技园南路88号", text(express, R.id.tv_address));
        // Three trace rows: the delivery step with the courier is first, and the pickup by the
        // carrier is last.
        List<String> rows = rows(trace);
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("|【深圳市南山区】派送中，快递员 王师傅 13700000000|2024-05-16 09:30:00"));
        assertTrue(rows.get(2), rows.get(2).startsWith("|【深圳市】顺丰速运 已收取快件"));
    }

    @Test
    public void logisticsKeepsItsScreenWhenTheCarrierAnswersAnErrorPage() throws Exception {
        openOrders();
        clickRow(tab(3), 0, R.id.tv_btn_left);
        // Set before the logistics screen is built, so its carrier request picks up the port that
        // errorPages() returns. The recipient still comes from the order, and after the late reply
        // is idled in, the trace list stays empty.
        System.setProperty("http.proxyPort", String.valueOf(errorPages()));
        LookExpressActivity express = next(mMain, LookExpressActivity.class);
        waitFor(() -> "张三".equals(text(express, R.id.tv_user_name)));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) express.findViewById(R.id.lv_look_express)).getCount());
    }

    @Test
    public void evaluationShowsOnTheGoodsPageAndTheOrderIsDone() {
        openOrders();
        clickRow(tab(4), 0, R.id.tv_btn_right);
        EvaluateActivity evaluate = next(mMain, EvaluateActivity.class);
        ((RatingBar) evaluate.findViewById(R.id.ratbar_score)).setRating(4);
        type(evaluate, R.id.edt_content, "止痛很快");
        click(evaluate, R.id.tv_click_commit);
        waitFor(() -> "提交成功".equals(toast()));
        // A 4-star review with text moves order 2 to status 5. After the main screen is resumed,
        // 待评价 is empty and the fourth row on the all page shows 已完成.
        assertEquals(5, status(2));
        evaluate.finish();
        mMainCtl.pause().resume();
        waitFor(() -> tab(4).getAdapter().getCount() == 0);
        assertTrue(rows(tab(0)).get(3).startsWith("|订单号：202405080845002|已完成"));

        ShopMsgActivity goods = start(ShopMsgActivity.class, new Intent().putExtra(ShopMsgActivity.SHOP_ID, "2"));
        ListView list = goods.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ShopClassEvaluateFragment)
                .findFirst().get().getView().findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // The goods page for item 2 shows the review in its evaluate fragment; a rating of 4
        // renders as ★★★★☆.
        assertTrue(rows(list).get(0), rows(list).get(0).startsWith("|张三  ★★★★☆|止痛很快\n"));
    }
}

/*
 * Drives the wallet screens against the local shop server and checks what the server then holds by
 * opening a new wallet, which loads the balance and points afresh. It covers balance and records,
 * a withdrawal and the order of its input checks, a top-up the payment SDK leaves unpaid, the
 * points-mall exchange and a reply that is not JSON. Each test logs in first. The helpers start a
 * screen or act on it, then wait for its reply or toast.
 */
package com.melverex.kanglishop;

import static com.melverex.kanglishop.MyPageJobTest.row;
import static com.melverex.kanglishop.MyPageJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.activity.my.GetCashActivity;
import com.melverex.kanglishop.activity.my.GetPayActivity;
import com.melverex.kanglishop.activity.my.IntegralMallActivity;
import com.melverex.kanglishop.activity.my.IntegralMallMsgActivity;
import com.melverex.kanglishop.activity.my.MyWalletActivity;
import com.melverex.kanglishop.net.BaseUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.ShopServer;

public class WalletJobTest extends AppTest {

    /** Opens the wallet of the logged-in customer and waits for its balance. */
    private MyWalletActivity wallet(String balance) {
        MyWalletActivity w = start(MyWalletActivity.class);
        // Calling this again after a change checks the server's balance, as in the withdrawal
        // test: 268.50 − 100 = 168.50.
        waitFor(() -> text(w.getWindow().getDecorView(), R.id.tv_sum_money).equals(balance));
        return w;
    }

    private static void pay(Activity a, String expectToast) {
        // Without the reset, an earlier toast with the same text would satisfy the wait at once;
        // the two "请输入大于1的金额" checks in a row rely on it.
        ShadowToast.reset();
        click(a, R.id.tv_click_pay);
        waitFor(() -> expectToast.equals(toast()));
    }

    /** Fills the account dialog of a withdrawal and confirms it. */
    private static void account(String name, String id) {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Child 0 takes the account holder's name and child 1 the account, so this depends on that
        // order in the dialog layout.
        ViewGroup v = (ViewGroup) d.getCustomView();
        ((EditText) v.getChildAt(0)).setText(name);
        ((EditText) v.getChildAt(1)).setText(id);
        d.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** Opens the points mall from the wallet, taps item i and waits for its details; the row loads the item's whole image URL. */
    private ActivityController<IntegralMallMsgActivity> mallItem(Activity from, int i) throws ReflectiveOperationException {
        IntegralMallActivity mall = next(from, IntegralMallActivity.class);
        AdapterView<?> grid = mall.findViewById(R.id.grid_integral);
        waitFor(() -> grid.getCount() == 3);
        View row = grid.getAdapter().getView(i, null, grid);
        // The image view's tag holds an object whose private field model is the address it loads;
        // item 0 must give s1.png.
        Object glide = row.findViewById(R.id.iv_img).getTag();
        Field model = glide.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("http://images.example/img/s" + (i + 1) + ".png", model.get(glide));
        row.performClick();
        // The click only records the intent the mall starts; the detail screen is built from it
        // here.
        ActivityController<IntegralMallMsgActivity> c = Robolectric.buildActivity(IntegralMallMsgActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup();
        // An empty product name means the details have not arrived.
        waitFor(() -> !text(c.get().getWindow().getDecorView(), R.id.tv_product_name).isEmpty());
        return c;
    }

    @Test
    public void walletShowsBalancePointsAndRecords() {
        login(PHONE, PASSWORD);
        MyWalletActivity w = wallet("268.50");
        assertEquals("积分:860", text(w.getWindow().getDecorView(), R.id.tv_integral));
        AdapterView<?> list = w.findViewById(R.id.lv_record);
        // Two records, newest first.
        assertEquals(2, list.getCount());
        assertEquals("-31.50元", row(list, 0, R.id.tv_name));
    }

    @Test
    public void withdrawLowersTheServerBalance() {
        login(PHONE, PASSWORD);
        MyWalletActivity w = wallet("268.50");
        click(w, R.id.lin_get_cash);
        GetCashActivity g = next(w, GetCashActivity.class);
        waitFor(() -> text(g.getWindow().getDecorView(), R.id.tv_can_use_money).equals("268.50"));
        type(g, R.id.edt_input_money, "100");
        click(g, R.id.lin_ali_pay);
        click(g, R.id.tv_click_pay);
        account("张三", "zs@alipay.example");
        waitFor(() -> "提现成功".equals(toast()));
        // The new wallet must show 168.50, with the withdrawal at the top of the records.
        assertEquals("-100.00元", row(wallet("168.50").findViewById(R.id.lv_record), 0, R.id.tv_name));
    }

    @Test
    public void withdrawChecksTheAmountInOrder() {
        login(PHONE, PASSWORD);
        GetCashActivity g = start(GetCashActivity.class);
        waitFor(() -> text(g.getWindow().getDecorView(), R.id.tv_can_use_money).equals("268.50"));
        // Checks run in order: empty amount, amount below 1 ("." counts as below 1 rather than as
        // an error), then payment method; 1000 gets past all of these and is refused only after
        // the account dialog.
        pay(g, "请输入提现金额");
        type(g, R.id.edt_input_money, "0.5");
        pay(g, "请输入大于1的金额");
        type(g, R.id.edt_input_money, ".");
        pay(g, "请输入大于1的金额");
        type(g, R.id.edt_input_money, "1000");
        pay(g, "请选择提现方式");
        click(g, R.id.lin_wx_pay);
        click(g, R.id.tv_click_pay);
        // Blank name and account are refused before the withdrawal goes on.
        account("", "");
        assertEquals("请输入完整信息", toast());
        account("张三", "wx_zs");
        waitFor(() -> "余额不足".equals(toast()));
        // A refused withdrawal keeps the typed amount, and the balance stays.
        assertEquals("1000", text(g.getWindow().getDecorView(), R.id.edt_input_money));
        wallet("268.50");
    }

    @Test
    public void unpaidTopUpFailsAndKeepsTheBalance() {
        login(PHONE, PASSWORD);
        MyWalletActivity w = wallet("268.50");
        click(w, R.id.lin_pay_money);
        GetPayActivity p = next(w, GetPayActivity.class);
        pay(p, "请输入充值金额");
        type(p, R.id.edt_input_money, "50");
        pay(p, "请选择充值方式");
        click(p, R.id.lin_ali_pay);
        // No setNextResult call is made, so PayTask answers 6001, which the screen reports as a
        // failed top-up.
        pay(p, "充值失败");
        click(p, R.id.lin_wx_pay);
        pay(p, "无法打开微信支付");
        // Neither payment method changed the balance.
        wallet("268.50");
    }

    @Test
    public void exchangeLowersThePointsAndTooFewAreRefused() throws Exception {
        login(PHONE, PASSWORD);
        MyWalletActivity w = wallet("268.50");
        click(w, R.id.tv_right);
        ActivityController<IntegralMallMsgActivity> c = mallItem(w, 0);
        IntegralMallMsgActivity msg = c.get();
        assertEquals("医用外科口罩(50只)", text(msg.getWindow().getDecorView(), R.id.tv_product_name));
        click(msg, R.id.tv_click_change);
        waitFor(() -> "操作成功".equals(toast()));
        // Item 0 cost 860 − 560 = 300 points.
        assertEquals("积分:560", text(wallet("268.50").getWindow().getDecorView(), R.id.tv_integral));

        c.pause().stop().destroy();
        // The mall is started again from the wallet, because the first visit already took its
        // started intent.
        click(w, R.id.tv_right);
        IntegralMallMsgActivity dear = mallItem(w, 2).get();
        click(dear, R.id.tv_click_change);
        // Item 2 costs more than the 560 points left, so it is refused and the points stay.
        waitFor(() -> "积分不足".equals(toast()));
        assertEquals("积分:560", text(wallet("268.50").getWindow().getDecorView(), R.id.tv_integral));
    }

    @Test
    public void exchangeIgnoresAReplyThatIsNotJson() throws Exception {
        login(PHONE, PASSWORD);
        MyWalletActivity w = wallet("268.50");
        click(w, R.id.tv_right);
        IntegralMallMsgActivity msg = mallItem(w, 0).get();
        // Points the app's static base address at a port that serves error pages under the same
        // API path, so the exchange reply is not JSON.
        BaseUrl.base_url = "http://127.0.0.1:" + errorPages() + ShopServer.BASE;
        ShadowToast.reset();
        click(msg, R.id.tv_click_change);
        // The closed dialog marks the reply as handled; after that no toast may appear, neither
        // success nor error.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(toast());
    }
}

/*
 * Drives the "my" tab of the main screen against the stub server. It covers the profile figures,
 * the screen each grid entry resolves to, and how the member and salesman entries follow review
 * status, plus coupons and collections with open and delete. openMy must run first in each test,
 * because it sets mMain and mMy, which the other helpers read. tapGrid turns both explicit and
 * action-based intents into a class name, so one loop can check every entry.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.my.CheckOkActivity;
import com.melverex.kanglishop.activity.my.CheckingActivity;
import com.melverex.kanglishop.activity.my.CouponActivity;
import com.melverex.kanglishop.activity.my.MyCollectionActivity;
import com.melverex.kanglishop.activity.my.MyWalletActivity;
import com.melverex.kanglishop.activity.my.SalesManActivity;
import com.melverex.kanglishop.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

public class MyPageJobTest extends AppTest {
    /**
     * Kept so a test can pause and resume the main screen, which makes the "my" tab load its data
     * again.
     */
    private ActivityController<MainActivity> mMain;
    /**
     * Root view of the MyFragment instance, found after the "my" tab is clicked; the text and grid
     * helpers search under it.
     */
    private View mMy;

    /** Logs in, opens the main screen and its "my" tab; returns the main screen. */
    private MainActivity openMy() {
        // login returns the login screen; the intent it started is used to build MainActivity, so
        // the main screen gets whatever the login passed on.
        mMain = Robolectric.buildActivity(MainActivity.class, shadowOf(login(PHONE, PASSWORD)).getNextStartedActivity()).setup();
        MainActivity m = mMain.get();
        click(m, R.id.rbtn_my);
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) mMy = f.getView();
        // The user name 张三 appears only once the profile reply has been applied, so the figures
        // read afterwards are the server's values.
        waitFor(() -> text(mMy, R.id.tv_user_name).equals("张三"));
        return m;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String row(AdapterView<?> list, int i, int id) {
        // getView with a null convertView builds a fresh row from the adapter, so a row can be
        // read even when the list has never been laid out.
        return text(list.getAdapter().getView(i, null, list), id);
    }

    /** Taps a grid entry (retrying until the status reply has come) and returns the screen class it resolves to. */
    private String tapGrid(MainActivity m, int i) {
        AdapterView<?> grid = mMy.findViewById(R.id.grid_view);
        // performItemClick is false when no listener took the click. Retrying until an intent is
        // queued covers entries that only react after the status reply. peek leaves the intent
        // queued for the getNextStartedActivity call below.
        waitFor(() -> grid.performItemClick(null, i, i) && shadowOf(m).peekNextStartedActivity() != null);
        Intent in = shadowOf(m).getNextStartedActivity();
        // Explicit intents name their class directly. Others, such as action-only intents, are
        // resolved against the manifest through the package manager.
        return in.getComponent() != null ? in.getComponent().getClassName()
                : m.getPackageManager().resolveActivity(in, 0).activityInfo.name;
    }

    private <T extends Activity> T openFromMy(MainActivity m, int id, Class<T> cls) {
        // MyFragment starts screens from its host activity, so next reads the started intent from
        // the main screen, not from the fragment.
        mMy.findViewById(id).performClick();
        return next(m, cls);
    }

    @Test
    public void myPageShowsProfileAndEveryEntryOpensItsScreen() {
        MainActivity m = openMy();
        assertEquals("268.50元", text(mMy, R.id.tv_balance));
        assertEquals("1个", text(mMy, R.id.tv_collection));
        // Index-aligned with grid positions 0 to 10; index 2 is the member entry and index 6 the
        // salesman entry, which the review-status test uses.
        String[] screens = {"MyShareActivity", "ShareResActivity", "MemberActivity", "MyMessageActivity", "MyAddressActivity",
                "SuggestionActivity", "SalesManActivity", "TradeJoinActivity", "TimelyContractActivity", "MyZujiActivity", "AboutActivity"};
        // The regex strips the package, so "x.y.AboutActivity" becomes "AboutActivity" and can be
        // compared with the simple names above.
        for (int i = 0; i < screens.length; i++) assertEquals(screens[i], tapGrid(m, i).replaceAll(".*\\.", ""));
        openFromMy(m, R.id.lin_balance, MyWalletActivity.class);
    }

    @Test
    public void memberAndSalesmanEntriesFollowTheReviewStatus() throws Exception {
        // Restarts the server from a temporary copy of the seed in which vip_status 0 becomes 2.
        // The copy is passed through the shop.data property, which is cleared after startServer so
        // later servers load the normal seed. The literal replace only works if the file contains
        // exactly "\"vip_status\": 0".
        server.stop();
        Path seed = Files.createTempFile("shop", ".json");
        Files.writeString(seed, Files.readString(Path.of("stubs/server/shop-data.json")).replace("\"vip_status\": 0", "\"vip_status\": 2"));
        System.setProperty("shop.data", seed.toString());
        startServer();
        System.clearProperty("shop.data");
        MainActivity m = openMy();
        // With vip_status 2 the member entry resolves to CheckOkActivity, while the salesman entry
        // still opens the application form.
        assertEquals(CheckOkActivity.class.getName(), tapGrid(m, 2));
        assertEquals(SalesManActivity.class.getName(), tapGrid(m, 6));
        SalesManActivity form = start(SalesManActivity.class);
        waitFor(() -> text(form.getWindow().getDecorView(), R.id.edt_name).equals("张三"));
        type(form, R.id.edt_area, "深圳南山");
        click(form, R.id.tv_commit);
        // Submitting the form finishes the screen and shows a toast. Pausing and resuming the main
        // screen then reloads the status, and the salesman entry is retried until it resolves to
        // CheckingActivity.
        waitFor(form::isFinishing);
        assertEquals("提交成功", toast());
        mMain.pause().resume();
        waitFor(() -> tapGrid(m, 6).equals(CheckingActivity.class.getName()));
    }

    @Test
    public void myCouponsListTheCustomersCoupons() {
        CouponActivity c = openFromMy(openMy(), R.id.lin_coupon, CouponActivity.class);
        AdapterView<?> list = c.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 1);
        // Coupon rows use the platform text1 and text2 ids: the amount "¥5" and the condition
        // "满0元可用".
        assertEquals("¥5", row(list, 0, android.R.id.text1));
        assertEquals("满0元可用", row(list, 0, android.R.id.text2));
    }

    @Test
    public void collectionOpensTheGoodsAndDeleteRemovesIt() {
        MainActivity m = openMy();
        MyCollectionActivity c = openFromMy(m, R.id.lin_collection, MyCollectionActivity.class);
        AdapterView<?> list = c.findViewById(R.id.lv_collection);
        waitFor(() -> list.getCount() == 1);
        assertEquals("布洛芬缓释胶囊", row(list, 0, R.id.tv_name));
        list.performItemClick(null, 0, 0);
        Intent goods = shadowOf(c).getNextStartedActivity();
        assertEquals(ShopMsgActivity.class.getName(), goods.getComponent().getClassName());
        // The goods id travels under the extra key "shop_msg_datail_id", spelled as the app uses
        // it; the collected item is goods 2.
        assertEquals("2", goods.getStringExtra("shop_msg_datail_id"));

        // Opened a second time because the first collection screen was used to start the goods
        // page.
        MyCollectionActivity c2 = openFromMy(m, R.id.lin_collection, MyCollectionActivity.class);
        AdapterView<?> list2 = c2.findViewById(R.id.lv_collection);
        waitFor(() -> list2.getCount() == 1);
        // swipeLeft reveals the row's delete action. The MaterialDialog's positive button
        // confirms, and the empty list then shows lin_error.
        swipeLeft((ListView) list2, 0).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> c2.findViewById(R.id.lin_error).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", toast());
        mMain.pause().resume();
        // After the main screen is resumed, the collection count on the "my" tab drops from 1个 to
        // 0个.
        waitFor(() -> text(mMy, R.id.tv_collection).equals("0个"));
    }
}

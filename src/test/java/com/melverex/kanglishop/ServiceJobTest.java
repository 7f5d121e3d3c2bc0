/*
 * Tests the suggestion, contact phone, footprint, about and update screens. openFromMy logs in,
 * taps the "my" grid entry with the given title, and builds the activity the resulting intent
 * resolves to, so that screen receives the intent's extras. dialog() and press() check and confirm
 * the latest MaterialDialog, idling the main looper so its click handler runs.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.activity.DownApkActivity;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.MyZujiActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.my.AboutActivity;
import com.melverex.kanglishop.activity.my.SettingActivity;
import com.melverex.kanglishop.activity.my.SuggestionActivity;
import com.melverex.kanglishop.activity.my.TimelyContractActivity;
import com.melverex.kanglishop.bean.my.MyGridBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Jobs 34-38: suggestion, contact phones, footprints, about, APK download. */
public class ServiceJobTest extends ShopAppTest {

    /** Logs in, taps the "我的" grid entry with the title and opens the screen the intent resolves to. */
    private <T extends Activity> T openFromMy(String title, Class<T> expected) {
        MainActivity main = next(login(PHONE, PASSWORD), MainActivity.class);
        click(main, R.id.rbtn_my);
        GridView grid = main.findViewById(R.id.grid_view);
        // Clicks every entry whose title matches; the first started intent is the one checked and
        // used.
        for (int i = 0; i < grid.getCount(); i++) {
            if (title.equals(((MyGridBean) grid.getItemAtPosition(i)).getTitle())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Resolves through the manifest because grid entries may start screens by action rather
        // than by class.
        assertEquals(expected.getName(), main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static MaterialDialog dialog(String content) {
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(content, d.getContentView().getText().toString());
        return d;
    }

    private static void press(MaterialDialog d) {
        d.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void suggestionRefusesBlankAndSendsText() {
        SuggestionActivity s = openFromMy("意见反馈", SuggestionActivity.class);
        // Text made only of spaces is refused with a toast, and no request reaches
        // customer/suggest/save.
        type(s, R.id.edt_suggest, "   ");
        click(s, R.id.tv_commit);
        assertEquals("请输入您的建议", toast());
        assertNull(server.last("customer/suggest/save"));
        type(s, R.id.edt_suggest, "希望增加夜间配送");
        click(s, R.id.tv_commit);
        waitFor(() -> "感谢您的宝贵意见".equals(toast()));
        assertEquals("希望增加夜间配送", server.last("customer/suggest/save").get("suggest"));
        // After a successful send, the input is cleared.
        assertEquals("", ((TextView) s.findViewById(R.id.edt_suggest)).getText().toString());
    }

    @Test
    public void contactPhoneDialsAfterConfirmOnlyWithPermission() {
        TimelyContractActivity t = openFromMy("联系电话", TimelyContractActivity.class);
        ListView lv = t.findViewById(R.id.lv_timely_contract);
        waitFor(() -> lv.getCount() > 0);
        shadowOf(lv).populateItems();
        assertEquals("总部电话", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Tapping a row shows the number. Without CALL_PHONE, confirming leads to a 没有授权哦 dialog,
        // and confirming that requests the permission.
        shadowOf(lv).performItemClick(0);
        press(dialog("0755-88886666"));
        press(dialog("没有授权哦"));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(t).getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED; with request code 1, the denial shows the
        // settings dialog. The only intent started is the permission request's own action, and
        // nothing else is queued.
        t.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{-1});
        dialog("抱歉，由于您未授予,无法操作，请到设置页面开启权限");
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(t).getNextStartedActivity().getAction());
        assertNull(shadowOf(t).getNextStartedActivity());
        // Once the permission is granted, the same tap and confirm start ACTION_CALL with a tel:
        // URI for the number.
        shadowOf(t.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(lv).performItemClick(0);
        press(dialog("0755-88886666"));
        Intent call = shadowOf(t).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0755-88886666", call.getDataString());
    }

    @Test
    public void contactPhonesPullToRefreshStopsWithTheReply() throws Exception {
        TimelyContractActivity t = openFromMy("联系电话", TimelyContractActivity.class);
        SmartRefreshLayout r = t.findViewById(R.id.refreshLayout);
        // A pull starts a refresh with a loading dialog; once the dialog has closed, the layout
        // must no longer be refreshing.
        pull(r);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(r.isRefreshing());
    }

    @Test
    public void footprintsListVisitedGoodsAndOpenIt() {
        Activity login = login(PHONE, PASSWORD);
        // Visiting goods 3 records a visit, which must reach customerVisit/save before the
        // footprint list can contain it.
        start(ShopMsgActivity.class, new Intent(login, ShopMsgActivity.class).putExtra(ShopMsgActivity.SHOP_ID, "3"));
        waitFor(() -> server.last("customer/customerVisit/save") != null);
        MyZujiActivity z = openFromMy("我的足迹", MyZujiActivity.class);
        ListView lv = z.findViewById(R.id.list_view);
        waitFor(() -> lv.getCount() > 0);
        shadowOf(lv).populateItems();
        assertEquals("小儿退热贴", ((TextView) lv.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        shadowOf(lv).performItemClick(0);
        assertEquals("3", next(z, ShopMsgActivity.class).getIntent().getStringExtra(ShopMsgActivity.SHOP_ID));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutActivity a = openFromMy("关于我们", AboutActivity.class);
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        String text = ((TextView) a.findViewById(R.id.tv_content)).getText().toString();
        // The content starts with the shop name and BuildConfig.VERSION_NAME, so the check follows
        // the build's version.
        assertTrue(text, text.startsWith("康利商城\n版本号：" + BuildConfig.VERSION_NAME));
    }

    @Test
    public void checkUpdateOpensNoDownloadWithoutANewerVersion() throws Exception {
        // The server's versionCode equals the app's, so the check reports the latest version and
        // starts no download.
        reseed(db -> db.getJSONObject("version").put("versionCode", BuildConfig.VERSION_CODE));
        shadowOf(login(PHONE, PASSWORD)).getNextStartedActivity();
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_check_update);
        waitFor(() -> "已是最新版本".equals(toast()));
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void checkUpdateInstallsTheServedApkOnlyWithPermission() throws Exception {
        MainActivity main = next(login(PHONE, PASSWORD), MainActivity.class);
        click(main, R.id.rbtn_my);
        click(main, R.id.im_setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.tv_check_update);
        waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        Intent intent = shadowOf(setting).peekNextStartedActivity();
        // The download URL is built from the stub server's port and must arrive unchanged as the
        // "url" extra.
        String url = "http://127.0.0.1:" + server.port() + "/apk/kangli-1.1.7.apk";
        assertEquals(url, intent.getStringExtra("url"));
        // Without storage permissions, the download screen finishes at once and starts nothing.
        DownApkActivity denied = next(setting, DownApkActivity.class);
        assertTrue(denied.isFinishing());
        assertNull(shadowOf(denied).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // With both storage permissions granted, the same intent shows a download toast and then
        // an install intent of the APK MIME type.
        DownApkActivity d = start(DownApkActivity.class, intent);
        assertEquals("正在下载新版本", toast());
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent install = shadowOf(d).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream served = new URL(url).openStream()) {
            // The file the install intent points to must equal the bytes the server serves at the
            // URL.
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        }
        // After a further 300 ms and an idle main looper, no second intent must have been started.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(d).getNextStartedActivity());
    }
}

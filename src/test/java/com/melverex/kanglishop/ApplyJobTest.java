/*
 * Robolectric tests of the membership, salesman and product joining forms. Each form opens after
 * login once the account's name and phone are prefilled from the server. Photos go through a
 * picker into a grid, and fields are checked in a fixed order. On commit an application is stored,
 * which the tests read back with applied() and compare field by field.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.my.CheckingActivity;
import com.melverex.kanglishop.activity.my.MemberActivity;
import com.melverex.kanglishop.activity.my.SalesManActivity;
import com.melverex.kanglishop.activity.my.TradeJoinActivity;
import com.melverex.kanglishop.bean.my.BusinessImgBean;
import com.melverex.kanglishop.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ApplyJobTest extends UserJobTest {
    /**
     * Field ids in the order each form checks them; checksInOrder depends on this order.
     */
    static final int[] MEMBER = {R.id.edt_cell_phone, R.id.edt_phone, R.id.edt_name, R.id.edt_company_name, R.id.edt_address, R.id.edt_recommend};
    static final int[] TRADE = {R.id.edt_phone, R.id.edt_name, R.id.edt_product_name, R.id.edt_company_name};

    /**
     * Idles the main looper after the item click, so its effects, such as a picker dialog, are in
     * place before the next step.
     */
    static void tap(AdapterView<?> grid, int i) {
        grid.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the form once the account's name has been filled in. */
    <T extends Activity> T form(String action, Class<T> cls) {
        // Waits for the prefilled name from the server, then checks the phone; the member form
        // keeps it in a separate mobile field.
        login(PHONE, PASSWORD);
        T a = open(action, cls).get();
        waitFor(() -> text(a, R.id.edt_name).equals("张三"));
        assertEquals(PHONE, text(a, action.contains("member") ? R.id.edt_cell_phone : R.id.edt_phone));
        return a;
    }

    static void fill(Activity a, int[] ids) {
        // Only empty fields are filled, each with text built from its id, so prefilled values stay
        // and the stored values can be predicted.
        for (int id : ids) if (text(a, id).isEmpty()) type(a, id, "填" + id);
    }

    @Test
    public void memberApplicationUploadsItsPhotoAndIsThenUnderReview() throws Exception {
        MemberActivity m = form("com.kangli.my.member", MemberActivity.class);
        AdapterView<?> grid = m.findViewById(R.id.grid_view);
        // Tapping the add tile and picking a photo leaves two tiles, the photo and the add tile.
        tap(grid, 0);
        pick(m, 1);
        assertEquals(2, grid.getCount());
        fill(m, MEMBER);
        click(m, R.id.tv_commit);
        waitFor(m::isFinishing);
        assertEquals("提交成功", toast());
        JSONObject a = applied("vip");
        // A status of 1 and the recommender text filled above show the application was stored for
        // review.
        assertEquals("1|填" + R.id.edt_recommend, a.get("status") + "|" + a.get("inviteName"));
        assertArrayEquals(PHOTO, image(a.getString("imgs")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rbtn_my);
        AdapterView<?> my = null;
        // Finds the grid of MyFragment among the main screen's fragments, then taps its third item
        // until a screen is started, which must be CheckingActivity.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) my = f.getView().findViewById(R.id.grid_view);
        AdapterView<?> items = my;
        waitFor(() -> items.performItemClick(null, 2, 2) && shadowOf(main).peekNextStartedActivity() != null);
        next(main, CheckingActivity.class);
    }

    @Test
    public void salesmanApplicationIsStoredForReview() throws Exception {
        SalesManActivity s = form("com.kangli.salesman_get", SalesManActivity.class);
        // Name and phone are already filled, so the commit is refused only for the empty area.
        click(s, R.id.tv_commit);
        assertEquals("请填写姓名、手机号码和意向区域", toast());
        type(s, R.id.edt_area, "深圳南山");
        type(s, R.id.edt_note, "有药店渠道");
        click(s, R.id.tv_commit);
        waitFor(s::isFinishing);
        assertEquals("提交成功", toast());
        JSONObject a = applied("salesman");
        assertEquals("深圳南山|有药店渠道", a.get("area") + "|" + a.get("note"));
        // The account's sales_man flag reads 1 after the application.
        assertEquals(1, api("customer/customer/getPhoneAndName", "customerId=1").getJSONObject("data").getIntValue("sales_man"));
    }

    @Test
    public void productJoiningIsSentOnceWithItsTwoPhotos() throws Exception {
        TradeJoinActivity t = form("com.kangli.my.trade.join", TradeJoinActivity.class);
        tap(t.findViewById(R.id.grid_view), 0);
        pick(t, 0);
        tap(t.findViewById(R.id.grid_view), 1);
        pick(t, 1);
        type(t, R.id.edt_product_name, "板蓝根颗粒");
        type(t, R.id.edt_company_name, "康利药业");
        type(t, R.id.ed_message, "华南代理");
        click(t, R.id.tv_commit);
        waitFor(t::isFinishing);
        assertEquals("提交成功", toast());
        JSONObject a = applied("cooperation");
        assertEquals("板蓝根颗粒|康利药业|华南代理", a.get("cpName") + "|" + a.get("unitName") + "|" + a.get("note"));
        // The stored image field is a comma-separated list of keys, one per uploaded photo, and
        // each must hold the picked photo.
        String[] keys = a.getString("img").split(",");
        assertEquals(2, keys.length);
        for (String k : keys) assertArrayEquals(PHOTO, image(k));
        // After idling and a short wait there is still a single cooperation application, so the
        // commit was not sent twice.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        assertEquals(1, applies("cooperation").size());
    }

    /** Empties the fields, then fills them one by one: each commit names the first one missing, then the photos. */
    static void checksInOrder(Activity a, int[] ids, String... toasts) {
        // Fields are set to a single space, and the first commit is still refused for the phone,
        // so blank text counts as missing.
        for (int id : ids) type(a, id, " ");
        // Each commit must name field i; filling it lets the next commit move on to the following
        // field, and once all are filled the missing photos are named.
        for (int i = 0; i < ids.length; i++) {
            click(a, R.id.tv_commit);
            assertEquals(toasts[i], toast());
            type(a, ids[i], "x");
        }
        click(a, R.id.tv_commit);
        assertEquals("请上传产品图片", toast());
    }

    @Test
    public void formsCheckTheirFieldsInOrderThenThePhotos() {
        checksInOrder(form("com.kangli.my.member", MemberActivity.class), MEMBER,
                "请输入手机号", "请输入电话", "请输入姓名", "请输入单位名称", "请输入收货地址", "请输入推荐人");
        checksInOrder(form("com.kangli.my.trade.join", TradeJoinActivity.class), TRADE,
                "请输入手机号", "请输入姓名", "请输入产品名称", "请输入单位名称");
    }

    @Test
    public void onlyTheAddTileOpensThePickerAndItStaysLast() throws Exception {
        TradeJoinActivity t = form("com.kangli.my.trade.join", TradeJoinActivity.class);
        AdapterView<?> grid = t.findViewById(R.id.grid_view);
        tap(grid, 0);
        pick(t, 0);
        // Once a photo fills tile 0, tapping that tile opens no new picker: the latest dialog is
        // still the earlier one.
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(grid, 0);
        assertSame(picker, ShadowDialog.getLatestDialog());
        tap(grid, 1);
        pick(t, 1);
        // With two photos the next tile is at index 2. Choosing the picker's second entry and
        // cancelling its result leaves three tiles, with the item of id -999 still at index 2.
        tap(grid, 2);
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView()
                .findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(t).receiveResult(shadowOf(t).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(3, grid.getCount());
        assertEquals(-999, ((BusinessImgBean) grid.getItemAtPosition(2)).getId());
    }
}

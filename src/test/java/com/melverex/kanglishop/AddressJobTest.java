/*
 * Robolectric test of the address book against the test server. It adds an address after a failed
 * validation, makes it the default, deletes it, and picks an address for the order confirmation
 * screen. Server state is read back through ships(), so each step is checked both on screen and on
 * the server.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.my.AddMyAddressActivity;
import com.melverex.kanglishop.activity.my.MyAddressActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class AddressJobTest extends UserJobTest {

    /**
     * Returns the data array of customer 1's address list reply.
     */
    JSONArray ships() throws Exception {
        return api("customer/customerShip/list", "customerId=1").getJSONArray("data");
    }

    @Test
    public void addressIsAddedMadeDefaultDeletedAndChosenForAnOrder() throws Exception {
        login(PHONE, PASSWORD);
        ActivityController<MyAddressActivity> c = open("com.kangli.my.address", MyAddressActivity.class);
        MyAddressActivity a = c.get();
        AdapterView<?> list = a.findViewById(R.id.lv_my_address);
        // The account starts with two addresses, so the one added here becomes the third, at index
        // 2.
        waitFor(() -> list.getCount() == 2);
        click(a, R.id.tv_right);
        AddMyAddressActivity add = next(a, AddMyAddressActivity.class);
        click(add, R.id.tv_save);
        assertEquals("请填写完整的收货信息", toast());
        type(add, R.id.edt_name, "李四");
        type(add, R.id.edt_phone, "13900000001");
        type(add, R.id.edt_region, "广东省 深圳市 福田区");
        type(add, R.id.edt_street, "福华路2号");
        click(add, R.id.tv_save);
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        assertEquals("李四", ships().getJSONObject(2).getString("ship_name"));

        // Pausing and resuming the screen makes it reload the list, which now holds three rows.
        c.pause().resume();
        waitFor(() -> list.getCount() == 3);
        assertEquals("李四  13900000001|广东省 深圳市 福田区 福华路2号|删除|", texts(list.getAdapter().getView(2, null, list)));
        list.performItemClick(null, 2, 2);
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("设置为默认地址", d.getContentView().getText().toString());
        d.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "设置成功".equals(toast()));
        // Making the new address the default clears the flag on the first one.
        assertEquals(1, ships().getJSONObject(2).getIntValue("is_default"));
        assertEquals(0, ships().getJSONObject(0).getIntValue("is_default"));

        // The delete button is taken from a freshly built row view rather than reached by a swipe.
        list.getAdapter().getView(2, null, list).findViewById(R.id.btn_delete).performClick();
        waitFor(() -> list.getCount() == 2);
        assertEquals("删除成功", toast());
        assertEquals(2, ships().size());

        GoodsBuySureActivity buy = start(GoodsBuySureActivity.class);
        click(buy, R.id.lin_address);
        // Tapping the address area starts the address list for a result. The test opens that
        // screen with the same intent, taps row 1 and feeds its result back, and the order screen
        // then shows that row's name, phone and full address.
        ShadowActivity.IntentForResult pick = shadowOf(buy).getNextStartedActivityForResult();
        MyAddressActivity s = start(MyAddressActivity.class, pick.intent);
        AdapterView<?> rows = s.findViewById(R.id.lv_my_address);
        waitFor(() -> rows.getCount() == 2);
        rows.performItemClick(null, 1, 1);
        assertTrue(s.isFinishing());
        shadowOf(buy).receiveResult(pick.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        assertEquals("张三|13800000000|广东省 广州市 天河区 天河路1号|",
                text(buy, R.id.tv_user_name) + "|" + text(buy, R.id.tv_phone_num) + "|" + text(buy, R.id.tv_address) + "|");
    }
}

package com.melverex.kanglishop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.fragment.OrderFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Base of the order and pay job tests: the 订单 tab of the main screen and its lists. */
public abstract class OrderScreens extends AppTest {
    protected ActivityController<MainActivity> mMainCtl;
    protected MainActivity mMain;
    private OrderFragment mOrders;

    /** Logs in and opens the 订单 tab of the main screen the login opened. */
    protected void openOrders() {
        Activity login = login(PHONE, PASSWORD);
        mMainCtl = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        mMain = mMainCtl.get();
        click(mMain, R.id.rbtn_order);
        mOrders = (OrderFragment) mMain.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderFragment).findFirst().get();
        waitFor(() -> tab(0).getAdapter().getCount() > 0);
    }

    protected View ordersView(int id) {
        return mOrders.getView().findViewById(id);
    }

    /** The list of a status tab: 0 全部, 1 待付款, 2 待发货, 3 待收货, 4 待评价. */
    protected ListView tab(int i) {
        ((ViewPager) ordersView(R.id.view_page)).setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = mOrders.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_page + ":" + i);
        return page.getView().findViewById(R.id.list_view);
    }

    /** Taps a button of a row (id), or the row itself (id 0). */
    protected static void clickRow(ListView lv, int row, int id) {
        View v = lv.getAdapter().getView(row, null, lv);
        if (id == 0) lv.performItemClick(v, row, row);
        else v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Visible texts of each row of the list, each text after a "|". */
    protected static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add(rowTexts(lv.getAdapter().getView(i, null, lv)));
        return out;
    }

    private static String rowTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return "|" + ((TextView) v).getText();
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(rowTexts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    protected static void confirm() {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The status of the order as the server holds it. */
    protected int status(int orderId) {
        try (InputStream in = new URL(server.baseUrl() + "/customer/order/orderDetail?orderId=" + orderId).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("data").getIntValue("status");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Tests the home tab of the main screen: its entries, banner, goods grid and coupon centre, the
 * sort tabs with pull-to-refresh, and the member entry, which branches on vip_status. started
 * reads the intent an action fired, start launches a screen from it, and server.last reads the
 * parameters of the latest index request. The assertions therefore cover both what the screen
 * shows and what it asked the server for.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.WebActivity;
import com.melverex.kanglishop.activity.my.CheckOkActivity;
import com.melverex.kanglishop.activity.my.CheckingActivity;
import com.melverex.kanglishop.activity.my.MemberActivity;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.TreeSet;

public class HomeJobTest extends ShopAppTest {
    private static final String INDEX = "customer/goods/indexList";

    @Test
    public void homeShowsTheShopAndOpensWhatIsTapped() throws Exception {
        MainActivity main = main();
        String home = texts(main.findViewById(R.id.fl_container));
        // The four entries and the first goods are checked within the text of the whole fragment.
        assertTrue(home, home.contains("热销推荐|新品上架|健康保健|领券中心|"));
        assertTrue(home, home.contains("板蓝根颗粒|¥13.5|加入购物车|布洛芬缓释胶囊|"));

        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Banner image 0 opens a web screen, which must load that banner's link.
        pager.getChildAt(0).performClick();
        WebActivity web = start(WebActivity.class, started(main, WebActivity.class));
        assertEquals("http://share.example/kangli/act1.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        GridView types = main.findViewById(R.id.gridview_new);
        types.performItemClick(types.getChildAt(0), 0, 0);
        // Entry 0 passes its title and the type id HOT to the category list.
        android.content.Intent i = started(main, ShopClassByHomeActivity.class);
        assertEquals("热销推荐", i.getStringExtra("use_title"));
        assertEquals("HOT", i.getStringExtra("use_type_id"));

        click(main, R.id.iv_home_center_img2);
        assertEquals("6", started(main, ShopMsgActivity.class).getStringExtra("shop_msg_datail_id"));
        GridView goods = main.findViewById(R.id.grid_goods);
        // A grid tap passes the tapped good's id; row 1 is good 2.
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        assertEquals("2", started(main, ShopMsgActivity.class).getStringExtra("shop_msg_datail_id"));

        goods.getChildAt(0).findViewById(R.id.btn_add_car).performClick();
        waitFor(() -> "添加成功".equals(toast()));
        // Adding good 1 appends a new cart row with count 1 after the existing row, making two
        // rows.
        JSONArray cart = api("customer/customerCar/list", "customerId=1").getJSONArray("data");
        assertEquals(2, cart.size());
        assertEquals("板蓝根颗粒 1", cart.getJSONObject(1).getString("name") + " " + cart.getJSONObject(1).getString("count"));
    }

    @Test
    public void couponEntryListsCouponsAndClaimsOnce() throws Exception {
        MainActivity main = main();
        GridView types = main.findViewById(R.id.gridview_new);
        // Entry 3 opens a MaterialDialog whose custom view is the coupon list, which fills once
        // the three coupons load.
        types.performItemClick(types.getChildAt(3), 3, 3);
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((MaterialDialog) d).getCustomView();
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("满100减10|领取|满200减30|领取|满0减5|领取|", texts(list));
        list.getChildAt(1).findViewById(R.id.btn_get).performClick();
        waitFor(() -> "领取成功".equals(toast()));
        assertTrue(api("customer/discount/myDiscountList", "customerId=1").getString("data").contains("满200减30"));
        settle();
        // Claiming the same coupon a second time is refused with a toast.
        list.getChildAt(1).findViewById(R.id.btn_get).performClick();
        waitFor(() -> "您已领取过该优惠券".equals(toast()));
    }

    @Test
    public void salesSortTogglesTotalSortSendsZhAndPullReloadsUnsorted() throws Exception {
        MainActivity main = main();
        GridView goods = main.findViewById(R.id.grid_goods);
        // The first sales tap sends XLASC and the second sends XLDESC, each using the flag as both
        // name and value, and the first row changes with each tap.
        click(main, R.id.tv_sale_level);
        waitFor(() -> first(goods).equals("电子血压计"));
        assertEquals("XLASC", server.last(INDEX).get("XLASC"));
        click(main, R.id.tv_sale_level);
        waitFor(() -> first(goods).equals("医用外科口罩"));
        assertEquals("XLDESC", server.last(INDEX).get("XLDESC"));
        click(main, R.id.tv_total_sort);
        waitFor(() -> first(goods).equals("板蓝根颗粒"));
        // Total sort sends ZH with only the paging parameters, so the sales flags are dropped.
        assertEquals("[ZH, pageNumber, pageSize]", new TreeSet<>(server.last(INDEX).keySet()).toString());

        click(main, R.id.tv_sale_level);
        waitFor(() -> first(goods).equals("电子血压计"));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
        // Marking the layout as refreshing before the pull lets the test see it cleared once the
        // reload ends. The reload sends only paging parameters, which resets the sort.
        swipe.setRefreshing(true);
        pull(swipe);
        waitFor(() -> first(goods).equals("板蓝根颗粒") && !swipe.isRefreshing());
        assertEquals("[pageNumber, pageSize]", new TreeSet<>(server.last(INDEX).keySet()).toString());
    }

    @Test
    public void memberEntryFollowsVipStatus() {
        MainActivity main = main();
        // Status 0 to 2 open the member, checking and approved screens in turn, and status 3 opens
        // nothing.
        String[] status = {"0", "1", "2", "3"};
        Class<?>[] screens = {MemberActivity.class, CheckingActivity.class, CheckOkActivity.class, null};
        for (int i = 0; i < status.length; i++) {
            // Each pass rewrites the cached user so the click reads the new status.
            UserBean.DataBean user = UserInfoManger.getUserInfo(main);
            user.getCustomer().setVip_status(status[i]);
            UserInfoManger.cacheUserInfo(main, user);
            click(main, 2131231000); // the id HomeFragment's @OnClick names
            if (screens[i] != null) start(screens[i].asSubclass(android.app.Activity.class), started(main, screens[i]));
            else assertNull(shadowOf(main).getNextStartedActivity());
        }
    }
}

/*
 * Tests the goods detail screen for good 1. It covers collecting and un-collecting, choosing a
 * spec and count for add-to-cart or buy-now, the comment and detail tabs, the image pager, the
 * shop page, and the tier price each count gets on the confirm screen. open logs in, starts the
 * screen with the good's id and waits for its name and cart badge to load. buy builds the confirm
 * screen from the started intent, reads it and tears it down, so every call starts fresh.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.melverex.kanglishop.activity.DianPuDetailsActivity;
import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.melverex.kanglishop.activity.ZoomImageViewPagerActivity;
import com.melverex.kanglishop.net.BaseUrl;
import com.melverex.kanglishop.user.UserBean;
import com.melverex.kanglishop.user.UserInfoManger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.ShopServer;

public class GoodsDetailJobTest extends ShopTest {

    private ShopMsgActivity open() {
        // Login has to finish so the user is stored before the detail screen reads it; the main
        // screen that login starts is taken off the queue and dropped.
        shadowOf(login(PHONE, PASSWORD)).getNextStartedActivity();
        ShopMsgActivity a = start(ShopMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopMsgActivity.class).putExtra("shop_msg_datail_id", "1"));
        waitFor(() -> txt(a, R.id.tv_shop_name).equals("板蓝根颗粒") && txt(a, R.id.tv_red_dot).equals("1"));
        return a;
    }

    private static int collectIcon(ShopMsgActivity a) {
        // Reads which drawable resource the collect icon was created from, to tell collected from
        // not collected.
        return shadowOf(((ImageView) a.findViewById(R.id.im_collection)).getDrawable()).getCreatedFromResId();
    }

    /** Buy now with the spec and count typed; returns the confirm screen's item row and total. */
    private static String buy(ShopMsgActivity a, String count) {
        type(a, R.id.edt_num, count);
        click(a, R.id.tv_buy);
        ActivityController<GoodsBuySureActivity> c = Robolectric.buildActivity(GoodsBuySureActivity.class,
                shadowOf(a).getNextStartedActivity()).setup();
        String shown = texts(c.get().findViewById(R.id.list_view)) + txt(c.get(), R.id.tv_pay_price);
        // Tearing the activity down lets a later buy call build a fresh one.
        c.pause().stop().destroy();
        return shown;
    }

    @Test
    public void detailCollectsAddsToCartBuysAndShowsItsTabs() {
        ShopMsgActivity a = open();
        String page = texts(a.getWindow().getDecorView());
        // The page text must show the 11 - 50 quantity band with its retail and purchase prices,
        // plus both specs.
        assertTrue(page, page.contains("购买数量 : 11 - 50   零售价:16.8   采购价:15.0|") && page.contains("|规格|10袋/盒|20袋/盒|"));
        assertEquals(R.mipmap.not_collection, collectIcon(a));
        click(a, R.id.lin_collection);
        waitFor(() -> collectIcon(a) == R.mipmap.collection);
        assertTrue(api("customer/collect/myList?customerId=1").getString("data").contains("板蓝根颗粒"));
        click(a, R.id.lin_collection);
        waitFor(() -> collectIcon(a) == R.mipmap.not_collection);
        assertTrue(!api("customer/collect/myList?customerId=1").getString("data").contains("板蓝根颗粒"));

        ((ViewGroup) a.findViewById(R.id.id_tag_flow_size)).getChildAt(1).performClick();
        // Spec 1 (20袋/盒) is chosen and the count is raised once, so the cart gets 2 and the badge
        // goes from 1 to 2.
        click(a, R.id.tv_add);
        click(a, R.id.tv_add_shop_car);
        waitFor(() -> "添加成功".equals(toast()) && txt(a, R.id.tv_red_dot).equals("2"));
        assertEquals("2 20袋/盒", cartLine("板蓝根颗粒"));
        // Buy-now at count 3 uses the base price 18.5: 3 × 18.5 = 55.5.
        assertEquals("板蓝根颗粒|20袋/盒|¥18.5|x3|55.5", buy(a, "3"));

        ViewPager pages = a.findViewById(R.id.view_page);
        // Pager child 1 is the comments tab, and child 2 holds a list with two rows.
        assertTrue(texts(pages.getChildAt(1)).startsWith("张三  ★★★★★|效果不错，发货很快。"));
        assertEquals(2, ((ListView) pages.getChildAt(2).findViewById(R.id.list_view)).getCount());
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0)).getChildAt(1).performClick();
        // Tapping the second banner image opens the zoom viewer on image 2 of 2.
        assertEquals("2/2|", texts(next(a, ZoomImageViewPagerActivity.class).getWindow().getDecorView()));
        click(a, R.id.tv_dianpu);
        DianPuDetailsActivity shop = next(a, DianPuDetailsActivity.class);
        waitFor(() -> txt(shop, R.id.tv_name).equals("康利大药房（南山店）"));
        click(a, R.id.im_service);
        // The service icon starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shopDetailsAreTheCustomersShopAndCollectingSurvivesAnErrorPage() throws Exception {
        ShopMsgActivity a = open();
        UserBean.DataBean user = UserInfoManger.getUserInfo(a);
        // Setting shop_id 3 on the cached user makes the shop page request shop 3, so the shop
        // shown follows the customer.
        user.getCustomer().setShop_id(3);
        UserInfoManger.cacheUserInfo(a, user);
        click(a, R.id.tv_dianpu);
        next(a, DianPuDetailsActivity.class);
        waitFor(() -> server.last("customer/shopDetail/shop_detail") != null);
        assertEquals("3", server.last("customer/shopDetail/shop_detail").get("shop_id"));
        // Collecting against an error page must leave the icon uncollected without throwing; the
        // sleep gives the failing request time to end before settle.
        BaseUrl.base_url = "http://127.0.0.1:" + errorPages() + ShopServer.BASE;
        click(a, R.id.lin_collection);
        Thread.sleep(500);
        settle();
        assertEquals(R.mipmap.not_collection, collectIcon(a));
    }

    @Test
    public void buyNowTakesTheTierPriceOfTheCountAndChecksSpecAndCount() {
        ShopMsgActivity a = open();
        // The checks run in order: count 0 is refused first, then a missing spec, and add-to-cart
        // has its own spec message.
        type(a, R.id.edt_num, "0");
        click(a, R.id.tv_buy);
        assertEquals("请输入购买数量", toast());
        type(a, R.id.edt_num, "2");
        click(a, R.id.tv_buy);
        assertEquals("请选择产品规格", toast());
        click(a, R.id.tv_add_shop_car);
        assertEquals("请选择商品规格", toast());

        ((ViewGroup) a.findViewById(R.id.id_tag_flow_size)).getChildAt(0).performClick();
        // The price follows the count tier: 10 costs 18.5 each (185.0), 11 costs 16.8 each (184.8)
        // and 51 costs 15.0 each (765.0).
        assertEquals("板蓝根颗粒|10袋/盒|¥18.5|x10|185.0", buy(a, "10"));
        assertEquals("板蓝根颗粒|10袋/盒|¥16.8|x11|184.8", buy(a, "11"));
        assertEquals("板蓝根颗粒|10袋/盒|¥15.0|x51|765.0", buy(a, "51"));
        UserBean.DataBean vip = UserInfoManger.getUserInfo(a);
        vip.getCustomer().setIsVip(true);
        UserInfoManger.cacheUserInfo(a, vip);
        // For a VIP, count 10 costs 16.5 each and 50 costs 15.0 each, unlike the retail tiers
        // above.
        assertEquals("板蓝根颗粒|10袋/盒|¥16.5|x10|165.0", buy(a, "10"));
        assertEquals("板蓝根颗粒|10袋/盒|¥15.0|x50|750.0", buy(a, "50"));
    }
}

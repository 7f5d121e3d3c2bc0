/*
 * Tests the home category list opened from the first home entry. The list pages its goods from the
 * fgTypeList endpoint and can be sorted by sales or by total. Before each test, seeding adds 17
 * copies of the first good so there are enough goods for three pages. loadMore and pull drive the
 * paging, and server.last reads the parameters of the latest request so the assertions can check
 * what was asked for as well as what is shown.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.ShopClassByHomeActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.TreeSet;

/** The home category list, with 21 "HOT" goods: pages of 10, 10 and 1. */
public class ClassJobTest extends ShopAppTest {
    /**
     * This is the request path whose last parameters the paging and sort assertions read.
     */
    private static final String LIST = "customer/goods/fgTypeList";

    @Before
    public void moreHotGoods() throws Exception {
        reseed(db -> {
            JSONArray goods = db.getJSONArray("goods");
            for (int i = 1; i <= 17; i++) {
                // Each clone keeps the first good's other fields but gets an id from 101 to 117, a
                // name from 热销1 to 热销17 and a sales count from 1 to 17, so sales order is
                // predictable.
                JSONObject g = (JSONObject) goods.getJSONObject(0).clone();
                g.put("id", 100 + i);
                g.put("name", "热销" + i);
                g.put("sale_count", i);
                goods.add(g);
            }
        });
    }

    /** Swipes the list up at its end. */
    static void loadMore(ShopClassByHomeActivity a) {
        GridView grid = a.findViewById(R.id.grid_goods);
        // Selecting the last row first makes the upward drag below start at the list's end.
        grid.setSelection(grid.getCount() - 1);
        settle();
        View l = a.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The down at y 400, move to 250 and up at 100 form a 300-pixel upward drag, sent as raw
        // touch events, and this drag triggers loading the next page.
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 250, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    static ShopClassByHomeActivity open(MainActivity main) {
        GridView types = main.findViewById(R.id.gridview_new);
        // Entry 0 is the hot category; the screen counts as ready once its grid shows rows.
        types.performItemClick(types.getChildAt(0), 0, 0);
        ShopClassByHomeActivity a = next(main, ShopClassByHomeActivity.class);
        waitFor(() -> ((GridView) a.findViewById(R.id.grid_goods)).getChildCount() > 0);
        return a;
    }

    @Test
    public void homeCategoryListsItsGoodsPageByPage() {
        ShopClassByHomeActivity a = open(main());
        GridView grid = a.findViewById(R.id.grid_goods);
        assertEquals("热销推荐|", texts(a.findViewById(R.id.tv_title)));
        assertEquals(10, grid.getCount());
        assertEquals("板蓝根颗粒", first(grid));
        loadMore(a);
        // Page 2 starts at 热销7, and its request carries pageNumber 2.
        waitFor(() -> first(grid).equals("热销7"));
        assertEquals("2", server.last(LIST).get("pageNumber"));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The first row of page 2 is good 107, so an item tap passes the tapped good's id as the
        // extra.
        assertEquals("107", started(a, ShopMsgActivity.class).getStringExtra("shop_msg_datail_id"));
    }

    @Test
    public void pagingStopsAtBothEndsAndSortsSendTheirFlags() throws Exception {
        ShopClassByHomeActivity a = open(main());
        GridView grid = a.findViewById(R.id.grid_goods);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Pulling on page 1 only toasts, so paging never goes below page 1.
        pull(refresh);
        assertEquals("已是第一页", toast());
        loadMore(a);
        waitFor(() -> first(grid).equals("热销7"));
        loadMore(a);
        waitFor(() -> first(grid).equals("热销17"));
        // Page 3 holds the single remaining good. Loading past it toasts, and the last request
        // stays at page 3.
        assertEquals(1, grid.getCount());
        loadMore(a);
        assertEquals("已经是最后一页了", toast());
        assertEquals("3", server.last(LIST).get("pageNumber"));

        click(a, R.id.tv_sale_level); // same page, by sales
        waitFor(() -> first(grid).equals("热销1"));
        // The sales sort reloads the current page with XL=true, and its first row becomes 热销1.
        assertEquals("true", server.last(LIST).get("XL"));
        pull(refresh); // page 1, still by sales
        waitFor(() -> "1".equals(server.last(LIST).get("pageNumber")));
        settle();
        assertEquals("医用外科口罩", first(grid));
        // The refresh resets to page 1 but keeps the sales flag. Exactly five parameters are sent,
        // so no flag from another sort is left over.
        assertEquals("[XL, code, customerId, pageNumber, pageSize]", new TreeSet<>(server.last(LIST).keySet()).toString());
        click(a, R.id.tv_total_sort);
        waitFor(() -> "true".equals(server.last(LIST).get("ZH")));
        // Switching to total sort swaps XL for ZH rather than sending both.
        assertEquals("[ZH, code, customerId, pageNumber, pageSize]", new TreeSet<>(server.last(LIST).keySet()).toString());
    }
}

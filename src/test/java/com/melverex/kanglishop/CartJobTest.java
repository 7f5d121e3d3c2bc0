/*
 * Drives the cart tab end to end: it checks a row, changes counts with the plus and minus buttons,
 * selects all, swipes a row to delete it and submits to the confirm screen. Each count change is
 * checked against the server's cart line through waitFor polling rather than asserted at once.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.melverex.kanglishop.activity.GoodsBuySureActivity;
import com.melverex.kanglishop.activity.MainActivity;

import org.junit.Test;

public class CartJobTest extends ShopTest {

    @Test
    public void cartChecksChangesCountsDeletesAndSubmits() {
        MainActivity main = openCart();
        ListView list = main.findViewById(R.id.lv_shop_car);
        // The cart starts with two rows: 2 of 小儿退热贴 at 22.0 and 12 of 布洛芬缓释胶囊 at 25.5.
        assertEquals("|小儿退热贴|6贴/盒|¥22.0|-|2|+||布洛芬缓释胶囊|24粒/盒|¥25.5|-|12|+|", texts(list));
        tap(list, 0, R.id.cb_check);
        // Only the checked first row counts toward the total: 2 × 22.0 = 44.0, and after the plus
        // tap 3 × 22.0 = 66.0.
        assertEquals("44.0", txt(main, R.id.tv_all_price));
        tap(list, 0, R.id.btn_add);
        assertEquals("66.0", txt(main, R.id.tv_all_price));
        waitFor(() -> "3 6贴/盒".equals(cartLine("小儿退热贴")));
        tap(list, 1, R.id.btn_reduce);
        waitFor(() -> "11 24粒/盒".equals(cartLine("布洛芬缓释胶囊")));
        tap(list, 1, R.id.btn_reduce);
        waitFor(() -> "10 24粒/盒".equals(cartLine("布洛芬缓释胶囊")));
        // Dropping the count to 10 moves the row's unit price from 25.5 to 28.0. Row 1 is still
        // unchecked, so the total stays 66.0.
        assertEquals("|布洛芬缓释胶囊|24粒/盒|¥28.0|-|10|+|", texts(list.getChildAt(1)));
        assertEquals("66.0", txt(main, R.id.tv_all_price));
        click(main, R.id.checkbox);
        // Select-all adds the second row to the total: 66.0 + 10 × 28.0 = 346.0.
        assertEquals("346.0", txt(main, R.id.tv_all_price));

        View delete = swipeLeft(list, 0);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        settle();
        // After the delete the total text is empty rather than 0.0.
        waitFor(() -> "删除成功".equals(toast()) && txt(main, R.id.tv_all_price).isEmpty());
        settle();
        assertEquals(1, list.getChildCount());
        assertNull(cartLine("小儿退热贴"));
        assertEquals("", txt(main, R.id.tv_all_price));
        // With nothing checked, submit only toasts. Select-all then checks the one remaining row,
        // so the confirm screen shows 10 × 28.0 = 280.0.
        click(main, R.id.tv_commit);
        assertEquals("请选择商品", toast());
        click(main, R.id.checkbox);
        click(main, R.id.tv_commit);
        GoodsBuySureActivity sure = next(main, GoodsBuySureActivity.class);
        assertEquals("布洛芬缓释胶囊|24粒/盒|¥28.0|x10|", texts(sure.findViewById(R.id.list_view)));
        assertEquals("280.0", txt(sure, R.id.tv_pay_price));
    }
}

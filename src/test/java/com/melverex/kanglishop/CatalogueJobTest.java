/*
 * Covers the category tab, where a left list of top types drives a right list of groups. Each
 * group holds a grid of sub-types, and tapping a sub-type opens a goods list that can be sorted
 * and whose goods can be added to the cart. The second test only checks that a type-list reply
 * arriving after MainActivity is destroyed does not throw.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.ShopClassByTypeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CatalogueJobTest extends ShopTest {

    @Test
    public void typeTabOpensASubTypesGoodsSortsAndAddsToCart() {
        MainActivity main = next(login(PHONE, PASSWORD), MainActivity.class);
        click(main, R.id.rbtn_type);
        ListView types = main.findViewById(R.id.lv_goods_type), groups = main.findViewById(R.id.lv_type);
        // Groups come from the server, so the test waits for them; the first type's groups show
        // before any tap.
        waitFor(() -> texts(groups).equals("感冒发热|感冒药|退烧药|肠胃用药|胃药|止泻药|"));
        assertEquals("中西药品|保健营养|医疗器械|", texts(types));
        tapRow(types, 2);
        assertEquals("家用器械|血压计|体温计|防护用品|", texts(groups));
        // Returning to the first type puts 感冒发热 in group 0, and that group's second sub-type is
        // 退烧药.
        tapRow(types, 0);

        tapRow(groups.getChildAt(0).findViewById(R.id.grid_view), 1);
        ShopClassByTypeActivity list = next(main, ShopClassByTypeActivity.class);
        GridView grid = list.findViewById(R.id.grid_goods);
        waitFor(() -> texts(grid).startsWith("布洛芬缓释胶囊|¥21.0|加入购物车|小儿退热贴|"));
        assertEquals("退烧药", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        click(list, R.id.tv_sale_level);
        assertTrue(list.findViewById(R.id.tv_sale_level).isSelected());
        click(list, R.id.tv_total_sort);
        // The two sort tabs are exclusive: selecting total sort deselects the sales tab.
        assertTrue(list.findViewById(R.id.tv_total_sort).isSelected() && !list.findViewById(R.id.tv_sale_level).isSelected());
        waitFor(() -> texts(grid).startsWith("布洛芬缓释胶囊|"));

        grid.getChildAt(0).findViewById(R.id.btn_add_car).performClick();
        waitFor(() -> "添加成功".equals(toast()));
        // After the add, the cart holds one of this item with its spec.
        assertEquals("1 24粒/盒", cartLine("布洛芬缓释胶囊"));
    }

    @Test
    public void typeListReplyAfterTheMainScreenIsGoneIsIgnored() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login(PHONE, PASSWORD)).getNextStartedActivity()).setup();
        waitFor(() -> ((GridView) c.get().findViewById(R.id.grid_goods)).getChildCount() > 0);
        // The type tab starts a request, and the activity is destroyed before the request returns.
        // The sleep and main-looper drain then let the late reply arrive on a dead screen, and the
        // test passes if nothing throws.
        c.get().findViewById(R.id.rbtn_type).performClick();
        c.destroy();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

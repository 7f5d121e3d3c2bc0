/*
 * Tests the search screen: server results for a typed name, opening a goods page from a result,
 * and the history tags. search() types text and waits until the result list's texts equal the
 * expected rows, each followed by "|". History keeps the first result name of each search once, in
 * first-seen order. It survives new SelectActivity instances until it is cleared.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.SelectActivity;
import com.melverex.kanglishop.activity.ShopMsgActivity;

import org.junit.Test;

public class SearchJobTest extends ShopAppTest {
    /**
     * Path of the name search; server.last(SEARCH) returns the parameters of the most recent such
     * request.
     */
    private static final String SEARCH = "customer/goods/findGoodsByName";

    static String tags(SelectActivity s) {
        return texts(s.findViewById(R.id.id_tag_flow));
    }

    static ListView search(SelectActivity s, String text, String rows) {
        type(s, R.id.etSearch, text);
        ListView list = s.findViewById(R.id.lv_result);
        waitFor(() -> texts(list).equals(rows));
        return list;
    }

    @Test
    public void homeSearchShowsResultsAndOpensTheGoods() {
        MainActivity main = main();
        click(main, R.id.tv_search);
        SelectActivity s = next(main, SelectActivity.class);
        ListView list = search(s, "胶囊", "布洛芬缓释胶囊|奥美拉唑肠溶胶囊|");
        // The second result opens goods 4, and the search screen finishes.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("4", started(s, ShopMsgActivity.class).getStringExtra("shop_msg_datail_id"));
        assertTrue(s.isFinishing());
    }

    @Test
    public void historyKeepsFirstResultNamesOnceInOrderUntilCleared() {
        login(PHONE, PASSWORD);
        SelectActivity s = start(SelectActivity.class);
        search(s, "胶囊", "布洛芬缓释胶囊|奥美拉唑肠溶胶囊|");
        search(s, "口罩", "医用外科口罩|");
        search(s, "布洛芬", "布洛芬缓释胶囊|");
        // Three searches give first results 布洛芬缓释胶囊, 医用外科口罩 and 布洛芬缓释胶囊 again; the repeat is
        // neither added nor moved.
        assertEquals("布洛芬缓释胶囊|医用外科口罩|", tags(s));

        type(s, R.id.etSearch, "阿");
        assertEquals(View.VISIBLE, s.findViewById(R.id.lin_select).getVisibility());
        // The last request still carries 布洛芬, so typing "阿" alone sent no search, while lin_select
        // stays visible.
        assertEquals("布洛芬", server.last(SEARCH).get("name"));
        ((ViewGroup) s.findViewById(R.id.id_tag_flow)).getChildAt(1).performClick();
        // Tapping the second tag copies its text into the box and searches for it.
        assertEquals("医用外科口罩", ((EditText) s.findViewById(R.id.etSearch)).getText().toString());
        waitFor(() -> texts(s.findViewById(R.id.lv_result)).equals("医用外科口罩|"));

        type(s, R.id.etSearch, "阿莫西林");
        // A search with no results shows a toast but adds no tag, as a newly started screen
        // confirms.
        waitFor(() -> "未找到商品".equals(toast()));
        assertEquals(View.VISIBLE, s.findViewById(R.id.lin_select).getVisibility());
        assertEquals("布洛芬缓释胶囊|医用外科口罩|", tags(start(SelectActivity.class)));

        // Clearing history empties the tags both here and in a newly started screen.
        click(s, R.id.im_delete);
        assertEquals("", tags(s));
        assertEquals("", tags(start(SelectActivity.class)));
    }
}

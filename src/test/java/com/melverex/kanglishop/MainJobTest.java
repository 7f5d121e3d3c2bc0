/*
 * Checks the main screen's bottom tabs and its floating button. Each tab shows exactly one
 * fragment in the container, and the home classify entry moves to the type tab. The float button
 * records the salesman's phone through SkipUtil, or shows a toast when the server data has no
 * usable salesman. A recreated activity still shows only the home fragment. The shown helper is
 * shared by all three tests and asserts that exactly one container fragment is visible.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.hyphenate.easeui.my_ui.SkipUtil;
import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.fragment.HomeFragment;
import com.melverex.kanglishop.fragment.MyFragment;
import com.melverex.kanglishop.fragment.OrderFragment;
import com.melverex.kanglishop.fragment.ShopCarFragment;
import com.melverex.kanglishop.fragment.TypeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainJobTest extends ShopAppTest {

    /**
     * Scans every fragment the support manager holds and keeps those placed in fl_container that
     * are not hidden. A second visible match fails with "two tabs shown". If none is visible,
     * shown stays null and getClass throws, so the test fails either way.
     */
    static Class<?> shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.fl_container && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f;
            }
        return shown.getClass();
    }

    @Test
    public void tabsSwitchFragmentsAndHomeClassifySwitchesToTypeTab() {
        MainActivity main = main();
        assertEquals(HomeFragment.class, shown(main));
        // Parallel arrays: clicking tabs[i] must show frags[i]. The sequence ends on rbtn_home so
        // the classify tap starts from the home screen again.
        int[] tabs = {R.id.rbtn_type, R.id.rbtn_shop, R.id.rbtn_order, R.id.rbtn_my, R.id.rbtn_home};
        Class<?>[] frags = {TypeFragment.class, ShopCarFragment.class, OrderFragment.class, MyFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(frags[i], shown(main));
        }
        click(main, R.id.tv_classify); // posts ToMainIndexEvent(1)
        assertEquals(TypeFragment.class, shown(main));
        // Checks the radio button as well as the fragment, so the tab bar has to follow the
        // event-driven switch.
        assertTrue(((RadioButton) main.findViewById(R.id.rbtn_type)).isChecked());
    }

    @Test
    public void floatButtonChatsWithTheSalesmanOrToastsWithoutOne() throws Exception {
        // sLastTarget is static, so it is cleared before each phase; otherwise a target left by an
        // earlier test or phase would satisfy the assertions.
        SkipUtil.sLastTarget = null;
        MainActivity main = main();
        click(main, R.id.float_btn);
        assertEquals("13900000001", SkipUtil.sLastTarget);
        assertNull(toast());

        SkipUtil.sLastTarget = null;
        reseed(db -> db.getJSONArray("phones").remove(1)); // only "总部电话" left
        // A new MainActivity is started because the phone list is fetched when the screen starts.
        // Waiting for the customer/customer/phone request and then settling applies the reply
        // before the button is tapped.
        MainActivity other = start(MainActivity.class);
        waitFor(() -> server.last("customer/customer/phone") != null);
        settle();
        click(other, R.id.float_btn);
        assertEquals("没有找到业务员", toast());
        assertNull(SkipUtil.sLastTarget);

        // The phone row at index 1 is kept but loses NAME, and the button still shows the same
        // toast, so a row without a name does not count as a salesman.
        reseed(db -> db.getJSONArray("phones").getJSONObject(1).remove("NAME"));
        MainActivity third = start(MainActivity.class);
        waitFor(() -> server.last("customer/customer/phone") != null);
        settle();
        click(third, R.id.float_btn);
        assertEquals("没有找到业务员", toast());
    }

    @Test
    public void recreatedMainShowsOneTab() {
        // Built from the intent the login screen started. recreate() then reruns the lifecycle,
        // and the assertion proves that restored fragments do not leave a second visible tab next
        // to home.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login(PHONE, PASSWORD)).getNextStartedActivity()).setup();
        settle();
        c.recreate();
        settle();
        assertEquals(HomeFragment.class, shown(c.get()));
    }
}

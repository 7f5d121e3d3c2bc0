package com.melverex.kanglishop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.MainActivity;


import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

/** Base of the shopping job tests (catalogue, goods detail, cart, confirm order). */
public abstract class ShopTest extends AppTest {

    static String txt(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Runs the main looper a frame ahead: lists lay out their changed rows only on a frame. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void tapRow(AdapterView<?> list, int pos) {
        list.performItemClick(list.getChildAt(pos), pos, pos);
        settle();
    }

    /** Reply of a GET on the shop API: what the server now holds. */
    JSONObject api(String path) {
        try (InputStream in = new URL(server.baseUrl() + "/" + path).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), "UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** "count cp_norms" of the customer's cart line of the goods, or null. */
    String cartLine(String name) {
        for (Object o : api("customer/customerCar/list?customerId=1").getJSONArray("data")) {
            JSONObject l = (JSONObject) o;
            if (l.getString("name").equals(name)) return l.getString("count") + " " + l.getString("cp_norms");
        }
        return null;
    }

    /** Logs in and opens the cart tab with the seeded line and 12 of 布洛芬缓释胶囊 (its middle tier). */
    MainActivity openCart() {
        api("customer/customerCar/save?customerId=1&goodsId=2&count=12");
        MainActivity main = next(login(PHONE, PASSWORD), MainActivity.class);
        click(main, R.id.rbtn_shop);
        waitFor(() -> {
            settle();
            return ((ListView) main.findViewById(R.id.lv_shop_car)).getChildCount() == 2;
        });
        return main;
    }

    static void tap(ListView list, int row, int id) {
        list.getChildAt(row).findViewById(id).performClick();
        settle();
    }
}

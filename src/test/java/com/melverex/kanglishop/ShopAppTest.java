package com.melverex.kanglishop;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melverex.kanglishop.activity.MainActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

/** Helpers of the home job tests. */
public abstract class ShopAppTest extends AppTest {

    /** Name of the first goods a grid shows. */
    static String first(GridView g) {
        return ((JSONObject) JSON.toJSON(g.getItemAtPosition(0))).getString("name");
    }

    /** Lets the replies of the requests already sent arrive. */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    static Intent started(Activity from, Class<?> cls) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Pulls the list down as a user does to refresh. */
    static void pull(SwipeRefreshLayout l) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        l.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(l)).onRefresh();
    }

    /** Logs in; the main screen once the home data has arrived. */
    MainActivity main() {
        MainActivity main = next(login(PHONE, PASSWORD), MainActivity.class);
        waitFor(() -> ((GridView) main.findViewById(R.id.grid_goods)).getChildCount() > 0);
        settle();
        return main;
    }

    /** Restarts the server on the seed data as changed by edit. */
    void reseed(Consumer<JSONObject> edit) throws Exception {
        server.stop();
        JSONObject db = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/shop-data.json")), UTF_8));
        edit.accept(db);
        File f = File.createTempFile("shop", ".json");
        f.deleteOnExit();
        Files.write(f.toPath(), db.toJSONString().getBytes(UTF_8));
        System.setProperty("shop.data", f.getPath());
        startServer();
        System.clearProperty("shop.data");
    }

    /** What the server holds: a GET of its API. */
    JSONObject api(String path, String query) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "/" + path + "?" + query).openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), UTF_8));
        }
    }
}

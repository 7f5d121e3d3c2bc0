package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.ShopServer;

/** Helpers of the address, profile, share and application job tests. */
public abstract class UserJobTest extends ShopAppTest {
    static final byte[] PHOTO = "photo bytes".getBytes();

    /** The screen that the "my" page's action resolves to, started by that action. */
    static <T extends Activity> ActivityController<T> open(String action, Class<T> cls) {
        Intent in = new Intent(action);
        assertEquals(cls.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(in, 0).activityInfo.name);
        return Robolectric.buildActivity(cls, in).setup();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Chooses camera (0) or gallery (1) in the open picture dialog; the device hands back a photo. */
    static void pick(Activity a, int item) throws Exception {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(item).itemView.performClick();
        Intent in = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = item == 0 ? new File(((Uri) in.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()) : new File(a.getCacheDir(), "p.jpg");
        Files.write(f.toPath(), PHOTO);
        shadowOf(a).receiveResult(in, Activity.RESULT_OK, item == 0 ? null : new Intent().setData(Uri.fromFile(f)));
    }

    /** The applications of that kind the server stored, oldest first. */
    List<JSONObject> applies(String kind) throws Exception {
        Field f = ShopServer.class.getDeclaredField("mDb");
        f.setAccessible(true);
        List<JSONObject> all = new ArrayList<>();
        for (Object o : ((JSONObject) f.get(server)).getJSONArray("applies")) if (kind.equals(((JSONObject) o).get("kind"))) all.add((JSONObject) o);
        return all;
    }

    /** The last application of that kind the server stored. */
    JSONObject applied(String kind) throws Exception {
        List<JSONObject> all = applies(kind);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The bytes the image host serves for an uploaded key. */
    byte[] image(String key) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/img/" + key).openStream()) {
            return in.readAllBytes();
        }
    }
}

/*
 * Shows msg as a short toast; callers off the main thread post to the UI thread first, as
 * DownloadUtil does.
 */
package com.melverex.kanglishop.util;

import android.content.Context;
import android.widget.Toast;

/** Misc helpers. */
public class MyUtils {

    public static void mToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Stores and reads string values by key in one private preferences file, separate from
 * UserInfoManger's; writes go through apply, and a missing key reads as null.
 */
package com.melverex.kanglishop.util;

import android.content.Context;

/** Plain string settings of the app. */
public class PreferencesUtils {
    private static final String SP_NAME = "app_settings";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}

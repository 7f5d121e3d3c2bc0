/*
 * Starts the activity cls with data under the fixed key "img_list" and copies each extras pair in
 * as a String extra.
 */
package com.melverex.kanglishop.util;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Starts a screen with a Serializable (extra "img_list") and String extras. */
public class JumpUtils {

    public static void jumpto(Activity activity, Class<?> cls, Serializable data, HashMap<String, String> extras) {
        Intent intent = new Intent(activity, cls);
        // The key is "img_list" whatever data holds; a null data still puts the key with a null
        // value.
        intent.putExtra("img_list", data);
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                // Added after data, so an extras pair with the key "img_list" replaces data.
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        activity.startActivity(intent);
    }
}

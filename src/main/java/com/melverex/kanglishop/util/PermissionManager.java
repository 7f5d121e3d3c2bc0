/*
 * Filters a list of permissions down to those the app does not hold, checking each with
 * ContextCompat against the given activity. The single shared instance holds no state.
 */
package com.melverex.kanglishop.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Runtime permission checks. */
public class PermissionManager {
    private static PermissionManager mInstance;

    public static PermissionManager getInstance() {
        if (mInstance == null) {
            mInstance = new PermissionManager();
        }
        return mInstance;
    }

    /** The permissions of the list not granted yet (empty when all are). */
    public String[] checkDeniedPermission(String[] permissions, Activity activity) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Any result other than granted counts as denied; input order is kept and duplicates
            // stay duplicated.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // The zero-length array only gives the type; toArray sizes the result, e.g. two denied
        // permissions give an array of length 2.
        return denied.toArray(new String[0]);
    }
}

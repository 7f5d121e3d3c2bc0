// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): no push service here, every call does nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }
}

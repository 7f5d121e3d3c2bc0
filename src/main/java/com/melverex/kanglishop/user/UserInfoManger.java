/*
 * Persists the logged-in user's DataBean as a JSON string and the password string unchanged, both
 * in one private SharedPreferences file. Writes use apply, so they reach disk in the background
 * while reads right after already see the new value. getUserInfo returns null when nothing is
 * cached.
 */
package com.melverex.kanglishop.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;

/** Keeps the logged-in user (fastjson JSON) and his password in SharedPreferences. */
public class UserInfoManger {
    private static final String SP_NAME = "user_info";
    private static final String KEY_USER = "user_info";
    private static final String KEY_PWD = "user_pwd";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void cacheUserInfo(Context context, UserBean.DataBean bean) {
        getSp(context).edit().putString(KEY_USER, JSONObject.toJSONString(bean)).apply();
    }

    public static UserBean.DataBean getUserInfo(Context context) {
        return JSONObject.parseObject(getSp(context).getString(KEY_USER, null), UserBean.DataBean.class);
    }

    public static void clearUserInfo(Context context) {
        // Removes only the user; the password stays until clearUserPwd is called too.
        getSp(context).edit().remove(KEY_USER).apply();
    }

    public static void cacheUserPwd(Context context, String pwd) {
        getSp(context).edit().putString(KEY_PWD, pwd).apply();
    }

    public static String getUserPwd(Context context) {
        // Gives "" rather than null when no password is stored.
        return getSp(context).getString(KEY_PWD, "");
    }

    public static void clearUserPwd(Context context) {
        getSp(context).edit().remove(KEY_PWD).apply();
    }
}

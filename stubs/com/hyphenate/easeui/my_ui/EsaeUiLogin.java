// Stand-in for the project's customised Hyphenate EaseUI module (com.hyphenate.easeui.my_ui.EsaeUiLogin, sic): a chat
// account service kept in memory for this process; answers synchronously (203 = user exists, 202 = bad sign-in).
package com.hyphenate.easeui.my_ui;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EsaeUiLogin {
    private static final Map<String, String> sAccounts = new HashMap<>();
    private static String sCurrentUser;

    public static synchronized void signUp(Context context, String user, String pwd, EaseUiLoginResult result) {
        if (sAccounts.containsKey(user)) {
            result.onError(203, "用户已存在");
            return;
        }
        sAccounts.put(user, pwd);
        result.onSuccess();
    }

    public static synchronized void signIn(Context context, String user, String pwd, EaseUiLoginResult result) {
        if (pwd == null || !pwd.equals(sAccounts.get(user))) {
            result.onError(202, "用户名或密码错误");
            return;
        }
        sCurrentUser = user;
        result.onSuccess();
    }

    public static synchronized void signOut() {
        sCurrentUser = null;
    }
}

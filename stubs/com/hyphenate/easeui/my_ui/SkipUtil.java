// Stand-in for the project's customised Hyphenate EaseUI module (com.hyphenate.easeui.my_ui.SkipUtil): the chat
// screens are not part of this build, so opening a chat only records whom it is with.
package com.hyphenate.easeui.my_ui;

import android.content.Context;

public class SkipUtil {
    public static String sLastTarget;

    public static void openChart(Context context, String targetUserId) {
        sLastTarget = targetUserId;
    }
}

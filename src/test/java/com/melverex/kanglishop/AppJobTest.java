/*
 * Robolectric tests of app-wide parts: the push receiver's log line for each JPush broadcast, and
 * the application object's startup state together with its list of open screens.
 */
package com.melverex.kanglishop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melverex.kanglishop.activity.MainActivity;
import com.melverex.kanglishop.activity.my.SettingActivity;
import com.melverex.kanglishop.login.ModifyPwdActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class AppJobTest extends AppTest {

    @Test
    public void pushReceiverLogsEachJPushIntent() {
        // Each broadcast carries the extra the receiver reads for its action. After the looper
        // runs, each expected message must appear under the JPush tag, and the six broadcasts must
        // log exactly six onReceive lines.
        String p = "cn.jpush.android.";
        Intent[] sent = {
                new Intent(p + "intent.REGISTRATION").putExtra(p + "REGISTRATION_ID", "reg42"),
                new Intent(p + "intent.MESSAGE_RECEIVED").putExtra(p + "MESSAGE", "新品上架"),
                new Intent(p + "intent.NOTIFICATION_RECEIVED").putExtra(p + "NOTIFICATION_ID", 7),
                new Intent(p + "intent.NOTIFICATION_OPENED").putExtra(p + "EXTRA", "{}"),
                new Intent(p + "intent.ACTION_RICHPUSH_CALLBACK").putExtra(p + "EXTRA", "rich"),
                new Intent(p + "intent.CONNECTION").putExtra(p + "CONNECTION_CHANGE", true)};
        for (Intent i : sent) RuntimeEnvironment.getApplication().sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("JPush")) logs.add(l.msg);
        String[] want = {"接收Registration Id : reg42", "自定义消息: 新品上架", "通知的ID: 7", "用户点击打开了通知",
                "RICH PUSH CALLBACK: rich", "connected state change to true"};
        for (String w : want) assertTrue(w + " in " + logs, logs.stream().anyMatch(m -> m.contains(w)));
        assertEquals(6, logs.stream().filter(m -> m.contains("onReceive")).count());
    }

    @Test
    public void startUpInitsAndScreenStackHelpers() {
        // At startup the application object is set as the one getApp returns, and getOss returns a
        // non-null object.
        assertSame(RuntimeEnvironment.getApplication(), MyAppLication.getApp());
        assertNotNull(MyAppLication.getOss());
        MainActivity main = next(login(PHONE, PASSWORD), MainActivity.class);
        Activity setting = start(SettingActivity.class), modify = start(ModifyPwdActivity.class);
        // Started screens are kept in the activity list. backToHome finishes the screens opened
        // above the main one while the main one stays, and exitAllAct then finishes the main one
        // too.
        assertTrue(MyAppLication.getInstance().getActivityList().contains(modify));
        MyAppLication.getInstance().backToHome();
        assertTrue(setting.isFinishing() && modify.isFinishing());
        assertFalse(main.isFinishing());
        MyAppLication.getInstance().exitAllAct();
        assertTrue(main.isFinishing());
    }
}

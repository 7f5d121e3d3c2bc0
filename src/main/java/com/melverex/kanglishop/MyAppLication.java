/*
 * Application subclass that, on start, stores itself in a static field and sets up the
 * object-storage client, the push SDK and the cloud-data SDK. The storage client is built once in
 * ossInit and read through the static getOss, so it is null until onCreate has run. The remaining
 * helpers work over the shared activityList. appExit, backToHome and exitAllAct walk it and finish
 * entries, and toHome opens MainActivity when the list holds at most one entry.
 */
package com.melverex.kanglishop;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.bmob.v3.Bmob;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.hyphenate.easeui.EaseUiApplication;
import com.melverex.kanglishop.activity.MainActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyAppLication extends EaseUiApplication {

    /**
     * Assigned in onCreate, so getApp returns null until the application has been created.
     */
    public static MyAppLication mContext = null;
    /**
     * A copy-on-write list iterates over a snapshot, so a change to the list during one of the
     * finish loops does not throw ConcurrentModificationException.
     */
    private List<Activity> activityList = new CopyOnWriteArrayList<>();
    private static MyAppLication instance = null;

    public static MyAppLication getInstance() {
        if (instance == null) {
            synchronized (MyAppLication.class) {
                if (instance == null) {
                    instance = new MyAppLication();
                }
            }
        }
        return instance;
    }

    public static MyAppLication getApp() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, before the SDK set-up calls, so getApp already returns this
        // instance while they run.
        mContext = this;

        //OSS 初始化
        ossInit();

        //极光推送初始化
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);

        //云数据初始化
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");
    }

    private static OSS oss;

    //oss初始化
    public void ossInit() {
        String endpoint = "http://oss-cn-shenzhen.aliyuncs.com";
        // 明文设置secret的方式建议只在测试时使用，更多鉴权模式请参考快速开始
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        // Replaces any earlier client each time ossInit runs; the timeouts above are 15 * 1000 =
        // 15000 milliseconds.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
    }

    public static OSS getOss() {
        return oss;
    }

    //删除所有Activity
    public void appExit(Context context, Boolean isBackground) {
        for (Activity activity : activityList) {
            activity.finish();
        }
        // isBackground is a boxed Boolean, so passing null throws NullPointerException here. When
        // it is true, the activities are finished but the process keeps running.
        if (!isBackground) {
            System.exit(0);
        }
    }

    //获取所有Activity
    public List<Activity> getActivityList() {
        return activityList;
    }

    //删除所有的Activity,除了主界面
    public void backToHome() {
        List<Activity> list = getActivityList();
        for (Activity activity : list) {
            // Matching is by class name, so every MainActivity instance in the list is kept,
            // including duplicates.
            if (!activity.getClass().getName().equals(MainActivity.class.getName())) {
                activity.finish();
            }
        }
    }

    public void exitAllAct() {
        List<Activity> list = getActivityList();
        for (Activity activity : list) {
            activity.finish();
        }
    }

    public void toHome(Context context) {
        // A size of 1 or 0 means the caller is the only tracked screen or none is tracked, so the
        // main screen is started to avoid leaving an empty back stack.
        if (getActivityList().size() <= 1) {
            Intent mIntent = new Intent(context, MainActivity.class);
            context.startActivity(mIntent);
        }
    }

    //获取当前手机dip分辨率
    public int getDip(Context context) {
        // Returns the screen density in dots per inch, not a dip value.
        return context.getResources().getConfiguration().densityDpi;
    }

    /**
     * 获取当前正在运行的Activity
     */
    public String getRunningActivityName(Context context) {
        String runningActivity = "";
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Takes the top activity of the first running task; if getRunningTasks returns an empty
        // list, get(0) throws IndexOutOfBoundsException.
        ComponentName topActivity = activityManager.getRunningTasks(1).get(0).topActivity;
        runningActivity = topActivity.getClassName();
        // Strips the package, e.g. "com.x.MainActivity" gives "MainActivity"; with no dot,
        // lastIndexOf gives -1, so substring(0) keeps the whole name.
        runningActivity = runningActivity.substring(runningActivity.lastIndexOf(".") + 1);
        return runningActivity;
    }
}

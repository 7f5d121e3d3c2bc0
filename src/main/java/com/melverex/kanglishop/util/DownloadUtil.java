/*
 * Downloads an APK from a url into a cache file named update.apk, then opens it with an
 * ACTION_VIEW intent so the package installer takes over. mLoading guards against overlapping
 * downloads. installApk returns at once while it is set, and both the success path and showFail
 * clear it. OkHttp streams the body on its worker thread, and toasts and the installer start are
 * sent back with runOnUiThread.
 */
package com.melverex.kanglishop.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads the new APK and hands it to the package installer. */
public class DownloadUtil {
    private static DownloadUtil mInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    private volatile boolean mLoading;//one download at a time (DownApkActivity calls once per granted permission)

    public static DownloadUtil get() {
        if (mInstance == null) {
            mInstance = new DownloadUtil();
        }
        return mInstance;
    }

    public void installApk(final Activity activity, String url) {
        // A call while a download is running is ignored along with its url.
        if (mLoading) {
            return;
        }
        mLoading = true;
        MyUtils.mToast(activity, "正在下载新版本");
        // External cache dir when available, else the internal cache; the fixed name means each
        // download replaces the previous file.
        final File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "update.apk");
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showFail(activity);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes both streams on every path; the output file is opened
                // before the status check, so a failed reply still empties update.apk.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is thrown into the same catch as a read error, so both
                        // end in showFail.
                        throw new IOException("HTTP " + response.code());
                    }
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } catch (IOException e) {
                    showFail(activity);
                    return;
                }
                // Cleared before starting the installer so a later call can download again.
                mLoading = false;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // file:// Uri for the installer without a FileProvider
                        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The APK MIME type makes the system offer the package installer for the
                        // file.
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        // Starts the installer in a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Clears the guard first so a retry is accepted, then toasts on the UI thread.
     */
    private void showFail(final Activity activity) {
        mLoading = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyUtils.mToast(activity, "下载失败");
            }
        });
    }
}

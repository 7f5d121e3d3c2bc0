/*
 * Builds and sends GET requests through one shared OkHttp client and hands the outcome to a
 * GetCallBack on the main thread. doGet puts BaseUrl.base_url in front of a path and passes it to
 * doGetUrl. doGetUrl appends the params as query parameters and enqueues the call. OkHttp answers
 * on its own worker thread, and each branch of its callback goes through post. post calls one of
 * dataBack or errorBack, then finishBack, each with the caller's order, so one callback object can
 * tell several requests apart.
 */
package com.melverex.kanglishop.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** OkHttp GET client: hands the whole reply body to the callback on the main thread. */
public class HttpManager {
    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls still build only one
     * client and handler.
     */
    private static HttpManager mInstance;
    private OkHttpClient mClient;
    private Handler mHandler;

    private HttpManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // Bound to the main looper, so the callbacks run on the UI thread even though OkHttp calls
        // back on a worker thread.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized HttpManager getInstance() {
        if (mInstance == null) {
            mInstance = new HttpManager();
        }
        return mInstance;
    }

    /**
     * Joins with a single slash, e.g. path "goods/list" becomes base_url + "/goods/list"; context
     * is passed on but doGetUrl does not use it.
     */
    public void doGet(Context context, String path, HashMap<String, String> params, GetCallBack callBack, int order) {
        doGetUrl(context, BaseUrl.base_url + "/" + path, params, callBack, order);
    }

    public void doGetUrl(Context context, String url, HashMap<String, String> params, final GetCallBack callBack, final int order) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, synchronously in the
        // caller, before anything is enqueued.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter percent-encodes keys and values; with null params the url is
                // sent unchanged.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        // enqueue returns at once; the result arrives later through post.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callBack, null, "网络连接失败", order);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body into memory; an IOException while reading
                        // is reported below like a connection failure.
                        post(callBack, response.body().string(), null, order);
                    } else {
                        // A non-2xx reply becomes an error with its status code, e.g. a 404 gives
                        // "服务器错误 404".
                        post(callBack, null, "服务器错误 " + response.code(), order);
                    }
                } catch (IOException e) {
                    post(callBack, null, "网络连接失败", order);
                } finally {
                    // Closing in finally releases the connection on every branch, including after
                    // the body was read.
                    response.close();
                }
            }
        });
    }

    /**
     * data and error are exclusive: a null error selects dataBack, otherwise errorBack gets the
     * message.
     */
    private void post(final GetCallBack callBack, final String data, final String error, final int order) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callBack.dataBack(data, order);
                } else {
                    callBack.errorBack(error, order);
                }
                // Runs after either branch, so callers can end a loading state here without
                // repeating it in both callbacks.
                callBack.finishBack();
            }
        });
    }
}

// Stand-in for com.zhy.http.okhttp.OkHttpUtils (okhttputils), written from the calls made in this
// app: OkHttpUtils.post().url(..).addParams(..).addHeader(..).build().execute(StringCallback). The
// request goes out through okhttp3 and the callback runs on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;
    private static Handler mainHandler;

    private OkHttpUtils() {
    }

    /** Starts a form POST. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}

// Stand-in for com.zhy.http.okhttp.request.RequestCall (okhttputils), written from the calls made in
// this app: sends a built request with okhttp3 and hands the outcome to a StringCallback on the main
// thread (onResponse for a 2xx answer's body, onError for a failure or any other status).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Unlike okhttputils, a null callback is not swapped for a do-nothing one here; it throws once
     * the outcome is delivered on the main thread.
     */
    public void execute(final StringCallback callback) {
        final int id = 0;
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                postError(call, e, callback, id);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(call, new IOException("request failed, response code is: "
                                + response.code()), callback, id);
                        return;
                    }
                    final String body = response.body().string();
                    OkHttpUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(body, id);
                        }
                    });
                } catch (IOException e) {
                    postError(call, e, callback, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(final Call call, final Exception e, final StringCallback callback,
                                  final int id) {
        OkHttpUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
            }
        });
    }
}

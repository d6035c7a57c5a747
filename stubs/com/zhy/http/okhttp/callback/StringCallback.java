// Stand-in for com.zhy.http.okhttp.callback.StringCallback (okhttputils), written from the calls
// made in this app: gets a request's response body as text, or its failure, on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Unlike okhttputils, there are no onBefore, onAfter or inProgress hooks.
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}

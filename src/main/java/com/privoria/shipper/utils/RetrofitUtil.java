/*
 * Builds and caches the single Retrofit ApiService the app calls, with 30-second timeouts, a
 * cookie interceptor and the download progress interceptor from ProgressHelper. Each request reads
 * the saved cookie from the application's shared preferences, and saveCookie merges each
 * response's Set-Cookie headers back into it. getService builds the service lazily. initRetrofit
 * must be called again after the base URL changes, because a built service keeps the URL it was
 * created with.
 */
package com.privoria.shipper.utils;

import android.text.TextUtils;

import com.privoria.shipper.Api.ApiService;
import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.utils.progress.ProgressHelper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Description :Retrofit网络请求。服务器返回的cookie保存在"shipperCookie"(形如 a=1; b=2)，每个请求都带上
 */
public class RetrofitUtil {
    private static final String COOKIE_KEY = "shipperCookie";
    private static final int TIMEOUT = 30;
    /**
     * Replaced by every initRetrofit call, and null until the first getService or initRetrofit.
     */
    private static ApiService apiService;

    public static ApiService getService() {
        if (apiService == null) {
            initRetrofit();
        }
        return apiService;
    }

    // 按当前的BaseUrlApi.SERVICE重新创建请求接口
    public static void initRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read on each request, so a cookie saved from an earlier response is sent
                        // next time without rebuilding the client.
                        String cookie = ShipperApplication.mSharedPreferences.getString(COOKIE_KEY, null);
                        if (!TextUtils.isEmpty(cookie)) {
                            request = request.newBuilder().header("Cookie", cookie).build();
                        }
                        Response response = chain.proceed(request);
                        // Runs after the response arrives, so cookies from this response only
                        // reach later requests.
                        saveCookie(response.headers("Set-Cookie"));
                        return response;
                    }
                });
        // Added after the cookie interceptor. ProgressHelper adds a network interceptor, which
        // runs closer to the network than application interceptors.
        ProgressHelper.addProgress(builder);
        // The scalars converter comes first, so String and primitive types are handled as plain
        // text; every other type falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrlApi.SERVICE)
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 把响应里的Set-Cookie合并进保存的cookie：同名的替换，新的追加，只保留 name=value 部分
     */
    private static void saveCookie(List<String> setCookies) {
        // Without a Set-Cookie header the saved value is left untouched.
        if (setCookies.isEmpty()) {
            return;
        }
        // LinkedHashMap keeps first-seen order, and putting an existing name replaces its value in
        // place. Example: saved a=1; b=2 with headers b=3; Path=/ and c=4 gives a=1; b=3; c=4.
        Map<String, String> cookies = new LinkedHashMap<>();
        String saved = ShipperApplication.mSharedPreferences.getString(COOKIE_KEY, null);
        if (!TextUtils.isEmpty(saved)) {
            for (String pair : saved.split(";")) {
                putPair(cookies, pair);
            }
        }
        for (String setCookie : setCookies) {
            // Attributes after the first semicolon, such as Path or Expires, are dropped.
            putPair(cookies, setCookie.split(";")[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : cookies.entrySet()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        ShipperApplication.saveSharedPreferences(COOKIE_KEY, sb.toString());
    }

    private static void putPair(Map<String, String> cookies, String pair) {
        int index = pair.indexOf('=');
        // index > 0 skips pieces with no = and pieces with an empty name.
        if (index > 0) {
            cookies.put(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
        }
    }
}

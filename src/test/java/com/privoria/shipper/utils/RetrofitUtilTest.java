/*
 * Sends three login calls through RetrofitUtil's service, answered in turn by TestServer's queued
 * responses, and checks the Cookie header each request carried and the value stored under
 * shipperCookie. That value lives in shared preferences, so the calls must run in order. The third
 * call goes through a service rebuilt by initRetrofit, showing that the stored value survives the
 * rebuild.
 */
package com.privoria.shipper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.login.LoginData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Response;

/**
 * The login answer's session cookie is kept in "shipperCookie" and sent back on the next requests;
 * a later Set-Cookie is merged in by name.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void keepsSessionCookieAndSendsItBack() throws Exception {
        // The three responses answer the three calls in order: the first sets a session, the
        // second replaces it and adds a token, and the third sets nothing.
        server.answer("/m/user/owner_user_login_submit.page",
                new MockResponse()
                        .addHeader("Set-Cookie", "JSESSIONID=abc; Path=/; HttpOnly")
                        .setBody("{\"code\":200,\"status\":true,\"message\":\"登录成功\",\"data\":{}}"),
                new MockResponse()
                        .addHeader("Set-Cookie", "JSESSIONID=def; Path=/")
                        .addHeader("Set-Cookie", "token=t1")
                        .setBody("{\"code\":200,\"status\":true}"),
                new MockResponse().setBody("{\"code\":200,\"status\":true}"));

        Response<BaseBean<LoginData>> login = RetrofitUtil.getService().checkLogin("user", "pass").execute();
        assertTrue(login.body().isStatus());
        assertEquals("登录成功", login.body().getMessage());
        RecordedRequest first = server.takeRequest();
        assertEquals("/m/user/owner_user_login_submit.page", first.getPath());
        // Nothing is stored before the first call, so no Cookie header is sent.
        assertNull(first.getHeader("Cookie"));
        // Only name=value is kept; the Path and HttpOnly attributes are dropped.
        assertEquals("JSESSIONID=abc", ShipperApplication.mSharedPreferences.getString("shipperCookie", null));

        RetrofitUtil.getService().checkLogin("user", "pass").execute();
        // The second request carries the cookie saved from the first reply; the second reply's
        // Set-Cookie is stored only after this request has gone out.
        assertEquals("JSESSIONID=abc", server.takeRequest().getHeader("Cookie"));
        // Merging by name replaces JSESSIONID with def and appends token=t1, joined by "; ".
        assertEquals("JSESSIONID=def; token=t1",
                ShipperApplication.mSharedPreferences.getString("shipperCookie", null));

        // the login screen re-points the server; the kept cookie goes along
        RetrofitUtil.initRetrofit();
        // The rebuilt client reads shipperCookie afresh and sends the merged pair.
        RetrofitUtil.getService().checkLogin("user", "pass").execute();
        assertEquals("JSESSIONID=def; token=t1", server.takeRequest().getHeader("Cookie"));
    }
}

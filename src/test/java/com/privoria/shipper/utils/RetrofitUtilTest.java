package com.privoria.shipper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.bean.BaseBean;
import com.privoria.shipper.bean.login.LoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Response;

/**
 * The login answer's session cookie is kept in "shipperCookie" and sent back on the next requests;
 * a later Set-Cookie is merged in by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetrofitUtilTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // what ShipperApplication.onCreate sets up
        ShipperApplication.mApplcationContext = RuntimeEnvironment.getApplication();
        ShipperApplication.mSharedPreferences = ShipperApplication.mApplcationContext
                .getSharedPreferences("shipper", Context.MODE_PRIVATE);
        ShipperApplication.editor = ShipperApplication.mSharedPreferences.edit();
        server.start();
        BaseUrlApi.SERVICE = server.url("/").toString();
        RetrofitUtil.initRetrofit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void keepsSessionCookieAndSendsItBack() throws Exception {
        server.enqueue(new MockResponse()
                .addHeader("Set-Cookie", "JSESSIONID=abc; Path=/; HttpOnly")
                .setBody("{\"code\":200,\"status\":true,\"message\":\"登录成功\",\"data\":{}}"));
        server.enqueue(new MockResponse()
                .addHeader("Set-Cookie", "JSESSIONID=def; Path=/")
                .addHeader("Set-Cookie", "token=t1")
                .setBody("{\"code\":200,\"status\":true}"));
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"status\":true}"));

        Response<BaseBean<LoginData>> login = RetrofitUtil.getService().checkLogin("user", "pass").execute();
        assertTrue(login.body().isStatus());
        assertEquals("登录成功", login.body().getMessage());
        RecordedRequest first = server.takeRequest();
        assertEquals("/m/user/owner_user_login_submit.page", first.getPath());
        assertNull(first.getHeader("Cookie"));
        assertEquals("JSESSIONID=abc", ShipperApplication.mSharedPreferences.getString("shipperCookie", null));

        RetrofitUtil.getService().checkLogin("user", "pass").execute();
        assertEquals("JSESSIONID=abc", server.takeRequest().getHeader("Cookie"));
        assertEquals("JSESSIONID=def; token=t1",
                ShipperApplication.mSharedPreferences.getString("shipperCookie", null));

        // the login screen re-points the server; the kept cookie goes along
        RetrofitUtil.initRetrofit();
        RetrofitUtil.getService().checkLogin("user", "pass").execute();
        assertEquals("JSESSIONID=def; token=t1", server.takeRequest().getHeader("Cookie"));
    }
}

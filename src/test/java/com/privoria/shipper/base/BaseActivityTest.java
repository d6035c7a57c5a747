package com.privoria.shipper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.financial.ApplyListActivity;
import com.privoria.shipper.activity.service.financial.FinancialActivity;
import com.privoria.shipper.utils.RetrofitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * A screen built on BaseActivity: its toolbar gets the title, a back arrow that closes it and the
 * right button whose click the screen handles; the loading dialog shown in initView closes with the
 * server's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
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
    public void toolbarAndLoadingDialog() throws Exception {
        FinancialActivity activity = Robolectric.buildActivity(FinancialActivity.class).setup().get();
        // the server has not answered yet
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        server.enqueue(new MockResponse().setBody("{\"code\":200,\"status\":true}"));
        server.takeRequest();
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("申请政府奖励", toolbar.getTitle());
        View right = activity.findViewById(R.id.toolbar_right_layout);
        assertTrue(right.performClick());
        assertEquals(ApplyListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the back arrow closes the screen
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
                break;
            }
        }
        assertTrue(activity.isFinishing());
    }
}

package com.privoria.shipper.activity.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.applyservice.ApplyServiceActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A service request, as the service page's "apply" link opens it for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyServiceTest {
    private final ServiceServer server = new ServiceServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // saved at login
        ShipperApplication.mSharedPreferences.edit().putString("companyName", "郑氏物流")
                .putString("linkMan", "郑十").putString("linkPhone", "13300133000")
                .putString("principalId", "u77").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void serviceRequestIsSentForTheChosenMatter() throws Exception {
        server.answer("/m/wf/wfMatter/getMatterItem.page", "[{\"value\":\"3\",\"name\":\"变更法人\"},"
                + "{\"value\":\"5\",\"name\":\"税务咨询\"}]");
        server.answer("/m/wf/wfMatter/doAddJSON.page", "\"1\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyServiceActivity.class);
        intent.putExtra("toolbar_title", "服务申请");
        final Activity activity = Robolectric.buildActivity(ApplyServiceActivity.class, intent).setup().get();
        assertEquals("郑氏物流", text(activity, R.id.service_customer_name));
        assertEquals("郑十", text(activity, R.id.service_link_man));
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count("/m/wf/wfMatter/getMatterItem.page") > 0;
            }
        });
        ServiceServer.settle();
        activity.findViewById(R.id.service_button).performClick();
        assertEquals("请选择服务事项", ShadowToast.getTextOfLatestToast());
        ServiceServer.pickFromPopup(activity.findViewById(R.id.service_event), 1);
        assertEquals("税务咨询", text(activity, R.id.service_event));
        ((EditText) activity.findViewById(R.id.service_content)).setText("季度申报咨询");
        activity.findViewById(R.id.service_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Map<String, String> sent = server.form("/m/wf/wfMatter/doAddJSON.page");
        assertEquals("郑氏物流", sent.get("customerName"));
        assertEquals("郑十", sent.get("customerLinkman"));
        assertEquals("13300133000", sent.get("customerPhone"));
        assertEquals("5", sent.get("type"));
        assertEquals("季度申报咨询", sent.get("content"));
        assertEquals("u77", sent.get("processUserId"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}

package com.privoria.shipper.base;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.privoria.shipper.R;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.service.financial.ApplyListActivity;
import com.privoria.shipper.activity.service.financial.FinancialActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A screen built on BaseActivity: its toolbar gets the title, a back arrow that closes it and the
 * right button whose click the screen handles; the loading dialog shown in initView closes with the
 * server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void toolbarAndLoadingDialog() throws Exception {
        server.answerBody("/m/financial/financialInfo/getFinancialInfo.page", "{\"code\":200,\"status\":true}");
        server.hold();
        FinancialActivity activity = Robolectric.buildActivity(FinancialActivity.class).setup().get();
        // the server has not answered yet
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        server.release();
        server.takeRequest();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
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

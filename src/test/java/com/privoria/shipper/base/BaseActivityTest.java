package com.privoria.shipper.base;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.certification.PersonCertificationActivity;
import com.privoria.shipper.activity.login.LoginActivity;
import com.privoria.shipper.activity.service.financial.ApplyListActivity;
import com.privoria.shipper.activity.service.financial.FinancialActivity;
import com.privoria.shipper.h5.JsInterface;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.mockwebserver.MockResponse;

/**
 * A screen built on BaseActivity: its toolbar gets the title, a back arrow that closes it and the
 * right button whose click the screen handles; the loading dialog shown in initView closes with the
 * server's answer. The server's answers that send the user elsewhere (certification needed, a lost
 * session that cannot be renewed) and the web page's phone call open their screen from the
 * application, in a new task.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule
    public final TestServer server = new TestServer();

    private static final String FINANCIAL = "/m/financial/financialInfo/getFinancialInfo.page";

    /** Waits for the next screen opened from the application and checks that it opens in a new task. */
    private static Intent nextFromTheApplication(Class<?> expected) throws Exception {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return next;
    }

    @Test
    public void certificationNeededOrAFailedReLoginLeaveTheScreen() throws Exception {
        // certification needed (401) for a person member: the certification form, and the screen closes
        server.answerBody(FINANCIAL, "{\"code\":401,\"status\":false}");
        FinancialActivity first = Robolectric.buildActivity(FinancialActivity.class).setup().get();
        assertFalse(nextFromTheApplication(PersonCertificationActivity.class).getBooleanExtra("isNeedInit", true));
        assertTrue(first.isFinishing());

        // the session is lost (403) and logging in again with the stored account fails: the login screen
        ShipperApplication.saveSharedPreferences("shipperUsername", "13800000000");
        server.answerBody(FINANCIAL, "{\"code\":403,\"status\":false}");
        server.answer("/m/user/owner_user_login_submit.page", false, "密码错误", "null");
        FinancialActivity second = Robolectric.buildActivity(FinancialActivity.class).setup().get();
        nextFromTheApplication(LoginActivity.class);
        assertEquals("13800000000", server.form("/m/user/owner_user_login_submit.page").get("logonName"));
        assertTrue(second.isFinishing());
    }

    @Test
    public void aLostSessionOfASwitchedUserIsRenewedAndTheScreenAsksAgain() throws Exception {
        ShipperApplication.saveSharedPreferences("shipperUsername", "13800000000");
        ShipperApplication.saveSharedPreferences("switchUserId", "77");
        server.answer(FINANCIAL, new MockResponse().setBody("{\"code\":403,\"status\":false}"),
                new MockResponse().setBody("{\"code\":200,\"status\":true}"));
        server.answer("/m/user/owner_user_login_submit.page", "{\"memberType\":\"company\"}");
        server.answerBody("/m/user/doSwitchToLogin.page", "{\"code\":200,\"status\":true,\"details\":{\"isMember\":true}}");
        Robolectric.buildActivity(FinancialActivity.class).setup();
        // logged in again, then switched back to the user chosen before
        waitFor(() -> server.forms(FINANCIAL).size() == 2);
        assertEquals("77", server.form("/m/user/doSwitchToLogin.page").get("userId"));
    }

    @Test
    public void theTaxPageDialsTheNumberAndShowsTheTitleItIsGiven() throws Exception {
        // as the main screen's tax link opens it; the page calls window.javascript.callPhone
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("webviewUrl", "/h5/user/userBasicsInfo/toTaxPlanningList.page");
        intent.putExtra("toolbar_title", "税筹咨询");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.id_webview);
        ((JsInterface) shadowOf(web).getJavascriptInterface("javascript")).callPhone("4008001234");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4008001234"), dial.getData());
        assertTrue((dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // window.webviewJs.setToolbarTitle, called as the WebView calls the app: on its own thread
        final Object page = shadowOf(web).getJavascriptInterface("webviewJs");
        final Method setTitle = page.getClass().getMethod("setToolbarTitle", String.class);
        setTitle.setAccessible(true);
        final Throwable[] thrown = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                setTitle.invoke(page, "个税申报");
            } catch (Exception e) {
                thrown[0] = e.getCause();
            }
        });
        bridge.start();
        bridge.join();
        ShadowLooper.idleMainLooper();
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        assertEquals("个税申报", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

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

/*
 * Runs the sub-user switch from MainActivity2 against the TestServer. Preferences set up a
 * logged-in introducer, the server answers the sub-user list and the switch call, and the test
 * clicks through the chooser dialog. It then checks that the introducer flag is cleared, that the
 * activity starts a new main screen showing the new account, and that a newly created
 * ServiceFragment hides its add-client entry. The preferences written through ShipperApplication
 * are the state that links these steps, so their order matters.
 */
package com.privoria.shipper.fragment;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.MainActivity2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Switching user on the home tab (ManagerFragment in the main screen): the account switched to
 * brings its own roles, so an introducer's features go with an account that lacks the role.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerSwitchUserTest {
    /**
     * server.answer and server.form look requests up by these paths.
     */
    private static final String SUB_USERS = "/m/user/getSubUserListJson.page";
    private static final String SWITCH = "/m/user/doSwitchToLogin.page";

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void switchingToAnAccountWithoutTheIntroducerRoleDropsItsFeatures() throws Exception {
        // logged in as an introducer (role -30)
        ShipperApplication.saveSharedPreferences("isNeedLogin", false);
        ShipperApplication.saveSharedPreferences("isIntroduceRole", true);
        ShipperApplication.saveSharedPreferences("showName", "张三(zhangsan)");
        // MainActivity2 requests this list while it starts, so the answer must be queued before
        // setup.
        server.answer(SUB_USERS, true, "", "[{\"userId\":\"u-2\",\"realName\":\"李四\"}]");
        // The account switched to carries only role id -1 and not the introducer role -30, which
        // is why isIntroduceRole must end up false.
        server.answerBody(SWITCH, "{\"code\":200,\"status\":true,\"data\":{\"userId\":\"u-2\",\"memberType\":\"person\","
                + "\"realName\":\"李四\",\"logonName\":\"lisi\",\"roles\":[{\"id\":-1}]},\"details\":{\"isMember\":true}}");
        final MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The list arrives asynchronously, so the test waits until the server has recorded the
        // request before it touches the dialog.
        waitFor(() -> server.request(SUB_USERS) != null);
        TestServer.settle();

        // Clicking the name view opens an AlertDialog listing the sub-users, and ShadowAlertDialog
        // returns the latest one shown.
        main.findViewById(R.id.sub_user_list).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Row 0 is inflated straight from the dialog's adapter to check that it shows the first
        // entry's realName.
        View row = choose.getListView().getAdapter().getView(0, null, choose.getListView());
        assertEquals("李四", ((TextView) row.findViewById(R.id.sub_user_name)).getText().toString());
        shadowOf(choose).clickOnItem(0);
        // The switch counts as done once the activity has started another screen, so the test
        // waits for that intent.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // server.form reads the posted form fields, so this proves the chosen entry's userId was
        // sent.
        assertEquals("u-2", server.form(SWITCH).get("userId"));
        // The default of true makes the check fail if the key is merely absent, so the switch must
        // store an explicit false.
        assertFalse(ShipperApplication.mSharedPreferences.getBoolean("isIntroduceRole", true));

        // the main screen opened again shows the account switched to
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        // A new MainActivity2 is built from the started intent. Its header label joins realName
        // and logonName as name(logon).
        MainActivity2 again = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        assertEquals("李四(lisi)", ((TextView) again.findViewById(R.id.sub_user_list)).getText().toString());
        // and the service screen no longer offers adding a client
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ServiceFragment service = ServiceFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, service).commitNow();
        // INVISIBLE, not GONE, is expected, so the button keeps its space in the layout.
        assertEquals(View.INVISIBLE, service.getView().findViewById(R.id.go_to_add_client).getVisibility());
    }
}

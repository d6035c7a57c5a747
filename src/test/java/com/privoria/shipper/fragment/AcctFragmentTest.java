/*
 * Runs the main screen, MainActivity2, against the canned answers of the TestServer rule and reads
 * the figures its tabs show. The first test makes the banner and new-message requests fail with
 * 500 and expects the account figures to fill in anyway. The second test dials the account manager
 * from the my tab, then holds the server, sends more requests and destroys the screen before any
 * answer arrives.
 */
package com.privoria.shipper.fragment;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.MainActivity2;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The accounts tab of the main screen, for a logged-in user, with the home tab loading behind it;
 * and the answers that come after the main screen is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class AcctFragmentTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void serverErrorsAndAnswersWithoutDetailsStillShowTheFigures() throws Exception {
        // Marks the user as logged in, so the screen asks the server for data.
        ShipperApplication.saveSharedPreferences("isNeedLogin", false);
        server.answer("/m/app/appBanner/getListJson.page", new MockResponse().setResponseCode(500));
        server.answer("/m/acct/acctTrialBalance/getInformationWarn.page", "{}");
        server.answerBody("/m/acct/acctTrialBalance/getLongTimeInfo.page",
                "{\"code\":200,\"status\":true,\"data\":{\"total\":2,\"list\":[]}}");
        // the home tab's new-message flag fails too
        server.answer("/m/message/hasNewMessage.page", new MockResponse().setResponseCode(500));
        // Of these figures, the test checks only income 1200 and profitRate 0.25.
        server.answerBody("/m/acct/acctTrialBalance/getAcctData.page", "{\"code\":200,\"status\":true,\"data\":"
                + "{\"income\":1200,\"profit\":300,\"totalTaxes\":50,\"addedTax\":20,\"receivables\":80,\"payable\":60,"
                + "\"totalTaxRate\":0.04,\"profitRate\":0.25,\"addedTaxRate\":0.02,\"oilPrecent\":0.1,\"roadTollPrecent\":0.05}}");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Switching to the accounts tab is what sends the getAcctData request.
        main.findViewById(R.id.rd_acct).performClick();
        // Runs the tasks that the tab switch posted, so the tab's views exist before they are
        // looked up.
        ShadowLooper.idleMainLooper();
        final TextView income = main.findViewById(R.id.accounting_income);
        // Answers arrive off the main thread, so the test polls until the text is filled in rather
        // than reading it at once.
        waitFor(() -> income.getText().length() > 0);
        assertEquals("1200.0元", income.getText().toString());
        // A profitRate of 0.25 is expected to appear as 25.00%, with two decimals.
        assertEquals("25.00%", ((TextView) main.findViewById(R.id.accounting_profit_rate)).getText().toString());
        // The 2 here is the total from the getLongTimeInfo answer.
        waitFor(() -> "2/0.0".equals(((TextView) main.findViewById(R.id.acct_receive_num)).getText().toString()));
        // The failed new-message request was sent once and not repeated.
        assertEquals(1, server.forms("/m/message/hasNewMessage.page").size());
    }

    @Test
    public void answersThatComeAfterTheMainScreenIsLeftTouchNoView() throws Exception {
        ShipperApplication.saveSharedPreferences("isNeedLogin", false);
        server.answer("/m/acct/acctTrialBalance/getInformationWarn.page", "{}");
        server.answer("/m/acct/acctTrialBalance/getLongTimeInfo.page", "{\"total\":2,\"list\":[]}");
        server.answer("/m/app/appBanner/getListJson.page", "[{\"type\":0,\"title\":\"代理记帐\",\"url\":\"/m/a.page\"}]");
        ShipperApplication.saveSharedPreferences("principalId", "31");
        server.answer("/m/user/getPrincipalPhone.page", "\"13800000031\"");
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = controller.get();
        // the my tab's account manager is called with the number that the server gives
        main.findViewById(R.id.rd_my).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.my_manager_name_layout).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("tel:13800000031", shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals("31", server.form("/m/user/getPrincipalPhone.page").get("userId"));

        // From here on, requests reach the server but get no answer until release.
        server.hold();
        main.findViewById(R.id.my_manager_name_layout).performClick();
        main.findViewById(R.id.rd_acct).performClick();
        ShadowLooper.idleMainLooper();
        // The screen is destroyed while both answers are still held, so they arrive after its
        // views are gone.
        controller.pause().stop().destroy();
        server.release();
        // Waits until both held requests have reached the server, so their answers are on the way
        // before settle runs.
        waitFor(() -> server.form("/m/acct/acctTrialBalance/getAcctData.page") != null
                && server.forms("/m/user/getPrincipalPhone.page").size() == 2);
        TestServer.settle();
    }
}

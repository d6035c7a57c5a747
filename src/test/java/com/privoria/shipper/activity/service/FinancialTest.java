/*
 * Drives the reward screens end to end against replies set on the test server. The estimate screen
 * loads the park's reward info and shows its memo, and turns three tax amounts into a total on
 * tap. It then opens the application form, which shows the year's tax from a second reply, refuses
 * an empty amount and posts the filled form. Each request is checked afterwards through the form
 * fields recorded for its path, and each screen change through the intent the previous activity
 * started.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.financial.ApplyFinancialActivity;
import com.privoria.shipper.activity.service.financial.ApplyListActivity;
import com.privoria.shipper.activity.service.financial.FinancialActivity;

import java.util.Calendar;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Government rewards for a park member: the estimate from the year's taxes, then an application.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialTest {
    @Rule
    public final ServiceServer server = new ServiceServer();

    /**
     * FinancialActivity reads the org id from these preferences; the request check below expects
     * 21 to come back as the orgId field.
     */
    @Before
    public void setUp() throws Exception {
        // a member of park 21, as saved at login
        ShipperApplication.mSharedPreferences.edit().putBoolean("isMember", true).putLong("sysOrgId", 21L).commit();
    }

    @Test
    public void rewardIsEstimatedThenApplied() throws Exception {
        // In the Java text the memo holds a doubled backslash before n, so the JSON value carries
        // a literal backslash-n, and the screen is expected to show a real line break there.
        server.answer("/m/financial/financialInfo/getFinancialInfo.page",
                "{\"financialInfo\":{\"id\":1,\"memo\":\"按季度发放\\\\n次年兑现\"},\"giveList\":[]}");
        server.answer("/m/acct/acctTrialBalance/getCurYearCredit.page", "12000.0");
        final Activity activity = Robolectric.buildActivity(FinancialActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FinancialActivity.class)).setup().get();
        // The memo is filled only once the reply is handled, so the test waits for it before any
        // assertion.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.financial_memo).length() > 0;
            }
        });
        assertEquals("按季度发放\n次年兑现", text(activity, R.id.financial_memo));
        Map<String, String> info = server.form("/m/financial/financialInfo/getFinancialInfo.page");
        assertEquals("21", info.get("orgId"));
        // The year field is the current calendar year, so the check computes it the same way
        // instead of fixing a value.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), info.get("year"));

        // 200 VAT: 48.5 over its tiers; 40 company tax: 5.6; 10 personal tax: 2.8
        ((EditText) activity.findViewById(R.id.added_tax)).setText("200");
        ((EditText) activity.findViewById(R.id.company_income_tax)).setText("40");
        ((EditText) activity.findViewById(R.id.personal_income_tax)).setText("10");
        activity.findViewById(R.id.calculator_button).performClick();
        // 48.5 + 5.6 + 2.8 = 56.9, shown with two decimals as 56.90.
        assertEquals("56.90", text(activity, R.id.total_tax));

        activity.findViewById(R.id.financial_button).performClick();
        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertNotNull(apply);
        assertEquals(ApplyFinancialActivity.class.getName(), apply.getComponent().getClassName());
        final Activity form = Robolectric.buildActivity(ApplyFinancialActivity.class, apply).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(form, R.id.apply_financial_info).contains("12000");
            }
        });
        // The second reply's 12000.0 is placed in the note as received, decimal included.
        assertEquals("注：您本年增值税12000.0元", text(form, R.id.apply_financial_info));
        form.findViewById(R.id.apply_financial_button).performClick();
        // With the amount empty the click only raises this toast.
        assertEquals("请输入申请金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.apply_financial_fee)).setText("56.9");
        ((EditText) form.findViewById(R.id.order_memo)).setText("上半年");
        form.findViewById(R.id.apply_financial_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // The fee goes out as typed, 56.9, not in the two-decimal form of the estimate; after
        // posting, the form finishes and opens the application list.
        Map<String, String> sent = server.form("/m/financial/financialApply/doApply.page");
        assertEquals("56.9", sent.get("fee"));
        assertEquals("上半年", sent.get("memo"));
        assertEquals(ApplyListActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Runs screens in Robolectric, opened with the same intents their callers build, while the
 * TestServer rule answers the app's requests from a local server. The repayment paths are stubbed
 * once in setUp and shared by every test. Each test waits for the screen to show the answered
 * data, then checks the shown texts, toasts and the raw bodies the server recorded. The insurance
 * test needs no server answers because it only checks which pager tab opens.
 */
package com.privoria.shipper.activity;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.service.insurance.InsureListActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
 * Screens that were missing, opened with the intents their callers build, against a local server
 * answering the app's JSON envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingScreensTest {
    @Rule
    public final TestServer server = new TestServer();

    @Before
    public void setUp() {
        // The list answers one page with two loans whose payLoanStatus differ (DONE and null), so
        // the list test can expect two different status labels. Amounts are in fen: 12345 should
        // show as 123.45.
        server.answer("/m/pay/bankHxbLoanPay/toList.page", "{\"pages\":1,\"list\":["
                + "{\"id\":5,\"gmtCreate\":0,\"loanEndDate\":\"2030-06-30\",\"orderAmount\":\"12345\",\"repayAmount\":12345,\"payLoanStatus\":\"DONE\"},"
                + "{\"id\":7,\"gmtCreate\":0,\"loanEndDate\":\"2030-07-31\",\"orderAmount\":\"50000\",\"repayAmount\":0,\"payLoanStatus\":null}]}");
        server.answer("/m/pay/bankHxbLoanPay/toView.page", "{\"id\":7,\"gmtCreate\":0,\"loanEndDate\":\"2030-07-31\",\"orderAmount\":\"50000\",\"repayAmount\":20000,\"payLoanStatus\":\"PART\"}");
        // answerBody is used because the envelope helper always adds data and details, and this
        // pay answer has neither key.
        server.answerBody("/m/pay/bankHxbLoanPay/payLoanNotUrl.page", "{\"code\":200,\"status\":true,\"message\":\"还款成功\"}");
    }

    /**
     * Unlike TestServer.texts, this collects every TextView depth first, including invisible ones
     * and empty texts, so the list of strings can contain blanks.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void repaymentListShowsTheLoansFromMessages() throws Exception {
        // as the messages and home screens open it: no extras
        final Activity activity = Robolectric.buildActivity(RepaymentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepaymentListActivity.class)).setup().get();
        // Advances the main looper clock so work posted during setup runs before the recycler is
        // looked up and polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final View recycler = activity.findViewById(R.id.repayment_recycler);
        // Waiting for one status label means the list answer has been bound to rows; the later
        // checks then read a single snapshot of the recycler's texts.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> shown = new ArrayList<>();
                texts(recycler, shown);
                return shown.contains("待还款");
            }
        });
        List<String> shown = new ArrayList<>();
        texts(recycler, shown);
        assertTrue(shown.toString(), shown.contains("已还款"));
        assertTrue(shown.toString(), shown.contains("123.45"));
        assertTrue(shown.toString(), shown.contains("2030-07-31"));
        // Reads the raw recorded body, so this checks the form text of the list request, which
        // must ask for page 1.
        assertTrue(server.request("/m/pay/bankHxbLoanPay/toList.page").getBody().readUtf8().contains("pageNum=1"));
    }

    @Test
    public void repaymentRefusesMoreThanIsOwedThenRepays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepaymentActivity.class);
        intent.putExtra("repaymentId", "7");
        final Activity activity = Robolectric.buildActivity(RepaymentActivity.class, intent).setup().get();
        final TextView remain = activity.findViewById(R.id.repayment_remain_amount);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return remain.getText().length() > 0;
            }
        });
        // 50000 fen lent, 20000 repaid
        assertEquals("300.00元", remain.getText().toString());
        // The amount field starts filled with the whole sum still owed, in yuan with two decimals.
        EditText amount = activity.findViewById(R.id.repayment_amount);
        assertEquals("300.00", amount.getText().toString());
        assertTrue(server.request("/m/pay/bankHxbLoanPay/toView.page").getBody().readUtf8().contains("id=7"));

        // 300.01 is one fen over the 300.00 owed, the smallest amount the screen must refuse.
        amount.setText("300.01");
        ((EditText) activity.findViewById(R.id.repayment_password)).setText("123456");
        activity.findViewById(R.id.repayment_button).performClick();
        assertEquals("还款金额不能大于待还金额300.00元!", ShadowToast.getTextOfLatestToast());
        // The refused click must not reach the pay path at all.
        assertEquals(null, server.request("/m/pay/bankHxbLoanPay/payLoanNotUrl.page"));

        amount.setText("100");
        activity.findViewById(R.id.repayment_button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
        // The exact body fixes field order and shows the amount goes out as typed, 100, not
        // converted to fen.
        assertEquals("loanPayId=7&amount=100&payPassword=123456",
                server.request("/m/pay/bankHxbLoanPay/payLoanNotUrl.page").getBody().readUtf8());
    }

    @Test
    public void insureListOpensTheTabItsCallerAsksFor() {
        Intent saved = new Intent(RuntimeEnvironment.getApplication(), InsureListActivity.class);
        saved.putExtra("tabIndex", 1);
        Intent blanket = new Intent(RuntimeEnvironment.getApplication(), InsureListActivity.class);
        blanket.putExtra("productId", 3L);
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), InsureListActivity.class);

        ViewPager pager = Robolectric.buildActivity(InsureListActivity.class, saved).setup().get()
                .findViewById(R.id.insure_list_viewpager);
        // The pager has three pages; page 1 carries the title asserted next.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("统保", pager.getAdapter().getPageTitle(1).toString());
        assertEquals(1, pager.getCurrentItem());
        // A productId extra alone also lands on page 1, the same tab as tabIndex 1.
        assertEquals(1, ((ViewPager) Robolectric.buildActivity(InsureListActivity.class, blanket).setup().get()
                .findViewById(R.id.insure_list_viewpager)).getCurrentItem());
        // With no extras the pager stays on the first page.
        assertEquals(0, ((ViewPager) Robolectric.buildActivity(InsureListActivity.class, plain).setup().get()
                .findViewById(R.id.insure_list_viewpager)).getCurrentItem());
    }
}

/*
 * Opens the repayment list against the local server, taps its single loan row, then builds the
 * detail screen from the intent that tap started and checks that it requests the same loan id and
 * shows amounts in yuan with two decimals.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.repayment.RepaymentDetailActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A loan's repayment detail, opened from its row in the repayment list.
 */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest {
    @Rule
    public final ServiceServer server = new ServiceServer();

    @Test
    public void rowOpensTheLoanDetailInYuan() throws Exception {
        // The same loan JSON serves both the list row and the detail answer; orderAmount is a
        // string and repayAmount a number, and the detail reads them both.
        String loan = "{\"id\":7,\"gmtCreate\":0,\"loanEndDate\":\"2030-07-31\",\"orderAmount\":\"50000\","
                + "\"repayAmount\":20000,\"payLoanStatus\":\"PART\"}";
        // The list answer is a single page holding one loan.
        server.answer("/m/pay/bankHxbLoanPay/toList.page", "{\"pages\":1,\"list\":[" + loan + "]}");
        server.answer("/m/pay/bankHxbLoanPay/toView.page", loan);
        Activity list = Robolectric.buildActivity(RepaymentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepaymentListActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.repayment_recycler);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 0;
            }
        });
        // getNextStartedActivity then removes and returns the intent this tap started.
        recycler.getChildAt(0).findViewById(R.id.payment_layout).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(RepaymentDetailActivity.class.getName(), detail.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(RepaymentDetailActivity.class, detail).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The state text filling in is the sign that the detail answer was bound to the
                // screen.
                return text(activity, R.id.repayment_detail_state).length() > 0;
            }
        });
        // The detail request carries the id of the row that was tapped.
        assertEquals("7", server.form("/m/pay/bankHxbLoanPay/toView.page").get("id"));
        assertEquals("2030-07-31", text(activity, R.id.repayment_detail_end_date));
        // The amounts are shown divided by 100: orderAmount 50000 shows as 500.00元 and repayAmount
        // 20000 as 200.00元.
        assertEquals("500.00元", text(activity, R.id.repayment_detail_loan_amount));
        assertEquals("200.00元", text(activity, R.id.repayment_detail_repaid_amount));
        // The remaining amount is the loan minus the repaid amount, 500.00 − 200.00 = 300.00.
        assertEquals("300.00元", text(activity, R.id.repayment_detail_remain_amount));
        // The status PART is shown as this label.
        assertEquals("部分已还", text(activity, R.id.repayment_detail_state));
    }
}

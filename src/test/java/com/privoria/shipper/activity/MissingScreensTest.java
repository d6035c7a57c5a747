package com.privoria.shipper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.insurance.InsureListActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentActivity;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;
import com.privoria.shipper.utils.RetrofitUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Screens that were missing, opened with the intents their callers build, against a local server
 * answering the app's JSON envelope.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MissingScreensTest {
    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ShipperApplication.mApplcationContext = RuntimeEnvironment.getApplication();
        ShipperApplication.mSharedPreferences = ShipperApplication.mApplcationContext
                .getSharedPreferences("shipper", Context.MODE_PRIVATE);
        ShipperApplication.editor = ShipperApplication.mSharedPreferences.edit();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                String path = request.getPath();
                if (path.startsWith("/m/pay/bankHxbLoanPay/toList.page")) {
                    return ok("{\"pages\":1,\"list\":["
                            + "{\"id\":5,\"gmtCreate\":0,\"loanEndDate\":\"2030-06-30\",\"orderAmount\":\"12345\",\"repayAmount\":12345,\"payLoanStatus\":\"DONE\"},"
                            + "{\"id\":7,\"gmtCreate\":0,\"loanEndDate\":\"2030-07-31\",\"orderAmount\":\"50000\",\"repayAmount\":0,\"payLoanStatus\":null}]}");
                }
                if (path.startsWith("/m/pay/bankHxbLoanPay/toView.page")) {
                    return ok("{\"id\":7,\"gmtCreate\":0,\"loanEndDate\":\"2030-07-31\",\"orderAmount\":\"50000\",\"repayAmount\":20000,\"payLoanStatus\":\"PART\"}");
                }
                if (path.startsWith("/m/pay/bankHxbLoanPay/payLoanNotUrl.page")) {
                    return new MockResponse().setBody("{\"code\":200,\"status\":true,\"message\":\"还款成功\"}");
                }
                return ok("null");
            }
        });
        server.start();
        BaseUrlApi.SERVICE = server.url("/").toString();
        RetrofitUtil.initRetrofit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":200,\"status\":true,\"message\":\"\",\"data\":" + data + ",\"details\":{}}");
    }

    // lets the network answer and its callback run on the main looper
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    private RecordedRequest request(String path) {
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getPath().startsWith(path)) {
                    return r;
                }
            }
        }
        return null;
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        final View recycler = activity.findViewById(R.id.repayment_recycler);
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
        assertTrue(request("/m/pay/bankHxbLoanPay/toList.page").getBody().readUtf8().contains("pageNum=1"));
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
        EditText amount = activity.findViewById(R.id.repayment_amount);
        assertEquals("300.00", amount.getText().toString());
        assertTrue(request("/m/pay/bankHxbLoanPay/toView.page").getBody().readUtf8().contains("id=7"));

        amount.setText("300.01");
        ((EditText) activity.findViewById(R.id.repayment_password)).setText("123456");
        activity.findViewById(R.id.repayment_button).performClick();
        assertEquals("还款金额不能大于待还金额300.00元!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, request("/m/pay/bankHxbLoanPay/payLoanNotUrl.page"));

        amount.setText("100");
        activity.findViewById(R.id.repayment_button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("还款成功", ShadowToast.getTextOfLatestToast());
        assertEquals("loanPayId=7&amount=100&payPassword=123456",
                request("/m/pay/bankHxbLoanPay/payLoanNotUrl.page").getBody().readUtf8());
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
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("统保", pager.getAdapter().getPageTitle(1).toString());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((ViewPager) Robolectric.buildActivity(InsureListActivity.class, blanket).setup().get()
                .findViewById(R.id.insure_list_viewpager)).getCurrentItem());
        assertEquals(0, ((ViewPager) Robolectric.buildActivity(InsureListActivity.class, plain).setup().get()
                .findViewById(R.id.insure_list_viewpager)).getCurrentItem());
    }
}

/*
 * Drives the service-product screens under Robolectric against the local ServiceServer, which the
 * rule starts afresh for each test. Each test first registers canned answers per path, then builds
 * an activity from an intent like the one its caller would send. It waits with waitFor or settle
 * until requests and main-looper callbacks have run, then taps views and checks both the screen
 * and the form fields the server recorded. The company test carries the intent it captures into
 * the order list screen, and the pay-center test follows an order from its row to the pay screen's
 * intent.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.PayCenterActivity;
import com.privoria.shipper.activity.service.prod.AcctServiceActivity;
import com.privoria.shipper.activity.service.prod.CompanyServiceActivity;
import com.privoria.shipper.activity.service.prod.PayCenterOrderActivity;
import com.privoria.shipper.activity.service.prod.ServiceOrderActivity;
import com.privoria.shipper.activity.service.prod.ServiceProductActivity;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.prod.ProdInfo;
import com.privoria.shipper.fragment.prod.PayCenterOrderFragment;
import com.privoria.shipper.fragment.prod.ServiceOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Service products: a company registration order, an accounting order whose lengths follow the
 * period picked, and an unpaid order paid from the pay center.
 */
@RunWith(RobolectricTestRunner.class)
public class ProdTest {
    /**
     * Starts the local server before each test and shuts it down after, so answers and recorded
     * requests never leak between tests.
     */
    @Rule
    public final ServiceServer server = new ServiceServer();

    @Test
    public void companyRegistrationIsOrdered() throws Exception {
        // Each map and the orgList hold a single entry, so position 0 in every popup below picks
        // that entry, whose key then shows up in paramInfo.
        server.answer("/m/prod/prodDetialCompany/initCompany.page", "{\"industryMap\":{\"T\":\"交通运输\"},"
                + "\"taxableTypeMap\":{\"S\":\"小规模纳税人\"},\"orgList\":[{\"31\":\"上海园区\"}],"
                + "\"companyTypeMap\":{\"L\":\"有限公司\"},\"taxCollectionMap\":{\"C\":\"查账征收\"},"
                + "\"accountingMap\":{\"A\":\"代理记账\"},\"prodInfo\":{\"id\":3,\"name\":\"注册公司\"}}");
        // The add call answers with data 88, the same id as the unpaid row the order list is
        // served further down.
        server.answer("/m/prod/prodOrder/doAddJSON.page", "88");
        // as the home banner of type COMPANY opens it
        final Activity activity = Robolectric.buildActivity(CompanyServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyServiceActivity.class)).setup().get();
        // Waiting only proves the request reached the server; settle then lets its answer reach
        // the screen's callback before the popups are opened.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count("/m/prod/prodDetialCompany/initCompany.page") > 0;
            }
        });
        // the pick lists arrive with the answer
        ServiceServer.settle();
        ((EditText) activity.findViewById(R.id.company_industry)).setText("道路货运");
        // Each pickFromPopup reads the latest popup window, so every opener must show its own
        // popup when tapped, or a stale list would be clicked.
        ServiceServer.pickFromPopup(activity.findViewById(R.id.company_address), 0);
        ServiceServer.pickFromPopup(activity.findViewById(R.id.company_type), 0);
        ServiceServer.pickFromPopup(activity.findViewById(R.id.company_tax_type), 0);
        ServiceServer.pickFromPopup(activity.findViewById(R.id.tax_collection), 0);
        ServiceServer.pickFromPopup(activity.findViewById(R.id.accounting_type), 0);
        assertEquals("上海园区", ((TextView) activity.findViewById(R.id.company_address)).getText().toString());
        ((EditText) activity.findViewById(R.id.company_link_man)).setText("吴九");
        ((EditText) activity.findViewById(R.id.company_link_phone)).setText("12345");
        activity.findViewById(R.id.company_submit).performClick();
        // The phone 12345 is refused with this toast; form() at the check below reads only the
        // latest request, so only the second submit's fields are asserted.
        assertEquals("请检查联系电话是否有误", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.company_link_phone)).setText("021-87654321");
        activity.findViewById(R.id.company_submit).performClick();
        // The company screen finishes once the add call succeeds, which marks that the submit has
        // been answered.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Map<String, String> order = server.form("/m/prod/prodOrder/doAddJSON.page");
        assertEquals("3", order.get("prodId"));
        assertEquals("注册公司", order.get("prodName"));
        // The memo is the typed industry text, the address label and the taxable-type label joined
        // by single spaces, while paramInfo carries their keys.
        assertEquals("道路货运 上海园区 小规模纳税人", order.get("prodAttrMemo"));
        assertEquals("1", order.get("prodTotal"));
        JSONObject info = new JSONObject(order.get("paramInfo"));
        assertEquals("31", info.getString("redAddress"));
        assertEquals("S", info.getString("taxableType"));
        assertEquals("L", info.getString("companyType"));
        assertEquals("C", info.getString("taxCollectionType"));
        assertEquals("A", info.getString("accountingType"));
        assertEquals("021-87654321", info.getString("linkPhone"));
        // getNextStartedActivity removes the intent it returns, and that same intent is reused to
        // build the order list screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ServiceOrderActivity.class.getName(), next.getComponent().getClassName());

        // there the new order waits for payment with its pay and delete buttons; a paid one shows neither
        server.answerWhen("/m/prod/prodOrder/getListJson.page", "status=1&", ServiceServer.envelope("{\"pages\":1,\"list\":["
                + "{\"id\":88,\"prodName\":\"注册公司\",\"actPrice\":500.0,\"status\":1,\"gmtCreate\":0}]}", "{}"));
        server.answerWhen("/m/prod/prodOrder/getListJson.page", "status=2&", ServiceServer.envelope("{\"pages\":1,\"list\":["
                + "{\"id\":87,\"prodName\":\"代理记账\",\"actPrice\":300.0,\"status\":2,\"gmtCreate\":0}]}", "{}"));
        // Built from the captured intent, so any extras the company screen passed reach the order
        // list as they would on a device.
        AppCompatActivity orders = Robolectric.buildActivity(ServiceOrderActivity.class, next).setup().get();
        final List<RecyclerView> tabs = new ArrayList<>();
        // Fragments are taken in the manager's order: index 0 is expected to be the unpaid (status
        // 1) tab and index 1 the paid tab, as the row names checked below confirm.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceOrderFragment) {
                tabs.add((RecyclerView) f.getView().findViewById(R.id.service_order_recycler));
            }
        }
        assertEquals(2, tabs.size());
        ((TabLayout) orders.findViewById(R.id.service_order_tablayout)).getTabAt(1).select();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabs.get(0).getChildCount() > 0 && tabs.get(1).getChildCount() > 0;
            }
        });
        View unpaid = tabs.get(0).getChildAt(0);
        View paid = tabs.get(1).getChildAt(0);
        assertEquals("注册公司", text(unpaid, R.id.order_service_name));
        assertEquals("代理记账", text(paid, R.id.order_service_name));
        // isShown is false when the view or any ancestor is not visible, so a hidden row part
        // fails the check.
        for (int id : new int[]{R.id.order_pay_button, R.id.order_delete_layout}) {
            assertTrue(unpaid.findViewById(id).isShown());
            assertFalse(paid.findViewById(id).isShown());
        }
    }

    @Test
    public void productOpenedFromTheParkHidesItsApplyButton() throws Exception {
        // The answer is wrapped in the success envelope, with the summary and context the product
        // screen reads.
        server.answer("/m/prod/prodInfo/getProductByProdType.page", "{\"id\":5,\"name\":\"代理记账\",\"summary\":\"每月记账报税\","
                + "\"context\":\"<p>专业会计</p>\"}");
        // as the park service screen opens its accounting entry
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceProductActivity.class);
        // The type given here is checked below to be sent as the prodType form field.
        intent.putExtra("serviceProductType", "ACCOUNT");
        // With this flag set the screen shows the product without its apply button.
        intent.putExtra("isHidden", true);
        intent.putExtra("toolbar_title", "代理记账");
        final Activity activity = Robolectric.buildActivity(ServiceProductActivity.class, intent).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The product name appearing is the sign that the answer was bound to the screen.
                return "代理记账".equals(text(activity.getWindow().getDecorView(), R.id.prod_name));
            }
        });
        assertEquals("ACCOUNT", server.form("/m/prod/prodInfo/getProductByProdType.page").get("prodType"));
        assertEquals("每月记账报税", text(activity.getWindow().getDecorView(), R.id.prod_summary));
        // the product is only shown here: no apply button, but the service phone stays
        assertFalse(activity.findViewById(R.id.prod_button).isShown());
        assertTrue(activity.findViewById(R.id.prod_service_phone).isShown());
    }

    /** The lengths the 做账期限 list offers, read from the list it pops up (closed again). */
    private static List<String> lengths(Activity activity) {
        activity.findViewById(R.id.acct_time).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListAdapter list = ((ListView) popup.getContentView()).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            out.add(list.getItem(i).toString());
        }
        popup.dismiss();
        return out;
    }

    @Test
    public void accountingOrderOffersTheLengthsOfThePeriodPicked() throws Exception {
        // yearly 1200 without pasting; the first period has 900 surrender fee, so 3 months are left
        server.answer("/m/prod/prodAttrProce/initAttrInfo.page", "[{\"id\":41,\"type\":3,\"attrValue\":0,"
                + "\"actPrice\":1200,\"attrName\":\"不含粘票\"},{\"id\":42,\"type\":3,\"attrValue\":1,\"actPrice\":2400,"
                + "\"attrName\":\"含粘票\"}]", "{\"initData\":[{\"id\":7,\"serviceStart\":1483228800000,"
                + "\"serviceEnd\":1514678400000,\"surrenderFee\":900},{\"id\":8,\"serviceStart\":1514764800000,"
                + "\"serviceEnd\":1546214400000,\"surrenderFee\":0}],"
                + "\"timeMap\":{\"3\":\"3个月\",\"6\":\"6个月\",\"9\":\"9个月\",\"12\":\"12个月\"}}");
        server.answer("/m/prod/prodOrder/doAddJSON.page", "89");
        // as the service product screen opens a product of type ACCOUNT
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcctServiceActivity.class);
        // ProdInfo is built through Gson from JSON, with id 5 and its name, the product this
        // screen orders.
        intent.putExtra("serviceProduct", new Gson().fromJson("{\"id\":5,\"name\":\"代理记账\"}", ProdInfo.class));
        final Activity activity = Robolectric.buildActivity(AcctServiceActivity.class, intent).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count("/m/prod/prodAttrProce/initAttrInfo.page") > 0;
            }
        });
        ServiceServer.settle();
        // Position 0 is period 7, the one with the 900 surrender fee.
        ServiceServer.pickFromPopup(activity.findViewById(R.id.acct_date), 0);
        assertEquals(Arrays.asList("3个月"), lengths(activity));
        // a whole year left: every length again
        ServiceServer.pickFromPopup(activity.findViewById(R.id.acct_date), 1);
        assertEquals(Arrays.asList("3个月", "6个月", "9个月", "12个月"), lengths(activity));

        // The timeMap keys run 3, 6, 9, 12 in that order, so position 3 is the 12-month entry.
        ServiceServer.pickFromPopup(activity.findViewById(R.id.acct_time), 3);
        assertEquals("12个月", ((TextView) activity.findViewById(R.id.acct_time)).getText().toString());
        activity.findViewById(R.id.order_submit).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        JSONObject info = new JSONObject(server.form("/m/prod/prodOrder/doAddJSON.page").get("paramInfo"));
        // Period 8 was picked last, and 12 is the key of the chosen length.
        assertEquals(8, info.getInt("serviceId"));
        assertEquals(12, info.getInt("servLength"));
    }

    @Test
    public void unpaidOrderIsPaidFromThePayCenter() throws Exception {
        // The list rows list their sub-orders in detailOrderList; the unpaid order 61 has two and
        // the paid order 60 has one.
        server.answerWhen("/m/prod/prodMainOrder/getOrderListJson.page", "status=1&", ServiceServer.envelope(
                "{\"pages\":1,\"list\":[{\"id\":61,\"actPrice\":300.0,\"status\":1,\"gmtCreate\":0,"
                        + "\"detailOrderList\":[{\"prodName\":\"代理记账\"},{\"prodName\":\"油卡\"}]}]}", "{}"));
        server.answerWhen("/m/prod/prodMainOrder/getOrderListJson.page", "status=2&", ServiceServer.envelope(
                "{\"pages\":1,\"list\":[{\"id\":60,\"actPrice\":500.0,\"status\":2,\"gmtCreate\":0,"
                        + "\"detailOrderList\":[{\"prodName\":\"注册公司\"}]}]}", "{}"));
        // The pay answer's businessId is what the pay screen intent must carry.
        server.answer("/m/prod/prodMainOrder/toPay.page", "{\"payType\":\"prod\",\"businessId\":61,\"code\":\"O61\"}");
        // as the my tab opens it
        ActivityController<PayCenterOrderActivity> screen = Robolectric.buildActivity(PayCenterOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayCenterOrderActivity.class)).setup();
        AppCompatActivity activity = screen.get();
        View tab = null;
        View paidTab = null;
        // The first PayCenterOrderFragment is taken as the unpaid tab and any later one as the
        // paid tab, so this relies on the manager's fragment order.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayCenterOrderFragment) {
                if (tab == null) {
                    tab = f.getView();
                } else {
                    paidTab = f.getView();
                }
            }
        }
        final RecyclerView recycler = tab.findViewById(R.id.service_order_recycler);
        final RecyclerView paidRecycler = paidTab.findViewById(R.id.service_order_recycler);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 0;
            }
        });
        View row = recycler.getChildAt(0);
        // Each sub-order name is followed by one space, hence the trailing space in the joined
        // text.
        assertEquals("代理记账 油卡 ", text(row, R.id.order_centent));
        // actPrice 300.0 is shown as its double text followed by 元.
        assertEquals("300.0元", text(row, R.id.order_money));
        // an unpaid order may be paid or deleted; a paid one shows neither
        ((TabLayout) activity.findViewById(R.id.service_order_tablayout)).getTabAt(1).select();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return paidRecycler.getChildCount() > 0;
            }
        });
        View paid = paidRecycler.getChildAt(0);
        assertEquals("注册公司 ", text(paid, R.id.order_centent));
        for (int id : new int[]{R.id.order_pay_button, R.id.order_delete_layout}) {
            assertTrue(row.findViewById(id).isShown());
            assertFalse(paid.findViewById(id).isShown());
        }

        row.findViewById(R.id.order_pay_button).performClick();
        final ShadowActivity shadow = shadowOf(activity);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the request and the started activity are waited for, since the pay screen
                // opens only once the answer reaches the callback.
                return server.count("/m/prod/prodMainOrder/toPay.page") > 0 && shadow.peekNextStartedActivityForResult() != null;
            }
        });
        assertEquals("61", server.form("/m/prod/prodMainOrder/toPay.page").get("id"));
        // Taking the intent here removes it, so the later peek can only see an intent started
        // after this point.
        ShadowActivity.IntentForResult pay = shadow.getNextStartedActivityForResult();
        // The pay screen is started for a result under request code 7.
        assertEquals(7, pay.requestCode);
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // The business id reaches the pay screen from the toPay answer, carried inside an
        // InitPayData extra.
        assertEquals(Long.valueOf(61), ((InitPayData) pay.intent.getSerializableExtra("initPay")).getBusinessId());

        // paid again, but the screen is left before the answer comes: it opens nothing
        row.findViewById(R.id.order_pay_button).performClick();
        // The screen is destroyed right after the second tap, before the main looper has run that
        // request's callback.
        screen.pause().stop().destroy();
        // Waiting for a second request proves the tap did send it; settle then gives its answer
        // time to reach any callback.
        ServiceServer.waitFor(() -> server.count("/m/prod/prodMainOrder/toPay.page") > 1);
        ServiceServer.settle();
        assertNull(shadow.peekNextStartedActivityForResult());
    }

    @Test
    public void aPayCenterRowTappedCountsInTheTotal() throws Exception {
        // There is a single unselected row priced 300.0, so the total can only come from tapping
        // it.
        server.answer("/m/prod/prodMainOrder/doProdListInit.page",
                "[{\"businessType\":\"prodDetialLicense\",\"prodName\":\"营业执照\",\"initPrice\":300.0,\"selected\":false}]");
        // as the home screen's 缴费中心 opens it
        Activity activity = Robolectric.buildActivity(PayCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayCenterActivity.class)).setup().get();
        final RecyclerView rows = activity.findViewById(R.id.pay_center_recycler);
        ServiceServer.waitFor(() -> rows.getChildCount() == 1);
        // The total is formatted with two decimals and starts at zero while nothing is selected.
        assertEquals("合计：0.00元", text(activity, R.id.pay_center_total));
        rows.getChildAt(0).findViewById(R.id.prod_layout).performClick();
        assertEquals("合计：300.00元", text(activity, R.id.pay_center_total));
    }
}

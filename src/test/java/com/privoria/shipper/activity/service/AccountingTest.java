/*
 * Exercises the accounting screens in Robolectric against the ServiceServer rule, which answers
 * paths with canned JSON. Each test registers answers and builds the screen with the extras its
 * opener passes. It then waits for a field to fill and checks the shown figures and the form the
 * screen posted. Figures come keyed by account code, with yearCredit, yearDebit or initialCredit
 * amounts. Comments trace each expected value from those inputs. The profit and tax screens share
 * INFO, and the isInitial form field tells an opening-balance request from a year-figures request.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.activity.service.accounting.AccountProfitActivity;
import com.privoria.shipper.activity.service.accounting.AcctReportActivity;
import com.privoria.shipper.activity.service.accounting.BillReadyActivity;
import com.privoria.shipper.activity.service.accounting.TaxBearingRateActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The accounting screens as the accounts tab opens them, against the trial balance the server sends.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountingTest {
    /**
     * One path serves both the opening balance (isInitial=true) and the year's figures
     * (isInitial=false).
     */
    private static final String INFO = "/m/acct/acctTrialBalance/getInfo.page";
    /**
     * A rule on an instance field, so each test gets a new server and its own answers.
     */
    @Rule
    public final ServiceServer server = new ServiceServer();

    /**
     * Inflates the row straight from the adapter with no recycled view or parent, so any position
     * can be read without scrolling the list.
     */
    private static String rowText(ListAdapter adapter, int position, int id) {
        View row = adapter.getView(position, null, null);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void profitRateFromTheYearsIncomeAndCosts() throws Exception {
        // Main income 1000 plus other income 100 gives 1100, and costs 150 + 20 + 30 give 200. The
        // profit is 1100 - 200 = 900, and the rate is 900 over the main income 1000, or 90.00%.
        server.answer(INFO, "{\"6001\":{\"yearCredit\":1000},\"6051\":{\"yearCredit\":100},"
                + "\"6401.01\":{\"yearDebit\":150},\"6401.02\":{\"yearDebit\":20},\"6602.01\":{\"yearDebit\":30}}");
        // as the accounts tab opens it, with the local limits it loaded
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountProfitActivity.class);
        // maxRyf 10 is the 10% fuel limit the warning is checked against. acct_max_date is shown
        // as the accounting date.
        intent.putExtra("acct_max_date", "2017-05");
        intent.putExtra("maxRyf", 10d);
        intent.putExtra("maxTxf", 5d);
        final Activity activity = Robolectric.buildActivity(AccountProfitActivity.class, intent).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.income_all).length() > 0;
            }
        });
        Map<String, String> form = server.form(INFO);
        // This screen asks only the year's figures, with no month field in the form.
        assertEquals("false", form.get("isInitial"));
        assertFalse(form.containsKey("month"));
        assertEquals("2017-05", text(activity, R.id.accounting_date));
        assertEquals("1100.00", text(activity, R.id.income_all));
        assertEquals("200.00", text(activity, R.id.cost_all));
        assertEquals("900.00", text(activity, R.id.tax_profit));
        assertEquals("90.00%", text(activity, R.id.profit_rate));
        // fuel is 15% of the main income, above the 10% limit
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profit_warning_layout).getVisibility());
        ListView costs = activity.findViewById(R.id.profit_listview);
        // Six cost rows show at first. The more button expands the list to all 20 and hides
        // itself.
        assertEquals(6, costs.getAdapter().getCount());
        activity.findViewById(R.id.more_button).performClick();
        assertEquals(20, costs.getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.more_button).getVisibility());
        // 3.00% matches 30 over the main income of 1000.
        assertEquals("办公费", rowText(costs.getAdapter(), 13, R.id.profit_item_title));
        assertEquals("3.00%", rowText(costs.getAdapter(), 13, R.id.profit_item_percent));

        activity.findViewById(R.id.profit_go_to_charge_list).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The charge list opens in the shared web screen with a path relative to the server.
        assertEquals("/m/acct/acctTrialBalance/toChargeList.page", next.getStringExtra("webviewUrl"));
    }

    @Test
    public void reportLoadsTheLatestMonthThenTheChosenType() throws Exception {
        // The second JSON carries maxMonth, which the report shows and puts in its first URL.
        server.answer(INFO, "{}", "{\"maxMonth\":\"2017-05\"}");
        final Activity activity = Robolectric.buildActivity(AcctReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AcctReportActivity.class)).setup().get();
        final WebView web = activity.findViewById(R.id.acct_report_webview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(web).getLastLoadedUrl() != null;
            }
        });
        assertEquals("2017-05", text(activity, R.id.acct_report_date));
        // The first load asks the latest month with type=1; the URL is given as the failure
        // message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl()
                .endsWith("/m/acct/acctTrialBalance/toReport.page?month=2017-05&type=1"));

        // the user opens the type list and picks the income statement
        activity.findViewById(R.id.acct_report_type_layout).performClick();
        // The type list opens in a popup window, found through the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = (ListView) popup.getContentView();
        assertEquals("利润表", types.getAdapter().getItem(1));
        types.performItemClick(null, 1, 1);
        // Runs the work the click posted to the main looper before the label, the popup and the
        // URL are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("利润表", text(activity, R.id.acct_report_type));
        assertFalse(popup.isShowing());
        // Choosing position 1 reloads the same month with type=2.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("toReport.page?month=2017-05&type=2"));
    }

    @Test
    public void taxBearingRateIsPayableTaxOverIncome() throws Exception {
        // the opening balance first (retained VAT 500), then the year's figures; the session has
        // expired at the first call, and after logging in again the opening balance is asked again
        server.answerWhen(INFO, "isInitial=true", ServiceServer.envelope(
                "{\"2221.02\":{\"initialCredit\":-500}}", "{}"));
        server.answerOnce(INFO, "isInitial=true", "{\"code\":403,\"status\":false}");
        // The login the screen falls back to after the 403, answered with a person user.
        server.answer("/m/user/owner_user_login_submit.page", "{\"userId\":\"u-17\",\"memberType\":\"person\"}");
        // 100000 of income plus 13000 of output tax, and 5000 of input tax, for the year.
        server.answerWhen(INFO, "isInitial=false", ServiceServer.envelope(
                "{\"6001\":{\"yearCredit\":100000},\"2221.01.02\":{\"yearCredit\":13000},"
                        + "\"2221.01.01\":{\"yearDebit\":5000}}", "{}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxBearingRateActivity.class);
        intent.putExtra("acct_max_date", "2017-05");
        // minzzsfl 8 is passed as the local minimum rate, against which 6.64% is compared.
        intent.putExtra("minzzsfl", 8d);
        final Activity activity = Robolectric.buildActivity(TaxBearingRateActivity.class, intent).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.all_income).length() > 0;
            }
        });
        // Three INFO calls are made: the 403, the retried opening balance and the year's figures,
        // with one login between them.
        assertEquals(3, server.count(INFO));
        assertEquals(1, server.count("/m/user/owner_user_login_submit.page"));
        // Income includes the output tax: 100000 + 13000 = 113000.
        assertEquals("113000.00", text(activity, R.id.all_income));
        // (13000 - 5000 - 500) / 113000
        assertEquals("6.64%", text(activity, R.id.tax_rate));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tax_bearing_icon).getVisibility());
        ListView legend = activity.findViewById(R.id.tax_listview);
        // The legend under the rate lists four entries.
        assertEquals(4, legend.getAdapter().getCount());
    }

    @Test
    public void taxBearingRateLoadsItsFiguresWhenNoOpeningBalanceComesBack() throws Exception {
        // the opening balance call answers with no data
        server.answerWhen(INFO, "isInitial=false", ServiceServer.envelope(
                "{\"6001\":{\"yearCredit\":100000},\"2221.01.02\":{\"yearCredit\":13000}}", "{}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxBearingRateActivity.class);
        intent.putExtra("acct_max_date", "2017-05");
        final Activity activity = Robolectric.buildActivity(TaxBearingRateActivity.class, intent).setup().get();
        ServiceServer.waitFor(() -> text(activity, R.id.all_income).length() > 0);
        assertEquals("113000.00", text(activity, R.id.all_income));
        // Once the figures are in, the latest dialog the screen opened is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private Activity billReady() throws Exception {
        // Monthly income is 10000 (9000 without tax, 500 tax), and the year so far has 90000
        // income, 2500 VAT, 9000 fuel and a 10% profit rate. The local limits are a 3% VAT
        // minimum, a 5% profit minimum, a 10% fuel maximum and a 5% TXF maximum. Three tests share
        // these figures.
        server.answer("/m/acct/acctTrialBalance/getBillReadyData.page", "{\"monthIncome\":10000,"
                + "\"monthIncomeNoTax\":9000,\"monthTax\":500,\"lastTaxRetained\":0,\"curYearAddedTaxRate\":0.03,"
                + "\"curYearProfitRate\":0.1,\"curYearIncome\":90000,\"curYearAddedTax\":2500,\"curYearOilFee\":9000,"
                + "\"curYearRepairFee\":0,\"curYearRoadFee\":0,\"curYearADFee\":0,\"curYearEntertainFee\":0,"
                + "\"zzsflMin\":0.03,\"lrlMin\":0.05,\"ryfMax\":0.1,\"txfMax\":0.05}");
        final Activity activity = Robolectric.buildActivity(BillReadyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillReadyActivity.class)).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.cur_month_income).length() > 0;
            }
        });
        return activity;
    }

    @Test
    public void billReadyWarnsOfFuelAboveTheLocalLimit() throws Exception {
        Activity activity = billReady();
        // Amounts are shown with one decimal and the currency sign; rates are the fractions times
        // 100, so 0.03 becomes 3.0%.
        assertEquals("10000.0元", text(activity, R.id.cur_month_income));
        assertEquals("3.0%", text(activity, R.id.added_tax_rate));
        assertEquals("(当地标准3.0%)", text(activity, R.id.local_zzsfl));

        // 9000 fuel so far + 1160 more, against 10% of 100000 income
        ((EditText) activity.findViewById(R.id.oil_16)).setText("1160");
        // 9000 + 1160 = 10160 against a 10000 limit, so 160 over.
        assertEquals("超160.0元", text(activity, R.id.oil_16_hint));
        // (2500 + 500 - 160 input tax) / 100000, below the local 3%
        assertTrue(text(activity, R.id.added_tax_rate_result), text(activity, R.id.added_tax_rate_result).startsWith("2.84"));
        // The projected rate turns red when it falls under the 3% local minimum.
        assertEquals(activity.getResources().getColor(R.color.red),
                ((TextView) activity.findViewById(R.id.added_tax_rate_result)).getCurrentTextColor());
        ((EditText) activity.findViewById(R.id.oil_16)).setText("");
        // Clearing the field removes the hint and brings the projection back to the current 3.0%.
        assertEquals("", text(activity, R.id.oil_16_hint));
        assertEquals("3.0%", text(activity, R.id.added_tax_rate_result));
    }

    @Test
    public void billReadyProjectedProfitRateCountsTheYearsProfitSoFar() throws Exception {
        Activity activity = billReady();
        // The current profit rate is curYearProfitRate 0.1, shown as 10.0%.
        assertEquals("10.0%", text(activity, R.id.profit_rate));
        ((EditText) activity.findViewById(R.id.other)).setText("1000");
        // (90000 x 10% so far + 9000 this month, already without tax, - 1000) / (90000 + 10000)
        assertEquals("17.0%", text(activity, R.id.profit_rate_result));
    }

    @Test
    public void billReadyRepairInvoiceLowersTheVatLikeFuel() throws Exception {
        Activity activity = billReady();
        // a 16% special invoice for repairs holds 160 deductible input tax, as the fuel one does
        ((EditText) activity.findViewById(R.id.repair_16)).setText("1160");
        // The repair invoice counts the same as fuel: 160 of input tax gives 2.84%.
        assertTrue(text(activity, R.id.added_tax_rate_result), text(activity, R.id.added_tax_rate_result).startsWith("2.84"));
        ((EditText) activity.findViewById(R.id.transport_fee_10)).setText("1100");
        // and 100 more at 10%
        assertTrue(text(activity, R.id.added_tax_rate_result), text(activity, R.id.added_tax_rate_result).startsWith("2.74"));
    }
}

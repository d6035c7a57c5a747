/*
 * Drives the invoice screens in Robolectric against the ServiceServer rule, which answers each
 * request path with a canned body and keeps the forms the app posts, so each test checks both what
 * a screen shows and what it sends. setUp fills the application's static invoice type, state and
 * tax-rate lists that the screens map codes through, and tearDown empties them again. One test
 * covers the list, its search drawer and the submit button. Another builds a special invoice
 * through the goods and goods-name screens and checks the saved form. The third reaches a name
 * through the whole catalogue, and the last submits an invoice for mailing.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.next;
import static com.privoria.shipper.activity.service.ServiceServer.text;
import static com.privoria.shipper.activity.service.ServiceServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.bill.AddBillActivity;
import com.privoria.shipper.activity.service.bill.AllGoodsNameActivity;
import com.privoria.shipper.activity.service.bill.GoodsInfoActivity;
import com.privoria.shipper.activity.service.bill.GoodsNameActivity;
import com.privoria.shipper.activity.service.bill.OpenBillActivity;
import com.privoria.shipper.activity.service.bill.SubmitBillActivity;
import com.privoria.shipper.fragment.bill.OpenBillFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Invoices: the list with its search, a new special invoice with its goods, and the submission.
 */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    /**
     * The list path keys the canned answer, the request counts and the form read back after a
     * search, so all three must use the same string.
     */
    private static final String LIST = "/m/invoice/userInvoice/toInvoiceList.page";
    /**
     * A fresh server for each test, so answers and recorded forms from one test never reach
     * another.
     */
    @Rule
    public final ServiceServer server = new ServiceServer();

    /**
     * The screens turn codes into labels through these lists. Type "10" becomes 专用 on a row, state
     * "0" becomes 待提交, and popup index 1 of the type list is 普通 with code "20".
     */
    @Before
    public void setUp() throws Exception {
        // the code lists the app loads at its start
        fill(ShipperApplication.billTypeList, "10", "专用", "20", "普通");
        fill(ShipperApplication.billStateList, "0", "待提交", "9", "已开票");
        fill(ShipperApplication.billTaxRateList, "0.0", "0%", "0.03", "3%", "0.1", "10%", "0.16", "16%");
    }

    /**
     * The lists are static fields of the application class and outlive a single test, so they are
     * emptied here; otherwise a later test would see these entries.
     */
    @After
    public void tearDown() throws Exception {
        ShipperApplication.billTypeList.clear();
        ShipperApplication.billStateList.clear();
        ShipperApplication.billTaxRateList.clear();
    }

    /**
     * Takes alternating code and label arguments. An odd count throws
     * ArrayIndexOutOfBoundsException at pairs[i + 1], and the list is cleared first, so calling it
     * twice does not duplicate entries.
     */
    private static void fill(List<Map<String, Object>> list, String... pairs) {
        list.clear();
        for (int i = 0; i < pairs.length; i += 2) {
            Map<String, Object> map = new HashMap<>();
            // Each entry is a one-key map from code to label, the shape the screens read the lists
            // in.
            map.put(pairs[i], pairs[i + 1]);
            list.add(map);
        }
    }

    @Test
    public void billListSearchesByReceiverAndOpensTheSubmission() throws Exception {
        // The answer is tied to the list path together with the draft-status form fragment. It
        // holds two invoices, a draft (status "0") and one with status "3", a state that has no
        // label in setUp.
        server.answerWhen(LIST, "statusIn_ARR=0&", ServiceServer.envelope("{\"total\":{\"ATT\":1100,\"AT\":1000,\"TAT\":100},"
                + "\"pageInfo\":{\"pages\":1,\"list\":[{\"id\":41,\"purchasesName\":\"某某运输公司\",\"invoiceType\":\"10\","
                + "\"status\":\"0\",\"amountTaxTotal\":1100,\"gmtCreate\":0},{\"id\":42,\"purchasesName\":\"另一运输公司\","
                + "\"invoiceType\":\"10\",\"status\":\"3\",\"amountTaxTotal\":500,\"gmtCreate\":0}]}}", "{}"));
        // a tall screen, so the list lays out both invoices
        RuntimeEnvironment.setQualifiers("+h2000dp");
        // The OpenBillActivity hosts the list in an OpenBillFragment, so the rows are found
        // through that fragment's view rather than the activity.
        AppCompatActivity activity = Robolectric.buildActivity(OpenBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OpenBillActivity.class)).setup().get();
        View tab = null;
        // Takes the first OpenBillFragment only. If none is attached, tab stays null and the
        // findViewById below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OpenBillFragment && tab == null) {
                tab = f.getView();
            }
        }
        final RecyclerView recycler = tab.findViewById(R.id.open_bill_supply_recyclerview);
        // The rows are bound after the asynchronous answer arrives, so the test polls until both
        // children exist before reading them.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 1;
            }
        });
        // The header sum is the 1100 from the answer's total block, shown with two decimals.
        assertEquals("1100.00", ((TextView) tab.findViewById(R.id.open_bill_sum_money1)).getText().toString());
        View row = recycler.getChildAt(0);
        assertEquals("某某运输公司", ((TextView) row.findViewById(R.id.bill_company_name)).getText().toString());
        // The state and type columns show labels looked up from the setUp lists by the codes "0"
        // and "10".
        assertEquals("待提交", ((TextView) row.findViewById(R.id.bill_state)).getText().toString());
        assertEquals("专用", ((TextView) row.findViewById(R.id.bill_type)).getText().toString());
        // a draft may be edited, submitted, deleted and copied; an issued invoice may only be copied
        View issued = recycler.getChildAt(1);
        assertEquals("另一运输公司", ((TextView) issued.findViewById(R.id.bill_company_name)).getText().toString());
        // For each action the draft row shows it and the other row hides it; isShown also requires
        // every parent to be visible.
        for (int id : new int[]{R.id.bill_update_button, R.id.bill_submit_button, R.id.bill_delete_layout}) {
            assertTrue(row.findViewById(id).isShown());
            assertFalse(issued.findViewById(id).isShown());
        }
        assertTrue(issued.findViewById(R.id.bill_copy_layout).isShown());

        // the search drawer: receiver name and type
        final int before = server.count(LIST);
        View drawer = activity.findViewById(R.id.bill_search_view);
        ((TextView) drawer.findViewById(R.id.bill_receiver)).setText("某某");
        // Index 1 of the type popup is 普通, and the search must send its code "20", not the label.
        ServiceServer.pickFromPopup(drawer.findViewById(R.id.bill_type_layout), 1);
        assertEquals("普通", ((TextView) drawer.findViewById(R.id.bill_type)).getText().toString());
        activity.findViewById(R.id.bill_search_button).performClick();
        // The wait lasts until at least four more list requests have been made, so the form read
        // afterwards is one sent after the search.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count(LIST) >= before + 4;
            }
        });
        // The search sends the receiver text as a like-filter and restarts paging at page 1.
        Map<String, String> form = server.form(LIST);
        assertEquals("某某", form.get("purchasesNameLike_L"));
        assertEquals("20", form.get("invoiceType"));
        assertEquals("1", form.get("pageNum"));

        // The draft row's submit button hands the invoice id 41 to SubmitBillActivity as a string
        // extra.
        row.findViewById(R.id.bill_submit_button).performClick();
        assertEquals("41", next(activity, SubmitBillActivity.class).getStringExtra("openBillId"));
    }

    @Test
    public void newSpecialInvoiceWithItsGoodsIsSaved() throws Exception {
        // The edit-start answer carries lsb false, and the tax-rate popup below depends on it.
        server.answer("/m/invoice/userInvoice/toInvoiceEdit.page", "null", "{\"lsb\":false}");
        // The receiver and sender names come from this answer; the save form later posts skr 李四
        // back.
        server.answer("/m/invoice/userInvoice/initSkrAndFhr.page", "{\"skr\":\"李四\",\"fhr\":\"王五\"}");
        // One saved goods name at tax type 0.1. Its info string gives both the name 运输服务 and the
        // code 3010101 that the save form carries.
        server.answer("/m/sys/systemInvoiceCode/getCustomProductNameJSON.page",
                "{\"pages\":1,\"list\":[{\"id\":7,\"info\":\"运输服务||x||3010101\",\"type\":\"0.1\"}]}");
        // The save answer has a null body, and the test still expects the 成功 toast and the screen
        // to finish.
        server.answer("/m/invoice/userInvoice/doInvoiceSave.page", "null");
        final Activity bill = Robolectric.buildActivity(AddBillActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddBillActivity.class)).setup().get();
        // The form fills asynchronously, so the test waits for the receiver field before checking
        // the sender.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(bill, R.id.open_bill_skr).length() > 0;
            }
        });
        assertEquals("王五", text(bill, R.id.open_bill_fhr));
        // a common invoice hides the special invoice's address and bank fields and offers more info
        ServiceServer.pickFromPopup(bill.findViewById(R.id.open_bill_type_layout), 1);
        assertFalse(bill.findViewById(R.id.open_bill_opening_bank).isShown());
        assertTrue(bill.findViewById(R.id.open_bill_more_info).isShown());
        ServiceServer.pickFromPopup(bill.findViewById(R.id.open_bill_type_layout), 0);
        assertTrue(bill.findViewById(R.id.open_bill_opening_bank).isShown());
        assertFalse(bill.findViewById(R.id.open_bill_more_info).isShown());

        // a special invoice without the zero-rate right offers 3%, 10% and 16%
        bill.findViewById(R.id.open_bill_tax_rate_layout).performClick();
        // The rate popup is the latest PopupWindow, and its content view is the ListView of
        // choices.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rates = (ListView) popup.getContentView();
        // Of the four rates loaded in setUp, only 3%, 10% and 16% are offered here. Position 1 is
        // therefore 10%, whose code 0.1 reaches the save form as taxRate.
        assertEquals(3, rates.getAdapter().getCount());
        rates.performItemClick(null, 1, 1);
        // The pick is applied through the main looper, so it must run before the field is read.
        ShadowLooper.idleMainLooper();
        assertEquals("10%", text(bill, R.id.open_bill_tax_rate));
        type(bill, R.id.open_bill_tax_payer, "某某运输公司");
        type(bill, R.id.open_bill_tax_payer_number, "91310000123456789X");
        type(bill, R.id.open_bill_address, "上海市浦东新区1号");
        type(bill, R.id.open_bill_phone, "021-12345678");
        type(bill, R.id.open_bill_opening_bank, "工商银行");
        type(bill, R.id.open_bill_opening_bank_number, "6222000011112222");
        type(bill, R.id.open_bill_memo, "五月运费");

        // The goods line opens GoodsInfoActivity, built here from the intent the bill screen
        // started.
        bill.findViewById(R.id.open_bill_goods_info_layout).performClick();
        final Activity goods = Robolectric.buildActivity(GoodsInfoActivity.class, next(bill, GoodsInfoActivity.class))
                .setup().get();
        final RecyclerView lines = goods.findViewById(R.id.bill_content_recycler_view);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A new goods screen starts with exactly one empty line.
                return lines.getChildCount() == 1;
            }
        });
        // the goods name comes from the user's saved names at this rate
        lines.getChildAt(0).findViewById(R.id.goods_name).performClick();
        // The goods line passes the chosen rate 0.1 on. GoodsNameActivity then asks for names of
        // that rate only, as the posted type shows below.
        Intent namesIntent = next(goods, GoodsNameActivity.class);
        assertEquals("0.1", namesIntent.getStringExtra("taxRate"));
        final Activity names = Robolectric.buildActivity(GoodsNameActivity.class, namesIntent).setup().get();
        final RecyclerView nameList = names.findViewById(R.id.product_name_recycler_view);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nameList.getChildCount() > 0;
            }
        });
        assertEquals("0.1", server.form("/m/sys/systemInvoiceCode/getCustomProductNameJSON.page").get("type"));
        // Picking a name finishes the names screen. The name reaches the open goods line only
        // after the main looper runs.
        nameList.getChildAt(0).findViewById(R.id.goods_info_layout).performClick();
        assertTrue(names.isFinishing());
        ShadowLooper.idleMainLooper();

        View line = lines.getChildAt(0);
        assertEquals("运输服务", ((TextView) line.findViewById(R.id.goods_name)).getText().toString());
        // a lone point left in the price holds no number: leaving it keeps the line as it was
        EditText price = line.findViewById(R.id.goods_price);
        price.requestFocus();
        // Focus moves from price to amount, so the price field is left holding only ".". The line
        // must then keep its prior state instead of failing to parse a number.
        price.setText(".");
        EditText amount = line.findViewById(R.id.goods_amount);
        amount.requestFocus();
        amount.setText("1100");
        // Confirming with a filled line finishes the goods screen and marks the bill's goods field
        // 已填写.
        goods.findViewById(R.id.bill_content_confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(goods.isFinishing());
        assertEquals("已填写", text(bill, R.id.open_bill_goods_info));

        // Saving is asynchronous and finishes the bill screen on success, so the test waits on
        // isFinishing before reading the posted form.
        bill.findViewById(R.id.open_bill_save_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bill.isFinishing();
            }
        });
        Map<String, String> form = server.form("/m/invoice/userInvoice/doInvoiceSave.page");
        assertEquals("10", form.get("invoiceType"));
        assertEquals("0.1", form.get("taxRate"));
        assertEquals("某某运输公司", form.get("purchasesName"));
        assertEquals("91310000123456789X", form.get("purchasesTaxId"));
        assertEquals("6222000011112222", form.get("purchasesAccount"));
        assertEquals("李四", form.get("skr"));
        assertEquals("五月运费", form.get("memo"));
        // With an amount of 1100 at rate 0.1, the asserted tax of 100.00 equals 1100 − 1100 / 1.1.
        // The line's amountTax keeps the typed "1100" unformatted, while the totals have two
        // decimals.
        assertEquals("1100.00", form.get("amountTaxTotal"));
        assertEquals("100.00", form.get("taxAmountTotal"));
        assertEquals("运输服务", form.get("invoiceDetailList[0].productName"));
        assertEquals("3010101", form.get("invoiceDetailList[0].productCode"));
        assertEquals("1100", form.get("invoiceDetailList[0].amountTax"));
        assertEquals("100.00", form.get("invoiceDetailList[0].taxAmount"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsNameFromTheWholeCatalogueLandsOnTheOpenGoodsScreen() throws Exception {
        // The catalogue answer holds one entry. Adding it to the user's names answers with the
        // same info-string shape the saved-names list uses.
        server.answer("/m/sys/systemInvoiceCode/getAllProductNameJSON.page",
                "{\"pages\":1,\"list\":[{\"name\":\"运输服务\",\"code\":\"3010101\"}]}");
        server.answer("/m/sys/systemInvoiceCode/addUserProductNameJSON.page", "\"运输服务||x||3010101\"");
        Intent goodsIntent = new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class);
        // The goods screen is opened directly with rate 0.1 and invoice type 10, as the bill
        // screen would pass them.
        goodsIntent.putExtra("taxRate", "0.1");
        goodsIntent.putExtra("openBillType", "10");
        final Activity goods = Robolectric.buildActivity(GoodsInfoActivity.class, goodsIntent).setup().get();
        RecyclerView lines = goods.findViewById(R.id.bill_content_recycler_view);
        lines.getChildAt(0).findViewById(R.id.goods_name).performClick();
        Activity names = Robolectric.buildActivity(GoodsNameActivity.class, next(goods, GoodsNameActivity.class))
                .setup().get();
        names.findViewById(R.id.toolbar_right_layout).performClick(); // 添加: 商品总库
        // The add action on the names screen opens the whole catalogue in AllGoodsNameActivity.
        final Activity all = Robolectric.buildActivity(AllGoodsNameActivity.class, next(names, AllGoodsNameActivity.class))
                .setup().get();
        final RecyclerView catalogue = all.findViewById(R.id.all_recycler_view);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return catalogue.getChildCount() == 1;
            }
        });
        // Picking a catalogue entry first posts it to the user's names, then starts
        // GoodsInfoActivity again, so the test waits for that start.
        catalogue.getChildAt(0).findViewById(R.id.goods_info_layout).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(all).peekNextStartedActivity() != null;
            }
        });
        // The add request carries the rate under tax and the entry's code.
        Map<String, String> form = server.form("/m/sys/systemInvoiceCode/addUserProductNameJSON.page");
        assertEquals("0.1", form.get("tax"));
        assertEquals("3010101", form.get("code"));
        // the open goods screen is brought back, and 常用库 and 商品总库 over it are closed
        ActivityInfo back = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(next(all, GoodsInfoActivity.class), 0).activityInfo;
        // Robolectric does not run the activity stack, so the test checks the manifest instead.
        // Single-task launch is what brings the open goods screen back and closes the names and
        // catalogue screens above it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, back.launchMode);
        ShadowLooper.idleMainLooper();
        // After the looper runs, the name lands on the line of the original goods screen, so a
        // filled amount lets it confirm and finish.
        View line = lines.getChildAt(0);
        assertEquals("运输服务", ((TextView) line.findViewById(R.id.goods_name)).getText().toString());
        EditText amount = line.findViewById(R.id.goods_amount);
        amount.requestFocus();
        amount.setText("1100");
        goods.findViewById(R.id.bill_content_confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(goods.isFinishing());
    }

    @Test
    public void invoiceIsSubmittedForMailing() throws Exception {
        // The submission start answer gives totals of 1100 and 100 and one invoice of type 10 at
        // rate 0.1.
        server.answer("/m/invoice/userInvoice/toInvoiceSub.page", "{\"amountTaxTotal\":1100,\"taxAmountTotal\":100,"
                + "\"invoiceIds\":1,\"invoiceList\":[{\"id\":41,\"purchasesName\":\"某某运输公司\",\"invoiceType\":\"10\","
                + "\"taxRate\":0.1,\"amountTaxTotal\":1100,\"gmtCreate\":0}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitBillActivity.class);
        intent.putExtra("openBillId", "41");
        final Activity activity = Robolectric.buildActivity(SubmitBillActivity.class, intent).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.submit_bill_company_name).length() > 0;
            }
        });
        // The screen loads the invoice by the id from its intent extra.
        assertEquals("41", server.form("/m/invoice/userInvoice/toInvoiceSub.page").get("id"));
        assertEquals("专用", text(activity, R.id.submit_bill_type));
        assertEquals("10%", text(activity, R.id.submit_bill_tax_rate));
        // The money field shows the 100 from taxAmountTotal as the double text "100.0".
        assertEquals("100.0", text(activity, R.id.submit_bill_money));

        type(activity, R.id.submit_bill_name, "赵六");
        activity.findViewById(R.id.submit_bill_button).performClick();
        // A recipient name alone is refused, and the address check's toast shows before any
        // request is sent.
        assertEquals("请输入邮寄地址！", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.submit_bill_address, "上海市徐汇区2号");
        type(activity, R.id.submit_bill_phone, "13900139000");
        activity.findViewById(R.id.submit_bill_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // Once the address and phone are filled, the submission posts the invoice id and the
        // mailing details, then finishes the screen.
        Map<String, String> form = server.form("/m/invoice/userInvoice/doInvoiceSub.page");
        assertEquals("41", form.get("invoiceIds"));
        assertEquals("2", form.get("receiveType"));
        assertEquals("赵六", form.get("exprRec"));
        assertEquals("上海市徐汇区2号", form.get("exprAddr"));
        assertEquals("13900139000", form.get("exprPhone"));
    }
}

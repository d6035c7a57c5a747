/*
 * Drives the insurance screens in Robolectric against canned ServiceServer answers and checks both
 * what each screen shows and the forms it posts. The covered flows are the product list and
 * detail, a cargo policy over two pages ending in payment, per-state buttons on policy and
 * ascension rows, the invoice-state search, blanket lists that reload or page, a blanket
 * registration, and the premium calculator. Helpers build the JSON rows (policy, blanket),
 * register paged blanket answers, and read rows out of a RecyclerView once they are laid out. Each
 * test builds its screen from a fresh intent or from the intent the previous screen started.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.next;
import static com.privoria.shipper.activity.service.ServiceServer.text;
import static com.privoria.shipper.activity.service.ServiceServer.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.insurance.InsuranceProductActivity;
import com.privoria.shipper.activity.service.insurance.InsureCalculatorActivity2;
import com.privoria.shipper.activity.service.insurance.InsureListActivity;
import com.privoria.shipper.activity.service.insurance.ProductDetailActivity;
import com.privoria.shipper.activity.service.insurance.ZsInsureListActivity;
import com.privoria.shipper.activity.service.insurance.blanket.BlanketInsureDetailActivity;
import com.privoria.shipper.activity.service.insurance.blanket.RegisterBlanketActivity;
import com.privoria.shipper.activity.service.insurance.blanket.RegisterBlanketActivity2;
import com.privoria.shipper.activity.service.insurance.rbblanketinsure.BlanketInsureListActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.AddInsuranceActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.AddInsuranceActivity2;
import com.privoria.shipper.activity.service.insurance.rbinsure.InsuranceActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.RsAscensionListActivity;
import com.privoria.shipper.activity.service.insurance.rsblanket.RsBlanketListActivity;
import com.privoria.shipper.activity.service.insurance.rsinsure.AddRsInsureActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsAscensionActivity;
import com.privoria.shipper.activity.service.insurance.rbinsure.InsureDetailActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.AddZsBlanketActivity;
import com.privoria.shipper.activity.service.insurance.zsblanket.ZsAscensionListActivity;
import com.privoria.shipper.activity.service.insurance.zsinsure.AddZsInsureActivity;
import com.privoria.shipper.bean.InitPayData;
import com.privoria.shipper.bean.service.insureproduct.UserInsureProduct;
import com.privoria.shipper.fragment.insurance.InsureBlanketFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Insurance: the product list and detail, a cargo policy over its two pages, the invoice search,
 * the cargo and PICC blanket policy lists opening their details, blanket policies cancelled and
 * registered, and the calculator, each against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
    /**
     * The blanket list path is shared by answerBlankets and the cancel test, which reads its
     * counts and bodies.
     */
    private static final String BLANKETS = "/m/autoServer/userInsureInfo/getInsureList.page";
    @Rule
    public final ServiceServer server = new ServiceServer();

    @Test
    public void productListOpensTheDetailAndItsCargoForm() throws Exception {
        // One product of class rbcx_dc. That class makes the detail's add button open
        // AddInsuranceActivity, and its advantage holds HTML markup.
        server.answer("/m/autoServer/userInsureProduct/getInsureProduct.page", "{\"pages\":1,\"list\":[{\"id\":3,"
                + "\"productName\":\"货运险单车保\",\"productTitle\":\"按车投保\",\"memo\":\"30元起\",\"insureClass\":\"rbcx_dc\","
                + "\"ensureCrowd\":\"货主\",\"ensureTime\":\"单次运输\",\"advantage\":\"<b>快</b>\",\"ensureRange\":\"全程\","
                + "\"ensureArea\":\"全国\",\"indemnityLimit\":\"50万\",\"franchise\":\"无\"}]}");
        // as the home banner opens it
        Activity list = Robolectric.buildActivity(InsuranceProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceProductActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.product_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 0;
            }
        });
        // The page number is compared inside a prefixed string, so a failure shows which field
        // differed.
        assertEquals("pageNum=1", "pageNum=" + server.form("/m/autoServer/userInsureProduct/getInsureProduct.page").get("pageNum"));
        View row = recycler.getChildAt(0);
        assertEquals("货运险单车保", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
        assertEquals("保费：", ((TextView) row.findViewById(R.id.product_price_title)).getText().toString());
        assertEquals("30元起", ((TextView) row.findViewById(R.id.product_low_price)).getText().toString());

        row.findViewById(R.id.product_layout).performClick();
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, next(list, ProductDetailActivity.class))
                .setup().get();
        assertEquals("货运险单车保", text(detail, R.id.product_detail_name));
        // The advantage is shown with its HTML tags removed, so <b>快</b> reads 快.
        assertEquals("快", text(detail, R.id.product_detail_advantage));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.product_detail_range).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.product_detail_area).getVisibility());
        // The detail shows the range by default; tapping the area tab hides the range and shows
        // the area text.
        detail.findViewById(R.id.area_layout).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.product_detail_range).getVisibility());
        assertEquals("全国", text(detail, R.id.product_detail_area));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.product_detail_area).getVisibility());

        detail.findViewById(R.id.product_detail_add_button).performClick();
        next(detail, AddInsuranceActivity.class);
    }

    @Test
    public void aBlanketProductWhoseNextStepAnswersNothingLeavesNoSpinner() throws Exception {
        // The next-step request gets a "null" body. The detail must then show 请求失败 and close its
        // loading dialog.
        server.answerWhen("/m/autoServer/userBlanketInsureInfo/toAdd.page", "", "null");
        UserInsureProduct product = new UserInsureProduct();
        product.setId(4L);
        product.setInsureClass("rbcx_tb");
        product.setAdvantage("保障全程");
        // as the product list opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        // The product is passed whole as a serializable extra, as the product list does, with
        // class rbcx_tb choosing the blanket next step.
        intent.putExtra("product", product);
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.product_detail_add_button).performClick();
        ServiceServer.waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // The next-step request is sent once, with only the product id in its body.
        assertEquals(Arrays.asList("productId=4"), server.bodies("/m/autoServer/userBlanketInsureInfo/toAdd.page"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cargoPolicyOverTwoPagesIsSubmittedAndPaid() throws Exception {
        // The start answer names the holder and sets activityFlag, and both reach the submitted
        // form.
        server.answer("/m/autoServer/userInsureT/toAdd.page", "{\"tbm\":\"张三物流\",\"activityFlag\":true}");
        // An empty duplicate-check answer lets the submission go ahead.
        server.answer("/m/autoServer/userInsureT/queryInsure.page", "[]");
        // The submit answer's id 88 is used for the pay request and becomes the pay data's
        // business id.
        server.answer("/m/autoServer/userInsureT/doSub.page", "\"88\"");
        server.answer("/m/autoServer/userInsureT/toPay.page", "{\"payType\":\"insure\",\"businessId\":88,\"code\":\"P88\"}");
        final AddInsuranceActivity first = Robolectric.buildActivity(AddInsuranceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddInsuranceActivity.class)).setup().get();
        // The test waits for the start request so its holder name is loaded before the second page
        // is opened.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count("/m/autoServer/userInsureT/toAdd.page") > 0;
            }
        });
        type(first, R.id.insurance_goods_name, "钢材");
        type(first, R.id.insurance_goods_weight, "20");
        // Goods type 0 sets the unit to 吨, which the summary and the form both use.
        ServiceServer.pickFromPopup(first.findViewById(R.id.insurance_goods_type_layout), 0);
        assertEquals("吨", text(first, R.id.insurance_goods_unit));
        type(first, R.id.insurance_transport_money, "3000");
        // The date is picked as year, month and day; month 6 shows as 06 in 2030-06-01.
        ServiceServer.pickDate(first.findViewById(R.id.insurance_transport_time_layout), 2030, 6, 1);
        type(first, R.id.insurance_start_area, "上海市浦东新区");
        type(first, R.id.insurance_end_area, "江苏省南京市");
        first.findViewById(R.id.insurance_next_button).performClick();

        final AddInsuranceActivity2 second = Robolectric.buildActivity(AddInsuranceActivity2.class,
                next(first, AddInsuranceActivity2.class)).setup().get();
        // The second page summarises the first page's goods, weight, unit and freight, and its
        // date and route, from the intent it was started with.
        assertEquals("钢材 20吨  运费3000元", text(second, R.id.add_insurance2_goods));
        assertEquals("2030-06-01  上海市浦东新区 - 江苏省南京市", text(second, R.id.add_insurance2_route));
        // the holder the server named for a new form fills both names
        assertEquals("张三物流", text(second, R.id.add_insurance2_policy_holder));
        assertEquals("张三物流", text(second, R.id.add_insurance2_benefit_man));
        type(second, R.id.add_insurance2_carrier, "沪A12345");
        type(second, R.id.add_insurance2_money, "10");
        // With the typed amount 10, the total field shows 10.0.
        assertEquals("10.0", text(second, R.id.add_insurance2_all_money));
        type(second, R.id.add_insurance2_phone, "13800138000");
        second.findViewById(R.id.add_insurance2_submit_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.isFinishing();
            }
        });

        // A duplicate check posts the carrier and start date before the policy is submitted.
        Map<String, String> query = server.form("/m/autoServer/userInsureT/queryInsure.page");
        assertEquals("沪A12345", query.get("carriagetool"));
        assertEquals("2030-06-01", query.get("startdate"));
        Map<String, String> form = server.form("/m/autoServer/userInsureT/doSub.page");
        assertEquals("true", form.get("activityFlag"));
        assertEquals("2", form.get("insureType"));
        assertEquals("钢材", form.get("userInsureDetailT.goodsname"));
        assertEquals("20", form.get("userInsureDetailT.goodsunmT"));
        assertEquals("吨", form.get("userInsureDetailT.goodsunit"));
        assertEquals("3000", form.get("freightCost"));
        assertEquals("上海市浦东新区", form.get("fromaddress"));
        assertEquals("张三物流", form.get("insurant"));
        assertEquals("10", form.get("insuerpay"));
        assertEquals("10.0", form.get("insuerpayAll"));
        assertEquals("13800138000", form.get("sendphone"));
        // After the submit, the pay request uses the returned id, and PayActivity gets an
        // InitPayData whose business id is 88.
        assertEquals("88", server.form("/m/autoServer/userInsureT/toPay.page").get("id"));
        InitPayData pay = (InitPayData) next(second, PayActivity.class).getSerializableExtra("initPay");
        assertEquals(Long.valueOf(88), pay.getBusinessId());
        // the first page closes too
        assertTrue(first.isFinishing());
    }

    @Test
    public void policyAndAscensionListsShowOnlyTheButtonsOfEachState() throws Exception {
        // a tall screen, so each list lays out both its rows
        RuntimeEnvironment.setQualifiers("+h2000dp");
        // a policy not yet insured (status 1) and an insured one (status 3)
        String policies = "{\"pageInfo\":{\"pages\":1,\"list\":[" + policy(71, "张三", 1) + "," + policy(72, "李四", 3) + "]}}";
        // Both cargo list paths get the same two policies, so either list screen shows the same
        // rows.
        server.answer("/m/autoServer/userInsureT/toList.page", policies);
        server.answer("/m/autoServer/userInsureTZS/toList.page", policies);
        // an unpaid ascension (status 1) and a paid one
        String records = "{\"pages\":1,\"list\":[{\"id\":81,\"insureId\":7,\"status\":1,\"oldMoney\":800000,"
                + "\"currentMoney\":1200000,\"addFee\":40,\"gmtCreate\":0},{\"id\":82,\"insureId\":7,\"status\":2,"
                + "\"oldMoney\":400000,\"currentMoney\":800000,\"addFee\":40,\"gmtCreate\":0}]}";
        server.answer("/m/autoServer/userInsureZsRecord/toAscensionList.page", records);
        server.answer("/m/autoServer/userInsureRsRecord/toAscensionList.page", records);

        // the cargo policies, as the cargo form opens them after saving, and the list of the insure page
        View[] rows = twoRows(Robolectric.buildActivity(InsuranceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceActivity.class)).setup().get(), R.id.insurance_recyclerview);
        assertShown(rows, R.id.insure_update_button, R.id.insure_pay_button, R.id.insure_delete_layout);
        rows = twoRows(Robolectric.buildActivity(InsureListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsureListActivity.class)).setup().get(), R.id.insure_recyclerview);
        assertShown(rows, R.id.insure_update_button, R.id.insure_pay_button, R.id.insure_delete_layout);
        // Only InsureListActivity's row for the insured policy shows the look button.
        assertTrue(rows[1].findViewById(R.id.insure_look_button).isShown());

        // the ascensions of a blanket policy, as its row's add button opens them
        for (Class<? extends Activity> screen : Arrays.asList(ZsAscensionListActivity.class, RsAscensionListActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            intent.putExtra("insureInfoId", 7L);
            rows = twoRows(Robolectric.buildActivity(screen, intent).setup().get(), R.id.ascension_recyclerview);
            assertEquals("7", server.form(screen == ZsAscensionListActivity.class ? "/m/autoServer/userInsureZsRecord/toAscensionList.page"
                    : "/m/autoServer/userInsureRsRecord/toAscensionList.page").get("insureId"));
            assertShown(rows, R.id.ascension_update_button, R.id.ascention_pay_button);
        }
    }

    @Test
    public void aPayForAnotherInsurerLeavesNoSpinnerAndADeletedPolicyLeavesTheList() throws Exception {
        RuntimeEnvironment.setQualifiers("+h2000dp");
        // The replacement matches the exact insurerCode text written by policy(). If that format
        // changes, the replace silently does nothing and both rows keep insurer 4.
        String other = policy(72, "李四", 1).replace("\"insurerCode\":\"4\"", "\"insurerCode\":\"3\"");
        // Both rows are status 1, so both show pay and delete.
        server.answer("/m/autoServer/userInsureTZS/toList.page", "{\"pageInfo\":{\"pages\":1,\"list\":["
                + policy(71, "张三", 1) + "," + other + "]}}");
        // as the insure page lists them
        Activity activity = Robolectric.buildActivity(InsureListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsureListActivity.class)).setup().get();
        View[] rows = twoRows(activity, R.id.insure_recyclerview);
        // the insurer of the second row has no pay screen: the loading dialog does not stay
        rows[1].findViewById(R.id.insure_pay_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The list answer still holds both rows after the delete. A one-row list therefore shows
        // that the deleted row is removed in place, not by a reload that would return it.
        rows[0].findViewById(R.id.insure_delete_layout).performClick();
        ServiceServer.confirm();
        final RecyclerView list = activity.findViewById(R.id.insure_recyclerview);
        // The wait needs both the delete request and the shorter list, because the row goes only
        // after the delete answer.
        ServiceServer.waitFor(() -> server.count("/m/autoServer/userInsureTZS/doDeleteJSON.page") > 0
                && list.getChildCount() == 1);
        assertEquals("71", server.form("/m/autoServer/userInsureTZS/doDeleteJSON.page").get("id"));
        assertEquals("李四", text(list.getChildAt(0), R.id.insure_benefit_man));
    }

    /**
     * Builds a cargo policy row. Its status chooses the buttons, and its insurer code "4" is the
     * text the pay test rewrites.
     */
    private static String policy(long id, String insurant, int status) {
        return "{\"id\":" + id + ",\"insurant\":\"" + insurant + "\",\"insuerpay\":50000,\"insuerfee\":30,\"status\":" + status
                + ",\"insurerCode\":\"4\",\"gmtCreate\":0,\"gmtPaid\":0}";
    }

    /** The first two rows of the list, once both are shown. */
    private static View[] twoRows(Activity activity, int listId) throws Exception {
        // Rows are bound only after the asynchronous answer arrives, so the wait needs at least
        // two children before both are returned.
        final RecyclerView list = activity.findViewById(listId);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() > 1;
            }
        });
        return new View[]{list.getChildAt(0), list.getChildAt(1)};
    }

    /** The first row shows each of the views, the second none of them. */
    private static void assertShown(View[] rows, int... ids) {
        // Only the two given rows are checked, row 0 against shown and row 1 against hidden.
        for (int id : ids) {
            assertTrue(rows[0].findViewById(id).isShown());
            assertFalse(rows[1].findViewById(id).isShown());
        }
    }

    @Test
    public void billSearchSendsTheStateCodePickedFromThePopup() throws Exception {
        // the invoice states, as the app loads them at its start
        ShipperApplication.insureBillStateList.clear();
        ShipperApplication.insureBillStateList.add(Collections.<String, Object>singletonMap("0", "未开票"));
        ShipperApplication.insureBillStateList.add(Collections.<String, Object>singletonMap("1", "已开票"));
        Object[][] screens = {{InsuranceActivity.class, "/m/autoServer/userInsureInvoice/toList.page"},
                {ZsInsureListActivity.class, "/m/autoServer/userInsureTZS/toInvoiceList.page"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            final String bills = (String) screen[1];
            Activity activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
            // The right radio button switches to the invoice tab, and the search layout opens its
            // filter.
            activity.findViewById(R.id.right_radio_button).performClick();
            activity.findViewById(R.id.search_layout).performClick();
            ServiceServer.pickFromPopup(activity.findViewById(R.id.insurance_bill_state_layout), 1);
            assertEquals("已开票", text(activity, R.id.insurance_bill_state));
            // The count before the click makes the wait end only on the search's own request.
            final int before = server.count(bills);
            activity.findViewById(R.id.insurance_bill_search_button).performClick();
            ServiceServer.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return server.count(bills) > before;
                }
            });
            // The screen's name is the failure message, so a failure shows which of the two
            // screens sent the wrong status.
            assertEquals(type.getSimpleName(), "1", server.form(bills).get("status"));
        }
    }

    /**
     * Builds one issued blanket policy row. Its insureClass decides which cancel path the row's
     * delete button uses.
     */
    private static String blanket(int id, String insureClass, String insured) {
        return "{\"id\":" + id + ",\"insureCompany\":\"3\",\"insuredPerson\":\"" + insured + "\",\"money\":300000,"
                + "\"fee\":600,\"status\":3,\"gmtPaid\":0,\"insureProduct\":{\"productName\":\"统保\",\"insureClass\":\""
                + insureClass + "\"}}";
    }

    private void answerBlankets(int page, String policy) {
        // Each answer is keyed on the page number in the form and declares two pages, so the list
        // loads page 1 and then page 2.
        server.answerWhen(BLANKETS, "pageNum=" + page, ServiceServer.envelope("{\"pages\":2,\"list\":[" + policy + "]}", "{}"));
    }

    /** The insured names of the blanket rows, each scrolled into view in turn, top to bottom. */
    private static List<String> blanketRows(AppCompatActivity activity) {
        List<String> out = new ArrayList<>();
        RecyclerView recycler = blanketList(activity);
        for (int p = 0; p < recycler.getAdapter().getItemCount(); p++) {
            recycler.scrollToPosition(p);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(p);
            View name = row == null ? null : row.itemView.findViewById(R.id.blanket_benefit_man);
            if (name != null) {
                out.add(((TextView) name).getText().toString());
            }
        }
        return out;
    }

    /**
     * Returns null when no InsureBlanketFragment is attached, and the callers then throw on the
     * null list.
     */
    private static RecyclerView blanketList(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InsureBlanketFragment) {
                return f.getView().findViewById(R.id.blanket_recyclerview);
            }
        }
        return null;
    }

    @Test
    public void aCancelledBlanketPolicyReloadsTheListFromItsFirstPage() throws Exception {
        // one policy a page; each cancel is of the first row, of each insure class in turn
        String[] policies = {blanket(1, "ZSTB", "甲"), blanket(2, "RSTB", "乙"), blanket(3, "RSTB_HZ", "丙"),
                blanket(4, "rbcx_tb", "丁"), blanket(5, "ZSTB", "戊"), blanket(6, "ZSTB", "己")};
        // Walks four cancels. Before cancel i the list shows names i and i+1, and the answers are
        // then moved on by one, so the reload shows i+1 and i+2. For i = 0 it shows 甲 and 乙,
        // cancels id 1 (ZSTB) on the Zs path, and then shows 乙 and 丙.
        String[] names = {"甲", "乙", "丙", "丁", "戊", "己"};
        String[] cancels = {"/m/autoServer/userInsureZsBlanket/doCacel.page", "/m/autoServer/userInsureRsBlanket/doCacel.page",
                "/m/autoServer/userInsureRsBlanket2/doCacel.page", "/m/autoServer/userBlanketInsureInfo/doCacel.page"};
        answerBlankets(1, policies[0]);
        answerBlankets(2, policies[1]);
        // as a saved blanket policy opens the list, on its blanket tab
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InsureListActivity.class);
        // With a productId extra the list opens on its blanket tab, as after saving a blanket
        // policy.
        intent.putExtra("productId", 2L);
        final AppCompatActivity activity = Robolectric.buildActivity(InsureListActivity.class, intent).setup().get();
        for (int i = 0; i < cancels.length; i++) {
            final List<String> shown = Arrays.asList(names[i], names[i + 1]);
            ServiceServer.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return blanketRows(activity).equals(shown);
                }
            });
            // Settling lets late requests finish before asserting, so a pending reload cannot
            // change the rows after the check.
            ServiceServer.settle();
            assertEquals(shown, blanketRows(activity));
            answerBlankets(1, policies[i + 1]);
            answerBlankets(2, policies[i + 2]);
            int before = server.count(BLANKETS);
            RecyclerView recycler = blanketList(activity);
            // The first row is scrolled into view so getChildAt(0) is the row at adapter position
            // 0.
            recycler.scrollToPosition(0);
            ShadowLooper.idleMainLooper();
            recycler.getChildAt(0).findViewById(R.id.blanket_delete_layout).performClick();
            ServiceServer.confirm();
            final String next = names[i + 2];
            ServiceServer.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return blanketRows(activity).contains(next);
                }
            });
            ServiceServer.settle();
            // Row i+1's id goes to the cancel path of its insure class.
            assertEquals(String.valueOf(i + 1), server.form(cancels[i]).get("id"));
            assertEquals(Arrays.asList(names[i + 1], names[i + 2]), blanketRows(activity));
            List<String> sent = server.bodies(BLANKETS);
            // After a cancel, the list reloads from page 1 and then page 2, with no other list
            // requests.
            assertEquals(Arrays.asList("pageNum=1", "pageNum=2"), sent.subList(before, sent.size()));
        }
    }

    @Test
    public void rsBlanketOrdersScrolledToTheEndAddTheNextPageOnce() throws Exception {
        String orders = "/m/autoServer/userInsureRsBlanket/toList.page";
        String[] first = new String[8];
        for (int i = 0; i < 8; i++) {
            first[i] = blanket(i + 1, "RSTB", "投保人" + i);
        }
        // The first page holds eight rows and declares two pages. The second page adds one row, so
        // paging once gives nine.
        server.answerWhen(orders, "productId=5", ServiceServer.envelope("{\"pages\":2,\"list\":["
                + String.join(",", first) + "]}", "{}"));
        server.answerWhen(orders, "pageNum=2", ServiceServer.envelope("{\"pages\":2,\"list\":["
                + blanket(9, "RSTB", "第二页") + "]}", "{}"));
        // as a saved Rs blanket policy opens the list
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RsBlanketListActivity.class);
        intent.putExtra("productId", 5L);
        Activity activity = Robolectric.buildActivity(RsBlanketListActivity.class, intent).setup().get();
        final RecyclerView recycler = activity.findViewById(R.id.rs_supply_recyclerview);
        ServiceServer.waitFor(() -> recycler.getAdapter().getItemCount() >= 8);
        ServiceServer.settle();
        // The list is scrolled far past its end to trigger loading the next page.
        recycler.scrollBy(0, 100000);
        ServiceServer.waitFor(() -> server.count(orders) == 2);
        ServiceServer.settle();
        // Each request carries the product id from the intent, and page 2 is asked for exactly
        // once despite the large scroll.
        assertEquals(Arrays.asList("productId=5&pageNum=1", "productId=5&pageNum=2"), server.bodies(orders));
        assertEquals(9, recycler.getAdapter().getItemCount());
    }

    @Test
    public void aCargoFormWhoseStartAnswerHasNoDataLeavesNoSpinner() throws Exception {
        // as the cargo lists' add buttons open them; the server answers with no data
        Object[][] forms = {{AddZsInsureActivity.class, "/m/autoServer/userInsureTZS/toAddOrEdit.page"},
                {AddRsInsureActivity.class, "/m/autoServer/userInsureTRS/toAddOrEdit.page"}};
        // The unchecked cast is checked only at use, and the table pairs each form with its own
        // start path.
        for (Object[] form : forms) {
            Class<? extends Activity> screen = (Class<? extends Activity>) form[0];
            Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup();
            // Each form must send its start request exactly once, and settling lets the empty
            // answer be handled before the dialog is checked.
            ServiceServer.waitFor(() -> server.count((String) form[1]) == 1);
            ServiceServer.settle();
            assertFalse(screen.getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void anInsuredCargoPolicyShowsItsOwnNumberInTheListAndTheDetail() throws Exception {
        // One insured policy (status 3). Its row shows 已承保 and the policy number from
        // insuernumber.
        server.answer("/m/autoServer/userInsureT/toList.page", "{\"pageInfo\":{\"pages\":1,\"list\":[{\"id\":71,"
                + "\"status\":3,\"insuernumber\":\"PYAE203031010000000817\",\"insuerusername\":\"张三物流\","
                + "\"insurant\":\"李四\",\"insuerpay\":50000,\"insuerfee\":30}]}}");
        server.answer("/m/autoServer/userInsureT/details.page", "{\"id\":71,\"status\":3,"
                + "\"insuernumber\":\"PYAE203031010000000817\",\"carriagenum\":\"YD-71\",\"insuerusername\":\"张三物流\"}");
        // as the cargo form opens it once a policy is submitted
        Activity list = Robolectric.buildActivity(InsuranceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InsuranceActivity.class)).setup().get();
        final RecyclerView rows = list.findViewById(R.id.insurance_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        View row = rows.getChildAt(0);
        assertEquals("已承保", ((TextView) row.findViewById(R.id.insure_state)).getText().toString());
        assertEquals("PYAE203031010000000817", ((TextView) row.findViewById(R.id.insure_order_number)).getText().toString());

        // Tapping the row opens the detail. The detail loads by insureId 71, shows carriagenum as
        // the order number and the policy number separately.
        row.findViewById(R.id.insure_layout).performClick();
        final Activity detail = Robolectric.buildActivity(InsureDetailActivity.class,
                next(list, InsureDetailActivity.class)).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.insure_detail_order_number).length() > 0;
            }
        });
        assertEquals("71", server.form("/m/autoServer/userInsureT/details.page").get("insureId"));
        assertEquals("YD-71", text(detail, R.id.insure_detail_order_number));
        assertEquals("PYAE203031010000000817", text(detail, R.id.insure_detail_number));
    }

    @Test
    public void blanketPolicyIsRegisteredToTheCheapestProduct() throws Exception {
        // The fees arrive with 300 first and 200 second. The list still shows the 200 product at
        // position 0, so the cheapest is listed first.
        server.answer("/m/autoServer/userInsureInfo/getRegistrationFeeJSON.page", "["
                + "{\"fee\":300,\"userInsureProduct\":{\"id\":1,\"productName\":\"人保统保\",\"insureClass\":\"RSTB\"}},"
                + "{\"fee\":200,\"userInsureProduct\":{\"id\":2,\"productName\":\"中石统保\",\"insureClass\":\"ZSTB\"}}]");
        server.answer("/m/autoServer/userInsureZsBlanket/doRegisterJSON.page", "\"501\"");
        // as the insurance tab opens it
        Activity first = Robolectric.buildActivity(RegisterBlanketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterBlanketActivity.class)).setup().get();
        type(first, R.id.register_benefit_man, "张三物流");
        type(first, R.id.register_goods_name, "钢材");
        // Goods type 1 sets the unit to 方, which the register form posts as goodsunit.
        ServiceServer.pickFromPopup(first.findViewById(R.id.register_goods_type_layout), 1);
        assertEquals("方", text(first, R.id.register_goods_unit));
        type(first, R.id.register_goods_weight, "30");
        type(first, R.id.register_carry_money, "2000");
        type(first, R.id.register_goods_value, "50");
        ServiceServer.pickDate(first.findViewById(R.id.register_carry_time_layout), 2030, 7, 15);
        type(first, R.id.register_carrier, "沪B54321");
        type(first, R.id.register_start_area, "上海");
        type(first, R.id.register_end_area, "杭州");
        first.findViewById(R.id.register_submit_button).performClick();

        final Activity second = Robolectric.buildActivity(RegisterBlanketActivity2.class,
                next(first, RegisterBlanketActivity2.class)).setup().get();
        final ListView fees = second.findViewById(R.id.register_list);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fees.getAdapter().getCount() == 2;
            }
        });
        // The fee request posts the goods value as insuerpay and the freight as freightCost, from
        // the first page's typed 50 and 2000.
        Map<String, String> feeForm = server.form("/m/autoServer/userInsureInfo/getRegistrationFeeJSON.page");
        assertEquals("50", feeForm.get("insuerpay"));
        assertEquals("2000", feeForm.get("freightCost"));
        View cheapest = fees.getAdapter().getView(0, null, fees);
        assertEquals("中石统保", ((TextView) cheapest.findViewById(R.id.register_product_name)).getText().toString());
        assertEquals("登记费用：200.00元", ((TextView) cheapest.findViewById(R.id.register_fee)).getText().toString());

        // Registering asks for confirmation, and the dialog names the product at the top of the
        // list.
        second.findViewById(R.id.go_to_register).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("您是否确定登记到中石统保，请确认登记信息，提交后不能进行修改？",
                ((TextView) ServiceServer.latestAlert().findViewById(android.R.id.message)).getText().toString());
        // Confirming posts productId 2, the cheaper product, with the first page's fields. The
        // second page then finishes, opens InsureListActivity and closes the first page too.
        ServiceServer.confirm();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.isFinishing();
            }
        });
        Map<String, String> form = server.form("/m/autoServer/userInsureZsBlanket/doRegisterJSON.page");
        assertEquals("2", form.get("productId"));
        assertEquals("50", form.get("insuerpay"));
        assertEquals("张三物流", form.get("insurant"));
        assertEquals("方", form.get("goodsunit"));
        assertEquals("2030-07-15", form.get("startdate"));
        assertEquals("沪B54321", form.get("carriagetool"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        next(second, InsureListActivity.class);
        assertTrue(first.isFinishing());
    }

    @Test
    public void unpaidZsAscensionIsEditedOnTheZsScreen() throws Exception {
        // One ascension with status 1, shown as 待支付, so its update button is offered.
        server.answer("/m/autoServer/userInsureZsRecord/toAscensionList.page", "{\"pages\":1,\"list\":[{\"id\":5,"
                + "\"insureId\":9,\"gmtCreate\":1709640000000,\"oldMoney\":100.0,\"currentMoney\":150.0,\"addFee\":25.0,"
                + "\"status\":1}]}");
        // as the zs blanket list's 加保 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZsAscensionListActivity.class);
        intent.putExtra("insureInfoId", 9L);
        Activity list = Robolectric.buildActivity(ZsAscensionListActivity.class, intent).setup().get();
        final RecyclerView records = list.findViewById(R.id.ascension_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records.getChildCount() > 0;
            }
        });
        View row = records.getChildAt(0);
        assertEquals("待支付", ((TextView) row.findViewById(R.id.ascension_state)).getText().toString());
        // Editing passes the policy id, the record id and isUpdate true to AddZsAscensionActivity.
        row.findViewById(R.id.ascension_update_button).performClick();
        Intent next = next(list, AddZsAscensionActivity.class);
        assertEquals(9L, next.getLongExtra("insureInfoId", 0));
        assertEquals(5L, next.getLongExtra("insureRecordId", 0));
        assertTrue(next.getBooleanExtra("isUpdate", false));
    }

    @Test
    public void aPiccBlanketPolicyOpensItsDetailWithItsCompanyAndType() throws Exception {
        // the company names the app loads at its start, keyed by code as the server sends them
        Map<String, Object> companies = new LinkedHashMap<>();
        companies.put("1", "中国人民财产保险");
        ShipperApplication.insureCompanyMap = (Map) companies;
        String policy = "{\"id\":81,\"status\":1,\"insureCompany\":\"1\",\"insureNumber\":\"PYDL203031010000000081\","
                + "\"insuredPerson\":\"张三物流\",\"money\":250000,\"fee\":300,"
                + "\"insureProduct\":{\"id\":3,\"productName\":\"人保统保\",\"insureClass\":\"RBTB\"}}";
        server.answer("/m/autoServer/userBlanketInsureInfo/toList.page", "{\"pages\":1,\"list\":[" + policy + "]}");
        server.answer("/m/autoServer/userBlanketInsureInfo/getBlanketInsure.page", "{\"insureInfo\":" + policy + "}");
        // as the product list opens a product already applied for
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlanketInsureListActivity.class);
        // productId and isUpdate are the extras the product list sets for a product already
        // applied for.
        intent.putExtra("productId", 3L);
        intent.putExtra("isUpdate", true);
        Activity list = Robolectric.buildActivity(BlanketInsureListActivity.class, intent).setup().get();
        final RecyclerView rows = list.findViewById(R.id.blanket_insure_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        rows.getChildAt(0).findViewById(R.id.blanket_insure_layout).performClick();
        final Activity detail = Robolectric.buildActivity(BlanketInsureDetailActivity.class,
                next(list, BlanketInsureDetailActivity.class)).setup().get();
        // The company name is looked up from the static map by the code "1". The type comes from
        // the row's product name before any request.
        assertEquals("中国人民财产保险", text(detail, R.id.blanket_insure_company));
        assertEquals("人保统保", text(detail, R.id.blanket_detail_type));
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail, R.id.balnket_detail_number).length() > 0;
            }
        });
        // The detail number is filled only after the detail request by insureId 81 is answered.
        assertEquals("81", server.form("/m/autoServer/userBlanketInsureInfo/getBlanketInsure.page").get("insureId"));
        assertEquals("PYDL203031010000000081", text(detail, R.id.balnket_detail_number));
    }

    @Test
    public void aPendingBlanketRowReboundAsFinishedShowsNoEditOrSubmit() throws Exception {
        // Status 2 shows the submit button. The answer is then switched to status 4 for the
        // reload.
        String list = "/m/autoServer/userBlanketInsureInfo/toList.page";
        String policy = "{\"id\":82,\"status\":2,\"insuredPerson\":\"张三物流\",\"money\":250000,\"fee\":300,"
                + "\"insureProduct\":{\"id\":3,\"productName\":\"人保统保\",\"insureClass\":\"RBTB\"}}";
        server.answer(list, "{\"pages\":1,\"list\":[" + policy + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlanketInsureListActivity.class);
        intent.putExtra("productId", 3L);
        org.robolectric.android.controller.ActivityController<BlanketInsureListActivity> controller =
                Robolectric.buildActivity(BlanketInsureListActivity.class, intent).setup();
        final RecyclerView rows = controller.get().findViewById(R.id.blanket_insure_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows.getChildCount() > 0;
            }
        });
        final View row = rows.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.blanket_submit_button).getVisibility());
        // the policy is finished meanwhile; the user comes back and the same row shows it
        server.answer(list, "{\"pages\":1,\"list\":[" + policy.replace("\"status\":2", "\"status\":4") + "]}");
        // Going back to the screen through stop and restart reloads the list with the new answer.
        controller.pause().stop().restart().start().resume();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "完结".equals(((TextView) rows.getChildAt(0).findViewById(R.id.blanket_state)).getText().toString());
            }
        });
        // The reload rebinds the same row view, so binding must set the update and submit buttons
        // to GONE for a finished policy, not just leave their old visibility.
        assertEquals(row, rows.getChildAt(0));
        assertEquals(View.GONE, row.findViewById(R.id.blanket_update_button).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.blanket_submit_button).getVisibility());
    }

    @Test
    public void calculatorListsPremiumsAndBuysTheChosenOne() throws Exception {
        // One premium row, whose product id 5 becomes the productId of the buy intent.
        server.answer("/m/autoServer/userInsureInfo/getExecuteFeeJSON.page", "[{\"fee\":1200,\"singleFee\":25,"
                + "\"insureProduct\":{\"id\":5,\"productName\":\"中石统保\",\"insureClass\":\"ZSTB\"}}]");
        final AppCompatActivity activity = Robolectric.buildActivity(InsureCalculatorActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), InsureCalculatorActivity2.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // the first tab, by goods value (both tabs use the same ids)
        View tab = activity.getSupportFragmentManager().getFragments().get(0).getView();
        tab.findViewById(R.id.insure_calculator_button).performClick();
        // An empty goods value is refused with a toast before any request is sent.
        assertEquals("请输入单车货值", ShadowToast.getTextOfLatestToast());
        // the buttons ignore a second tap until the main looper has run
        ShadowLooper.idleMainLooper();
        ((EditText) tab.findViewById(R.id.insure_goods_value)).setText("abc");
        ((EditText) tab.findViewById(R.id.insure_year_goods_value)).setText("2000");
        tab.findViewById(R.id.insure_calculator_button).performClick();
        // A non-numeric goods value gets its own toast.
        assertEquals("请输入正确的货值", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        ((EditText) tab.findViewById(R.id.insure_goods_value)).setText("50");
        tab.findViewById(R.id.insure_calculator_button).performClick();
        final ListView results = tab.findViewById(R.id.list_calculator_result);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return results.getAdapter().getCount() == 1;
            }
        });
        // The first tab posts type "1", the yearly value as insuerpay ("2000.0") and the
        // per-vehicle value as everyInsuerpay ("50.0").
        Map<String, String> form = server.form("/m/autoServer/userInsureInfo/getExecuteFeeJSON.page");
        assertEquals("1", form.get("type"));
        assertEquals("2000.0", form.get("insuerpay"));
        assertEquals("50.0", form.get("everyInsuerpay"));
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("预交保险费：1200.00元", ((TextView) row.findViewById(R.id.insure_fee)).getText().toString());
        assertEquals("单车保费：25.00元", ((TextView) row.findViewById(R.id.insure_single_fee)).getText().toString());

        tab.findViewById(R.id.go_to_buy_insurance).performClick();
        Intent buy = next(activity, AddZsBlanketActivity.class);
        // The buy intent carries the yearly value as typed, "2000", not as the posted "2000.0".
        assertEquals("2000", buy.getStringExtra("insureMoney"));
        assertEquals(5L, buy.getLongExtra("productId", 0));

        // the policy is submitted; a pay answer that fails closes the loading dialog and says so
        server.answer("/m/autoServer/userInsureZsBlanket/initZsBlanket.page", "{\"insureProduct\":{\"productName\":"
                + "\"中石统保\"},\"insureInfo\":{\"insureUsername\":\"某运输公司\",\"insuredPerson\":\"某运输公司\"}}");
        server.answer("/m/autoServer/userInsureZsBlanket/doAdd.page", "\"901\"");
        server.answerWhen("/m/autoServer/userInsureZsBlanket/doPay.page", "",
                "{\"code\":200,\"status\":false,\"message\":\"暂无法支付\"}");
        // The policy form fills its insured names from the start answer, so the test waits for one
        // before typing.
        final Activity policy = Robolectric.buildActivity(AddZsBlanketActivity.class, buy).setup().get();
        ServiceServer.waitFor(() -> text(policy, R.id.zs_blanket_benefit_person).length() > 0);
        type(policy, R.id.zs_blanket_money, "3000");
        ((TextView) policy.findViewById(R.id.zs_blanket_start_time)).setText("2027-01-01");
        type(policy, R.id.zs_blanket_link_man, "王五");
        type(policy, R.id.zs_blanket_link_phone, "13900139000");
        type(policy, R.id.zs_blanket_link_address, "上海市浦东新区1号");
        // The check box must be ticked before the submit button sends anything.
        policy.findViewById(R.id.insure_check_box).performClick();
        policy.findViewById(R.id.zs_blanket_submit_button).performClick();
        // After the add returns id 901, the pay request for that id gets a false status. The pay
        // message is shown as the toast, the dialog closes and the form stays open.
        ServiceServer.waitFor(() -> "暂无法支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("901", server.form("/m/autoServer/userInsureZsBlanket/doPay.page").get("id"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(policy.isFinishing());
    }
}

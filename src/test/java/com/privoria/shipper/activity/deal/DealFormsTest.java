/*
 * Drives the line detail, the two waybill forms and the wanted supply line screen the way a user
 * would, while the TestServer rule answers each path and records the form fields sent. The static
 * helpers pick names on the area dialog's wheels, tap drop-down entries, type into fields and
 * build expected forms as maps. Each test waits through TestServer.waitFor until the screen shows
 * answered data or finishes, then compares recorded forms with expected maps. Refused submits are
 * followed by settle so a request that should not exist has had time to arrive.
 */
package com.privoria.shipper.activity.deal;

import static com.privoria.shipper.TestServer.settle;
import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.deal.line.LineDetailActivity;
import com.privoria.shipper.activity.deal.line.ManageLicenseActivity;
import com.privoria.shipper.activity.deal.supply.AddMySupplyActivity;
import com.privoria.shipper.bean.placeorder.PlaceOrderInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
 * A line's detail, the waybill forms it leads to, and adding a wanted supply line, against a local
 * server answering the app's JSON envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class DealFormsTest {
    /**
     * One constant serves both to stub the submit path and to read back what was posted to it.
     */
    private static final String ORDER_ADD = "/m/order/ftWaybill/doOrdeAddSubmit.page";

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void lineDetailShowsTheLineItsCompanyAndLeadsToTheOrderForm() throws Exception {
        // The nine prices use keys np1 to np12 without np3, np7 and np11; they must land in
        // line_price1 to line_price9 in that order, so np4 (1.4) shows in line_price3. reachMode T
        // is expected to show the transfer row.
        server.answer("/m/carTransportLine/gserver/slPrice.page", "{\"address\":\"苏州市姑苏区人民路1号\",\"loadtransDetail\":"
                + "{\"loadtrans\":{\"companyId\":301,\"companyName\":\"顺达物流苏州分公司\",\"serverName\":\"公路运输\","
                + "\"reachMode\":\"T\",\"transitArea\":\"南京\",\"arrivalTimeDay\":\"2\",\"arrivalTimeHour\":\"12\","
                + "\"startArea\":\"江苏省苏州市\",\"startCountyNames\":\"姑苏区\",\"endArea\":\"浙江省杭州市\","
                + "\"endCountyNames\":\"西湖区\",\"contactTel\":\"051288888888\",\"goodsChkTel\":\"051266666666\","
                + "\"prices\":[{\"np1\":1.1,\"np2\":1.2,\"np4\":1.4,\"np5\":1.5,\"np6\":1.6,\"np8\":1.8,\"np9\":1.9,"
                + "\"np10\":2.0,\"np12\":2.2}]}}}");
        // as a line row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineDetailActivity.class);
        intent.putExtra("lineId", "9");
        Activity detail = Robolectric.buildActivity(LineDetailActivity.class, intent).setup().get();
        final TextView company = detail.findViewById(R.id.line_company_name);
        waitFor(() -> "顺达物流苏州分公司".equals(company.getText().toString()));
        // The lineId extra goes out under the name gserverId.
        assertEquals(form("gserverId", "9"), server.forms("/m/carTransportLine/gserver/slPrice.page").get(0));
        assertEquals("中转", text(detail, R.id.line_reach_mode));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.line_transfer_layout).getVisibility());
        assertEquals("中转地: 南京", text(detail, R.id.line_transfer_area));
        // The start label joins startArea and startCountyNames with a dash and parentheses; the
        // end label follows the same pattern.
        assertEquals("起运地: 江苏省苏州市- (姑苏区)", text(detail, R.id.line_start_area));
        assertEquals("到货地: 浙江省杭州市- (西湖区)", text(detail, R.id.line_end_area));
        assertEquals(Arrays.asList("1.1", "1.2", "1.4", "1.5", "1.6", "1.8", "1.9", "2.0", "2.2"), Arrays.asList(
                text(detail, R.id.line_price1), text(detail, R.id.line_price2), text(detail, R.id.line_price3),
                text(detail, R.id.line_price4), text(detail, R.id.line_price5), text(detail, R.id.line_price6),
                text(detail, R.id.line_price7), text(detail, R.id.line_price8), text(detail, R.id.line_price9)));

        // the company's phones and the way to its licences
        detail.findViewById(R.id.line_manage_licenses_layout).performClick();
        // The phones popup is found as the latest popup window the application shadow saw.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("051288888888", ((TextView) pop.getContentView().findViewById(R.id.manage_receive_phone)).getText().toString());
        assertEquals("051266666666", ((TextView) pop.getContentView().findViewById(R.id.manage_check_phone)).getText().toString());
        pop.getContentView().findViewById(R.id.go_to_manage_licenses).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ManageLicenseActivity.class.getName(), next.getComponent().getClassName());
        // The company id is passed on as the string "301" though the answer holds a number.
        assertEquals("301", next.getStringExtra("companyID"));

        detail.findViewById(R.id.order_layout).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlaceTheOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order form gets the same lineId the detail was opened with.
        assertEquals("9", next.getStringExtra("lineId"));
    }

    @Test
    public void orderFromALineRefusesFreightOverFortyThousandThenSubmits() throws Exception {
        // The order answer carries both parties, both areas and their codes; the later expected
        // form shows which of them survive re-picking the areas.
        server.answer("/m/order/ftWaybill/toOrderAdd.page", "{\"order\":{\"hostUserId\":\"u1\",\"hostUserName\":\"张三\","
                + "\"rendUserId\":\"u9\",\"rendUserName\":\"顺达物流苏州分公司\",\"startArea\":\"江苏省-苏州市-姑苏区\","
                + "\"endArea\":\"浙江省-杭州市-西湖区\",\"strProvince\":\"32000\",\"strCity\":\"320000500\","
                + "\"strCounty\":\"320000500008\",\"endProvince\":\"33000\",\"endCity\":\"330000100\","
                + "\"endCounty\":\"330000100006\",\"orderSource\":\"1\"}}");
        // The submit answers with a JSON string as data.
        server.answer(ORDER_ADD, "\"5001\"");
        // as the line detail opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceTheOrderActivity.class);
        intent.putExtra("lineId", "9");
        Activity order = Robolectric.buildActivity(PlaceTheOrderActivity.class, intent).setup().get();
        waitFor(() -> "张三".equals(text(order, R.id.place_order_host_user)));
        // The load request sends the line's id as lineId.
        assertEquals(form("lineId", "9"), server.forms("/m/order/ftWaybill/toOrderAdd.page").get(0));
        assertEquals("专线", text(order, R.id.place_order_source));
        assertEquals("顺达物流苏州分公司", text(order, R.id.place_order_rend_user));
        assertEquals("江苏省-苏州市-姑苏区", text(order, R.id.place_order_start_area));
        // both places picked again down to the city only: no county of the line goes with them
        order.findViewById(R.id.place_order_start_area).performClick();
        // Picking the county entry the form shows beside the named counties keeps the line's
        // province and city codes but empties strCounty, as the expected form shows.
        pickArea("江苏省", "苏州市", "不限");
        assertEquals("江苏省-苏州市-不限", text(order, R.id.place_order_start_area));
        order.findViewById(R.id.place_order_end_area).performClick();
        // The end place changes entirely, so the expected form carries the picker's codes for it,
        // not the line's.
        pickArea("北京", "北京市", "不限");

        // the shipping day: the picker opens on today, which the user takes
        order.findViewById(R.id.place_order_date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the callbacks the dialog's button posted so the date text is set before it is read.
        ShadowLooper.idleMainLooper();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals(today, text(order, R.id.place_order_date));
        type(order, R.id.place_order_goods_name, "钢材");
        type(order, R.id.place_order_goods_weight, "12.5");
        order.findViewById(R.id.place_order_calculate_type).performClick();
        pickFromPopup("到付");
        assertEquals("到付", text(order, R.id.place_order_calculate_type));
        // 45000 is over the 40000 limit the toast names, so this submit must be refused.
        type(order, R.id.place_order_trans_price, "45000");
        type(order, R.id.place_order_goods_price, "50");
        type(order, R.id.place_order_memo, "轻放");
        // Ticking the checkbox is what sends verifyFlag as 1.
        order.findViewById(R.id.place_order_checkbox).performClick();

        order.findViewById(R.id.place_order_submit_button).performClick();
        assertEquals("运费不能大于4万元!", ShadowToast.getTextOfLatestToast());
        // Gives any stray request time to arrive before asserting none did.
        settle();
        assertEquals(0, server.forms(ORDER_ADD).size());

        // 3000 is under the limit; every other field stays as filled above.
        type(order, R.id.place_order_trans_price, "3000");
        order.findViewById(R.id.place_order_submit_button).performClick();
        waitFor(order::isFinishing);
        // Keys come from the order answer, the two picks, the fields typed and the popup choice;
        // the popup entry goes out as balanceWay 1 and both countries as 086.
        Map<String, String> expected = form("hostUserId", "u1", "hostUserName", "张三", "rendUserId", "u9",
                "rendUserName", "顺达物流苏州分公司", "orderSource", "1",
                "strCountry", "086", "strProvince", "32000", "strCity", "320000500", "strCounty", "",
                "startArea", "江苏省-苏州市-不限",
                "endCountry", "086", "endProvince", "11000", "endCity", "110000100", "endCounty", "",
                "endArea", "北京-北京市-不限", "transportStartDate", today,
                "details[0].goodsName", "钢材", "details[0].goodsType", "PW", "details[0].goodsWeight", "12.5",
                "goodsValue", "50", "freightCost", "3000", "balanceWay", "1", "memo", "轻放", "verifyFlag", "1");
        // Map equality ignores key order, so only the names and values must match.
        assertEquals(expected, server.forms(ORDER_ADD).get(0));
        // the deal screen opens on its waybills next
        assertEquals(3, ShipperApplication.mSharedPreferences.getInt("scrollTo", 0));
    }

    @Test
    public void oldOrderFormSplitsTheFreightAndChecksTheOrder() throws Exception {
        // The validation answer has only status and data, both true.
        server.answerBody("/m/order/ftWaybill/doOrdeSubmitInsuranceValidate.page", "{\"status\":true,\"data\":true}");
        // The old form takes its order from a PlaceOrderInfo extra built here with Gson, with the
        // goods under keys ending in 1.
        PlaceOrderInfo info = new Gson().fromJson("{\"hostUserId\":\"u1\",\"hostUserName\":\"张三\",\"rendUserName\":\"顺达物流\","
                + "\"transportStartDate\":\"2024-03-08\",\"orderSource\":\"1\"}", PlaceOrderInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceTheOrderActivity2.class);
        intent.putExtra("orderInfo", info);
        intent.putExtra("goodsName1", "钢材");
        intent.putExtra("goodsType1", "PW");
        intent.putExtra("goodsWeight1", "12.5");
        Activity order = Robolectric.buildActivity(PlaceTheOrderActivity2.class, intent).setup().get();

        // each amount counts once the user moves on from it
        type(order, R.id.place_order_trans_price, "1000");
        // Freight 1000 plus carriage 200 gives 1200, shown as the sum with a currency sign and as
        // the amount to pay.
        type(order, R.id.place_order_carry_price, "200");
        order.findViewById(R.id.place_order_advance_money).requestFocus();
        assertEquals("￥1200.00", text(order, R.id.place_order_sum_money));
        assertEquals("1200.00", text(order, R.id.place_order_pay_money));
        ((EditText) order.findViewById(R.id.place_order_advance_money)).setText("300");
        // Moving on from the advance of 300 leaves 1200 minus 300, so 900.00 to pay, while the
        // advance keeps the text as typed.
        order.findViewById(R.id.place_order_oil_money).requestFocus();
        assertEquals("900.00", text(order, R.id.place_order_pay_money));
        assertEquals("300", text(order, R.id.place_order_advance_money));

        order.findViewById(R.id.place_order_calculate_type).performClick();
        pickFromPopup("回单付");
        assertEquals("回单付", text(order, R.id.place_order_calculate_type));
        // Choosing this balance way shows the extra layout tied to it.
        assertEquals(View.VISIBLE, order.findViewById(R.id.place_order_calculate_layout).getVisibility());

        order.findViewById(R.id.place_order_submit_order).performClick();
        // Submitting first posts to the validation path; the test waits for exactly one such
        // request.
        waitFor(() -> server.forms("/m/order/ftWaybill/doOrdeSubmitInsuranceValidate.page").size() == 1);
        // The validation form holds only three fields, the info's transportStartDate going out as
        // transportStartDateYMD.
        assertEquals(form("hostUserId", "u1", "rendUserName", "顺达物流", "transportStartDateYMD", "2024-03-08"),
                server.forms("/m/order/ftWaybill/doOrdeSubmitInsuranceValidate.page").get(0));
    }

    @Test
    public void wantedSupplyLineNeedsBothAreasThenIsAdded() throws Exception {
        // The add path answers success with the message the test later expects as a toast.
        server.answerBody("/m/order/freightCustomize/freight_customize_submit.page",
                "{\"code\":200,\"status\":true,\"message\":\"添加成功\",\"data\":null}");
        // as the supplies tab opens it: no extras
        Activity add = Robolectric.buildActivity(AddMySupplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddMySupplyActivity.class)).setup().get();
        add.findViewById(R.id.line_add_button).performClick();
        // With neither area picked the screen refuses and warns with a toast.
        assertEquals("请将信息补充完整!", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.line_start_area_layout).performClick();
        pickArea("北京", "北京市", "朝阳区");
        // The label joins the three names with no separator.
        assertEquals("北京北京市朝阳区", text(add, R.id.line_start_area));
        add.findViewById(R.id.line_end_area_layout).performClick();
        pickArea("江苏省", "苏州市", "不限");
        // The county entry picked here is left out of the label, so only province and city show.
        assertEquals("江苏省苏州市", text(add, R.id.line_end_area));
        settle();
        // Picking both areas must not send anything by itself.
        assertEquals(0, server.forms("/m/order/freightCustomize/freight_customize_submit.page").size());

        add.findViewById(R.id.line_add_button).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The start keeps its county code, and the end sends an empty county because its county
        // pick was left open.
        assertEquals(form("strCountry", "086", "strProvince", "11000", "strCity", "110000100", "strCounty", "110000100005",
                "endCountry", "086", "endProvince", "32000", "endCity", "320000500", "endCounty", "",
                "strArea", "北京北京市朝阳区", "endArea", "江苏省苏州市"),
                server.forms("/m/order/freightCustomize/freight_customize_submit.page").get(0));
    }

    // The user turns the area picker's three wheels to these names and confirms.
    static void pickArea(String province, String city, String county) throws Exception {
        // Waits because the dialog can appear after the click returns; it must be an AlertDialog
        // that is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth first, and the first three are taken as province, city and
        // county in that order.
        pickers(dialog.getWindow().getDecorView(), wheels);
        String[] names = {province, city, county};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = wheels.get(i);
            // setValue does not call the change listener, so the old index is kept to call it by
            // hand below.
            int from = wheel.getValue();
            int to = Arrays.asList(wheel.getDisplayedValues()).indexOf(names[i]);
            // A name missing from the wheel fails with that name as the message.
            assertTrue(names[i], to >= 0);
            wheel.setValue(to);
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            // The listener runs only on a real change, as a user's scroll would, so the dialog's
            // own handling runs before the next wheel's names are read.
            if (to != from && listener != null) {
                listener.onValueChange(wheel, from, to);
            }
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted so the chosen area is on screen when the caller
        // checks it.
        ShadowLooper.idleMainLooper();
    }

    private static void pickers(View view, List<NumberPicker> out) {
        // Does not look inside a NumberPicker, so its own child views are never counted as wheels.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    // The user taps the entry with this text in the drop-down list that is showing.
    static void pickFromPopup(String entry) {
        // The drop-down must be the latest popup, showing, and its content view must be a ListView
        // or the cast fails.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView list = (ListView) pop.getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are matched by String.valueOf, so any item whose text form equals the entry
            // counts.
            if (entry.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The click passes no row view and uses the position as the id too.
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails the test when no item matches, naming the entry.
        throw new AssertionError("no " + entry);
    }

    // The user focuses the field, types, and moves on.
    private static void type(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        // Gaining and then losing focus around the new text lets focus listeners run as they would
        // for a user moving on.
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
    }

    private static String text(Activity activity, int id) {
        // Fails with a ClassCastException when the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Map<String, String> form(String... keyValues) {
        Map<String, String> form = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Arguments alternate key then value; an odd count runs past the end of the array.
            form.put(keyValues[i], keyValues[i + 1]);
        }
        return form;
    }
}

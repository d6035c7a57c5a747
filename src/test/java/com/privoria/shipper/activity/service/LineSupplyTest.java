/*
 * Runs three publishing flows against replies set on the test server. The first edits an existing
 * transfer line from the line list through both publish pages. The second lists cars matched to a
 * published supply, and the third publishes a new supply from the supply list. The static code
 * lists the screens read are seeded before each test and emptied after it. Two helpers drive the
 * shared pickers: find collects views of a type from a tree, and pickArea opens an area dialog,
 * sets its three pickers and confirms.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.next;
import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.line.LineListActivity;
import com.privoria.shipper.activity.service.line.PublishLine2Activity;
import com.privoria.shipper.activity.service.line.PublishLineActivity;
import com.privoria.shipper.activity.service.supply.MatchingActivity;
import com.privoria.shipper.activity.service.supply.PublishSupplyActivity;
import com.privoria.shipper.activity.service.supply.SupplyListActivity;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing: a transfer line edited over its two pages, and a new supply of goods.
 */
@RunWith(RobolectricTestRunner.class)
public class LineSupplyTest {
    @Rule
    public final ServiceServer server = new ServiceServer();

    /**
     * transportList and goodsTypeList are static on ShipperApplication, so they outlive a test;
     * the goods type sheet lists goodsTypeList in this order, ZH at index 0 and LF at index 1.
     */
    @Before
    public void setUp() throws Exception {
        // the code lists the app loads at its start
        put(ShipperApplication.transportList, "ZC", "整车");
        put(ShipperApplication.goodsTypeList, "ZH", "重货");
        put(ShipperApplication.goodsTypeList, "LF", "泡货");
    }

    /**
     * Clearing keeps entries from piling up across tests, since setUp adds them again each time
     * and the sheet is picked by index.
     */
    @After
    public void tearDown() throws Exception {
        ShipperApplication.transportList.clear();
        ShipperApplication.goodsTypeList.clear();
    }

    /**
     * Each code list entry is a single-key map from code to display name, e.g. ZC to 整车.
     */
    private static void put(List<Map<String, Object>> list, String key, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        list.add(map);
    }

    @Test
    public void transferLineIsEditedOverItsTwoPages() throws Exception {
        // reachMode T marks a transfer line with a transit area, auditStatus 3 is shown as passed,
        // and the one prices entry carries the values the second page loads.
        String line = "{\"id\":71,\"auditStatus\":\"3\",\"transMethod\":\"ZC\",\"reachMode\":\"T\","
                + "\"strProvince\":\"31000\",\"strCity\":\"310000000\",\"strCounty\":\"\",\"startArea\":\"上海-上海市\","
                + "\"startCountyNames\":\"全部\",\"endProvince\":\"32000\",\"endCity\":\"320100000\",\"endCounty\":\"\","
                + "\"endArea\":\"江苏-南京市\",\"endCountyNames\":\"全部\",\"transitArea\":\"江苏-苏州市\","
                + "\"transitProvince\":\"32000\",\"transitCity\":\"320000500\",\"transitCounty\":\"320000500008\","
                + "\"prices\":[{\"id\":81,\"np1\":100,\"np2\":80,\"np4\":60,\"np5\":20,\"np6\":15,\"np8\":10,"
                + "\"np9\":120,\"np10\":95,\"np12\":70}],\"contactTel\":\"021-11111111\",\"goodsChkTel\":\"021-22222222\","
                + "\"arrivalTimeDay\":\"1\",\"arrivalTimeHour\":\"6\",\"arrivalTimeTotal\":30,\"memo\":\"\"}";
        // The same line serves both the list row and the edit page's detail reply.
        server.answer("/m/carTransportLine/gserver/gplList.page", "{\"pages\":1,\"list\":[" + line + "]}");
        server.answer("/m/carTransportLine/gserver/publishGplDetail.page", line);
        Activity list = Robolectric.buildActivity(LineListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LineListActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.line_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 0;
            }
        });
        // The row shows only the city part of startArea, the transit mode with its area in
        // brackets, and auditStatus 3 as passed.
        View row = recycler.getChildAt(0);
        assertEquals("上海市", text(row, R.id.line_start_area));
        assertEquals("中转（江苏-苏州市）", text(row, R.id.line_transport));
        assertEquals("审核通过", text(row, R.id.line_state));

        row.findViewById(R.id.line_edit_layout).performClick();
        // next hands over the Intent the list started for PublishLineActivity, so the edit page is
        // built from the extras the row put in.
        final Activity first = Robolectric.buildActivity(PublishLineActivity.class, next(list, PublishLineActivity.class))
                .setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(first, R.id.publish_line_transport).length() > 0;
            }
        });
        // The detail is fetched with the id of the tapped row, 71.
        assertEquals("71", server.form("/m/carTransportLine/gserver/publishGplDetail.page").get("id"));
        assertEquals("中转", text(first, R.id.publish_line_arrival));
        // The start area shows the area name, a line break and the county names in brackets.
        assertEquals("上海-上海市\n[全部]", text(first, R.id.publish_line_start_area));
        // the transit place picked again as a province only
        List<String> transit = pickArea(first.findViewById(R.id.publish_line_transfer_layout), 2, 0, 0);
        // The transfer view shows just the province name, the first of the names pickArea read.
        assertEquals(transit.get(0), text(first, R.id.publish_line_transfer));
        first.findViewById(R.id.publish_line_next).performClick();

        final Activity second = Robolectric.buildActivity(PublishLine2Activity.class,
                next(first, PublishLine2Activity.class)).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(second, R.id.line_price1).length() > 0;
            }
        });
        // For this transfer line the transfer price block shows; np4 60 appears as 60.0 and np9
        // 120 as 120.0, rendered as doubles.
        assertEquals(View.VISIBLE, second.findViewById(R.id.line_transfer_price_layout).getVisibility());
        assertEquals("60.0", text(second, R.id.line_price3));
        assertEquals("120.0", text(second, R.id.line_sum_price1));
        // the direct price of heavy goods goes up by 10; its total follows
        ((EditText) second.findViewById(R.id.line_price1)).setText("110");
        // The total was 120 with np1 at 100, and rises by the same 10 to 130 once np1 is 110; a
        // recomputed total shows two decimals.
        assertEquals("130.00", text(second, R.id.line_sum_price1));
        ((EditText) second.findViewById(R.id.line_hour)).setText("8");
        // Total hours are the day count times 24 plus the hours: 1 × 24 + 8 = 32, as the loaded 30
        // was 24 + 6.
        assertEquals("32", text(second, R.id.line_sum_hour));
        second.findViewById(R.id.line_publish_button).performClick();
        // Both conditions must hold, the save request recorded and the next screen started, so the
        // checks below see the final state.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count("/m/carTransportLine/gserver/publishGplEditSave.page") > 0
                        && shadowOf(second).peekNextStartedActivity() != null;
            }
        });
        // The save carries the ids of the line, 71, and of its price row, 81; untouched prices go
        // back in their loaded double form such as 60.0.
        Map<String, String> sent = server.form("/m/carTransportLine/gserver/publishGplEditSave.page");
        assertEquals("71", sent.get("id"));
        assertEquals("81", sent.get("prices[0].id"));
        assertEquals("ZC", sent.get("transMethod"));
        assertEquals("T", sent.get("reachMode"));
        assertEquals("310000000", sent.get("strCity"));
        assertEquals(transit.get(0), sent.get("transitArea"));
        // With only the province picked, the transit goes out as a five-character province code
        // with empty city and county codes.
        assertEquals(5, sent.get("transitProvince").length());
        assertEquals("", sent.get("transitCity"));
        assertEquals("", sent.get("transitCounty"));
        assertEquals("110", sent.get("prices[0].np1"));
        assertEquals("60.0", sent.get("prices[0].np4"));
        assertEquals("20.0", sent.get("prices[0].np5"));
        // The recomputed total is sent in its shown form, 130.00, beside the typed 110.
        assertEquals("130.00", sent.get("prices[0].np9"));
        assertEquals("021-11111111", sent.get("contactTel"));
        assertEquals("8", sent.get("arrivalTimeHour"));
        assertEquals("32", sent.get("arrivalTimeTotal"));
        // The Intent is not used; the call goes through next for the activity started after
        // saving, with LineListActivity as the class.
        next(second, LineListActivity.class);
    }

    /** The views of the given type under view, in order. */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        // Pre-order, depth-first: a view is added before its children, so out holds matches in
        // layout order; out is filled in place and also returned.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** Taps opener and, in the area dialog it opens, scrolls to the given province, city and county. */
    private static List<String> pickArea(View opener, int province, int city, int county) throws Exception {
        // Kept to tell the dialog this click opens apart from any dialog shown earlier, e.g. by a
        // previous pickArea call.
        final Dialog before = ShadowDialog.getLatestDialog();
        opener.performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Other dialogs may appear in between; only a new AlertDialog counts as the area
                // dialog.
                return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first three pickers found are taken as province, city and county, in that order;
        // fewer than three would make get throw.
        List<NumberPicker> pickers = find(dialog.getWindow().getDecorView(), NumberPicker.class,
                new ArrayList<NumberPicker>());
        int[] values = {province, city, county};
        List<String> names = new ArrayList<>();
        // Levels are set from province down, each one set and its listener run before the next
        // picker is touched.
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = pickers.get(i);
            int old = picker.getValue();
            // NumberPicker.setValue does not notify the change listener, so it is called by hand
            // as a user scroll would, letting the dialog react to the new value.
            picker.setValue(values[i]);
            if (shadowOf(picker).getOnValueChangeListener() != null) {
                shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, values[i]);
            }
            // The name is read after the listener ran, from the picker's displayed values at the
            // chosen index.
            names.add(picker.getDisplayedValues()[values[i]]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted to the main thread by the confirm, so the opener's views are updated
        // before returning.
        ShadowLooper.idleMainLooper();
        return names;
    }

    @Test
    public void matchedCarsAreListed() throws Exception {
        server.answer("/m/order/ftFreight/mateCar.page", "{\"pages\":1,\"list\":[{\"id\":\"c5\",\"carNum\":\"京A12345\","
                + "\"strCityName\":\"北京市\",\"endCityName\":\"上海市\",\"carLength\":9.6,\"actualLoad\":\"20\","
                + "\"lineType\":1,\"waybillCount\":4,\"referencePrice\":3500.0}]}");
        // as for a published supply: its id in "goodsId"
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchingActivity.class);
        // The supply id comes in as goodsId and is expected back as the id field of the match
        // request.
        intent.putExtra("goodsId", "66");
        final Activity matching = Robolectric.buildActivity(MatchingActivity.class, intent).setup().get();
        // The matched cars are listed under the right tab; the test waits until a row is bound.
        matching.findViewById(R.id.right_radio_button).performClick();
        final RecyclerView cars = matching.findViewById(R.id.car_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cars.getChildCount() > 0;
            }
        });
        assertEquals("66", server.form("/m/order/ftFreight/mateCar.page").get("id"));
        // One car in the reply gives exactly one adapter item.
        assertEquals(1, cars.getAdapter().getItemCount());
        assertEquals("京A12345", text(cars.getChildAt(0), R.id.car_license));
        assertEquals("北京市", text(cars.getChildAt(0), R.id.car_start_area));
    }

    @Test
    public void newSupplyIsPublished() throws Exception {
        // The init reply prefills the contact, which goes back unchanged in the submit.
        server.answer("/m/order/ftFreight/freight_input.page", "{\"goodsPerson\":\"韩十四\",\"goodsPhone\":\"13000130000\","
                + "\"shipperName\":\"韩氏商贸\"}");
        Activity list = Robolectric.buildActivity(SupplyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupplyListActivity.class)).setup().get();
        list.findViewById(R.id.publish_supply_button).performClick();
        final Activity activity = Robolectric.buildActivity(PublishSupplyActivity.class,
                next(list, PublishSupplyActivity.class)).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.publish_supply_shipper).length() > 0;
            }
        });
        assertEquals("13000130000", text(activity, R.id.publish_supply_contact_phone));
        ((EditText) activity.findViewById(R.id.publish_supply_goods_name)).setText("棉纱");

        // the goods type sheet: light goods are measured by volume
        activity.findViewById(R.id.publish_supply_goods_type_layout).performClick();
        // The sheet is taken as the latest dialog right after the click; its first ListView lists
        // goodsTypeList.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView types = find(sheet.getWindow().getDecorView(), ListView.class, new ArrayList<ListView>()).get(0);
        // Position 1 is the second entry, LF 泡货, which switches the amount unit to volume.
        types.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("泡货", text(activity, R.id.publish_supply_goods_type));
        assertEquals("方", text(activity, R.id.publish_supply_weight_unit));
        ((EditText) activity.findViewById(R.id.publish_supply_weight)).setText("35");

        // Index 1 at all three levels picks a full province-city-county start, shown as the three
        // names joined by dashes.
        List<String> start = pickArea(activity.findViewById(R.id.publish_supply_start_area_layout), 1, 1, 1);
        assertEquals(start.get(0) + "-" + start.get(1) + "-" + start.get(2), text(activity, R.id.publish_supply_start_area));
        // a city without a county is enough for the destination; it replaces a county picked before
        pickArea(activity.findViewById(R.id.publish_supply_end_area_layout), 2, 1, 1);
        // The second pick with county 0 stays at city level, so the end shows province-city only
        // and the county picked first is dropped.
        List<String> end = pickArea(activity.findViewById(R.id.publish_supply_end_area_layout), 2, 1, 0);
        assertEquals(end.get(0) + "-" + end.get(1), text(activity, R.id.publish_supply_end_area));
        activity.findViewById(R.id.publish_supply_submit_button).performClick();
        // With no shipment time the submit only raises this toast.
        assertEquals("请选择装运时间!", ShadowToast.getTextOfLatestToast());
        ServiceServer.pickDate(activity.findViewById(R.id.publish_supply_time_layout), 2030, 8, 8);
        activity.findViewById(R.id.publish_supply_submit_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // Light goods put the amount in goodsVolume and leave goodsWeight empty; area codes nest,
        // a 12-character county starting with its 9-character city, which starts with its
        // 5-character province.
        Map<String, String> sent = server.form("/m/order/ftFreight/freight_submit_publish.page");
        assertEquals("棉纱", sent.get("goodsName"));
        assertEquals("LF", sent.get("goodsType"));
        assertEquals("35", sent.get("goodsVolume"));
        assertEquals("", sent.get("goodsWeight"));
        assertEquals(12, sent.get("strCounty").length());
        assertEquals(sent.get("strCounty").substring(0, 9), sent.get("strCity"));
        assertEquals(sent.get("strCity").substring(0, 5), sent.get("strProvince"));
        assertEquals(9, sent.get("endCity").length());
        assertEquals(sent.get("endCity").substring(0, 5), sent.get("endProvince"));
        assertEquals("", sent.get("endCounty"));
        assertTrue(sent.get("endArea").startsWith(end.get(0)));
        // The picked day goes out at midnight in year-month-day hour:minute:second form.
        assertEquals("2030-08-08 00:00:00", sent.get("shipmentTime"));
        assertEquals("韩十四", sent.get("goodsPerson"));
        assertEquals("13000130000", sent.get("goodsPhone"));
    }
}

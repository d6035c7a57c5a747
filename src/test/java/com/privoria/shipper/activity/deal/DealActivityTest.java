package com.privoria.shipper.activity.deal;

import static com.privoria.shipper.TestServer.row;
import static com.privoria.shipper.TestServer.settle;
import static com.privoria.shipper.TestServer.texts;
import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.deal.car.CarDetailActivity;
import com.privoria.shipper.activity.deal.car.CarLicenseActivity;
import com.privoria.shipper.activity.deal.line.LineDetailActivity;
import com.privoria.shipper.activity.deal.order.OrderDetailActivity;
import com.privoria.shipper.activity.deal.supply.MapServiceActivity;
import com.privoria.shipper.activity.deal.supply.SupplyDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The deal screen's lists (lines, cars, supplies, waybills) against a local server, and the detail
 * screens their rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class DealActivityTest {
    // noon UTC, so the shown day is the same in any time zone within twelve hours
    private static final long MAR5 = 1709640000000L;
    private static final long MAR6 = 1709726400000L;

    @Rule
    public final TestServer server = new TestServer();

    private static DealActivity openDeal() {
        // as the home screen opens it: no extras
        return Robolectric.buildActivity(DealActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DealActivity.class)).setup().get();
    }

    @Test
    public void linesAreListedSearchedByCompanyAndOpened() throws Exception {
        server.answer("/m/search/searchLine/searchGserver.page",
                lines(line(7, "北京市", "上海市", "顺达物流"), line(8, "北京市", "南京市", "安通快运")),
                lines(line(9, "苏州市", "杭州市", "顺达物流苏州分公司")));
        DealActivity deal = openDeal();
        final RecyclerView list = deal.findViewById(R.id.all_line_recycler_view);
        waitFor(() -> row(list, "顺达物流") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("收藏", "新建运单", "北京市", "上海市", "直达", "顺达物流", "12", "2.5"), texts(row(list, "顺达物流")));
        assertEquals(form("count", "0.0", "pageNum", "1"), server.forms("/m/search/searchLine/searchGserver.page").get(0));

        // the search panel of all lines: a search needs a company, or start, end and weight
        deal.findViewById(R.id.search_layout).performClick();
        assertEquals(View.VISIBLE, deal.findViewById(R.id.all_line_search_view).getVisibility());
        assertEquals(View.GONE, deal.findViewById(R.id.line_search_view).getVisibility());
        deal.findViewById(R.id.all_line_search_button).performClick();
        assertEquals("请输入起运地、到货地、重量后再进行查询，或者请输入公司名进行查询", ShadowToast.getTextOfLatestToast());

        ((EditText) deal.findViewById(R.id.all_line_company)).setText("顺达物流");
        deal.findViewById(R.id.all_line_search_button).performClick();
        waitFor(() -> row(list, "顺达物流苏州分公司") != null);
        assertEquals(1, list.getAdapter().getItemCount());
        List<Map<String, String>> forms = server.forms("/m/search/searchLine/searchGserver.page");
        assertEquals(2, forms.size());
        assertEquals(form("strProvince", "", "strCity", "", "strCounty", "", "endProvince", "", "endCity", "", "endCounty", "",
                "count", "0.0", "companyNameLike_L", "顺达物流", "pageNum", "1"), forms.get(1));

        row(list, "顺达物流苏州分公司").performClick();
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertEquals(LineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9", next.getStringExtra("lineId"));
    }

    @Test
    public void carsTabOpensACarWithItsLinesAndOwner() throws Exception {
        server.answer("/m/search/searchCar/searchCarAlone.page", "{\"pageInfo\":{\"pages\":1,\"list\":[{\"id\":\"c5\","
                + "\"carNum\":\"京A12345\",\"strCityName\":\"北京市\",\"endCityName\":\"上海市\",\"carLength\":9.6,"
                + "\"actualLoad\":\"20\",\"lineType\":1,\"waybillCount\":4,\"referencePrice\":3500.0}]}}");
        server.answer("/m/carTransportLine/carLine/carLineOfften.page", "{\"car\":{\"id\":\"501\",\"carNumber\":\"京A12345\","
                + "\"carLength\":9.6,\"gmtCreate\":" + MAR5 + ",\"actualLoad\":\"20\",\"ownerCellNumber\":\"13800000000\"},"
                + "\"gPerson\":{\"personName\":\"李四\",\"idNumber\":\"110101199001011234\",\"cellNumber\":\"13800000000\"}}");
        server.answer("/m/carTransportLine/carLine/carLineOfftenList.page", "["
                + "{\"lineType\":1,\"strProvinceName\":\"北京\",\"strCityName\":\"北京市\",\"strCountyName\":\"\","
                + "\"endProvinceName\":\"上海\",\"endCityName\":\"上海市\",\"endCountyName\":\"\",\"referencePrice\":3500},"
                + "{\"lineType\":2,\"strProvinceName\":\"北京\",\"strCityName\":\"北京市\",\"strCountyName\":\"\","
                + "\"endProvinceName\":\"天津\",\"endCityName\":\"天津市\",\"endCountyName\":\"\",\"referencePrice\":800}]");
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(1).select();
        settle();
        final RecyclerView list = deal.findViewById(R.id.all_car_recycler_view);
        waitFor(() -> row(list, "京A12345") != null);
        row(list, "京A12345").findViewById(R.id.car_layout).performClick();
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity car = Robolectric.buildActivity(CarDetailActivity.class, next).setup().get();
        final TextView license = car.findViewById(R.id.detail_car_license);
        final ListView lines = car.findViewById(R.id.car_listview);
        waitFor(() -> "京A12345".equals(license.getText().toString()) && lines.getAdapter().getCount() == 1);
        assertEquals("9.6", ((TextView) car.findViewById(R.id.detail_car_length)).getText().toString());
        assertEquals("2024-03-05", ((TextView) car.findViewById(R.id.detail_car_time)).getText().toString());
        assertEquals("20", ((TextView) car.findViewById(R.id.detail_car_weight)).getText().toString());
        assertEquals(Arrays.asList("北京北京市", "上海上海市", "3500.0"), texts(lines.getAdapter().getView(0, null, lines)));
        assertEquals(form("carLineId", "c5"), server.forms("/m/carTransportLine/carLine/carLineOfften.page").get(0));
        assertEquals(form("carLineId", "c5"), server.forms("/m/carTransportLine/carLine/carLineOfftenList.page").get(0));

        // the booked lines tab
        car.findViewById(R.id.right_radio_button).performClick();
        assertEquals(1, lines.getAdapter().getCount());
        assertEquals("天津天津市", texts(lines.getAdapter().getView(0, null, lines)).get(1));

        // the owner and the way to the licence
        car.findViewById(R.id.car_license_layout).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("李四", ((TextView) pop.getContentView().findViewById(R.id.car_person_name)).getText().toString());
        assertEquals("13800000000", ((TextView) pop.getContentView().findViewById(R.id.car_person_phone)).getText().toString());
        pop.getContentView().findViewById(R.id.go_to_car_license).performClick();
        next = shadowOf(car).getNextStartedActivity();
        assertEquals(CarLicenseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("carId"));
    }

    @Test
    public void suppliesTabOpensASupply() throws Exception {
        server.answer("/m/order/ftFreight/freight_list.page", "{\"pages\":1,\"list\":[{\"id\":66,\"gmtCreate\":" + MAR5
                + ",\"shipmentTime\":" + MAR6 + ",\"currentUserName\":\"苏州化工\",\"goodsName\":\"化肥\",\"goodsType\":\"LF\","
                + "\"goodsVolume\":30.5,\"strArea\":\"江苏省-苏州市-姑苏区\",\"endArea\":\"浙江省-杭州市-西湖区\"}]}");
        server.answer("/m/order/ftFreight/freight_detail.page", "{\"goodsName\":\"化肥\",\"goodsType\":\"LF\",\"goodsVolume\":30.5,"
                + "\"shipmentTime\":" + MAR6 + ",\"strArea\":\"江苏省-苏州市-姑苏区\",\"endArea\":\"浙江省-杭州市-西湖区\","
                + "\"goodsPerson\":\"王五\",\"goodsPhone\":\"13900000000\",\"goodsDesc\":\"需要厢式车\","
                + "\"parentUserName\":\"苏州化工\",\"workAddress\":\"苏州市姑苏区人民路1号\"}");
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(2).select();
        settle();
        final RecyclerView list = deal.findViewById(R.id.supply_recycler_view);
        waitFor(() -> row(list, "化肥") != null);
        View supply = row(list, "化肥");
        assertEquals("苏州市", ((TextView) supply.findViewById(R.id.supply_start_area)).getText().toString());
        assertEquals("泡货", ((TextView) supply.findViewById(R.id.supply_goods_type)).getText().toString());
        assertEquals(form("pageNum", "1", "strProvince", "", "strCity", "", "strCounty", "", "endProvince", "", "endCity", "",
                "endCounty", "", "goodsType", "", "shipmentTimeBeginStr", ""), server.forms("/m/order/ftFreight/freight_list.page").get(0));
        supply.findViewById(R.id.supply_layout).performClick();
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertEquals(SupplyDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(SupplyDetailActivity.class, next).setup().get();
        final TextView name = detail.findViewById(R.id.supply_detail_goods_name);
        waitFor(() -> "化肥".equals(name.getText().toString()));
        assertEquals(form("id", "66"), server.forms("/m/order/ftFreight/freight_detail.page").get(0));
        assertEquals("泡货", ((TextView) detail.findViewById(R.id.supply_detail_goods_type)).getText().toString());
        assertEquals("30.5", ((TextView) detail.findViewById(R.id.supply_detail_goods_weight)).getText().toString());
        assertEquals("方", ((TextView) detail.findViewById(R.id.supply_detail_goods_unit)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(MAR6)),
                ((TextView) detail.findViewById(R.id.supply_detail_time)).getText().toString());
        assertEquals("王五", ((TextView) detail.findViewById(R.id.supply_detail_contact_person)).getText().toString());
        assertEquals("13900000000", ((TextView) detail.findViewById(R.id.supply_detail_phone)).getText().toString());

        detail.findViewById(R.id.supply_detail_go_to_map).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapServiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("苏州市", next.getStringExtra("startCity"));
        assertEquals("姑苏区", next.getStringExtra("startCountry"));
        assertEquals("杭州市", next.getStringExtra("endCity"));
        assertEquals("西湖区", next.getStringExtra("endCountry"));
    }

    @Test
    public void waybillsTabOpensAWaybill() throws Exception {
        server.answer("/m/order/ftWaybill/toOrderList.page", "{\"myUserId\":\"u1\",\"pageInfo\":{\"pages\":1,\"list\":[{\"id\":88,"
                + "\"hostUserId\":\"u1\",\"rendUserName\":\"顺达物流\",\"rendCell\":\"13700000000\",\"waybillStatus\":\"1\","
                + "\"orderSource\":1,\"startArea\":\"北京-北京市-朝阳区\",\"endArea\":\"江苏省-苏州市-姑苏区\",\"gmtCreate\":" + MAR5
                + ",\"totalAmount\":3000.0,\"details\":[{\"goodsName\":\"钢材\",\"goodsType\":\"PW\",\"goodsWeight\":12.5}]},"
                + "{\"id\":89,\"hostUserId\":\"u1\",\"rendUserName\":\"安通快运\",\"waybillStatus\":\"99\",\"orderSource\":1,"
                + "\"startArea\":\"北京-北京市-朝阳区\",\"endArea\":\"天津-天津市-和平区\",\"gmtCreate\":" + MAR5
                + ",\"totalAmount\":800.0,\"details\":[{\"goodsName\":\"木材\",\"goodsType\":\"PW\",\"goodsWeight\":5}]}]}}");
        server.answer("/m/order/ftWaybill/toOrderView.page", "{\"waybillNumber\":\"YD20240305001\",\"orderSource\":\"1\","
                + "\"orderSubmitTime\":" + MAR5 + ",\"hostUserName\":\"张三\",\"rendUserName\":\"顺达物流\","
                + "\"startArea\":\"北京-北京市-朝阳区\",\"endArea\":\"江苏省-苏州市-姑苏区\",\"gmtModified\":" + MAR6 + ","
                + "\"details\":[{\"goodsName\":\"钢材\",\"goodsType\":\"PW\",\"goodsWeight\":12.5}],"
                + "\"goodsValue\":\"50\",\"freightCost\":\"3000\",\"memo\":\"轻放\"}");
        // a tall screen, so the list lays out both waybills
        RuntimeEnvironment.setQualifiers("+h2000dp");
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(3).select();
        final View[] order = new View[2];
        waitFor(() -> {
            for (RecyclerView list : recyclers(deal.getWindow().getDecorView(), R.id.order_recyclerview)) {
                if (list.isShown() && row(list, "钢材") != null) {
                    order[0] = row(list, "钢材");
                    order[1] = row(list, "木材");
                }
            }
            return order[0] != null && order[1] != null;
        });
        assertEquals("进行中", ((TextView) order[0].findViewById(R.id.order_state)).getText().toString());
        // an open waybill may be cancelled, copied and paid; a closed one shows none of its buttons
        assertTrue(texts(order[0]).containsAll(Arrays.asList("取消", "复制", "支付")));
        assertEquals("运单已关闭", ((TextView) order[1].findViewById(R.id.order_state)).getText().toString());
        assertTrue(Collections.disjoint(texts(order[1]), Arrays.asList("取消", "复制", "支付")));
        assertEquals("顺达物流", ((TextView) order[0].findViewById(R.id.order_type_name)).getText().toString());
        assertEquals("北京市", ((TextView) order[0].findViewById(R.id.order_start_area)).getText().toString());
        // the 全部 and 进行中 tabs each ask for their first page; which arrives first is chance
        assertTrue(server.forms("/m/order/ftWaybill/toOrderList.page").contains(form("waybillStatusType_ARR", "", "pageNum", "1")));
        order[0].findViewById(R.id.order_layout).performClick();
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        final TextView number = detail.findViewById(R.id.order_detail_id_num);
        waitFor(() -> "YD20240305001".equals(number.getText().toString()));
        assertEquals(form("id", "88"), server.forms("/m/order/ftWaybill/toOrderView.page").get(0));
        assertEquals("专线", ((TextView) detail.findViewById(R.id.order_detail_type)).getText().toString());
        assertEquals("钢材", ((TextView) detail.findViewById(R.id.order_detail_goods_name)).getText().toString());
        assertEquals("12.5", ((TextView) detail.findViewById(R.id.order_detail_goods_weight)).getText().toString());
        assertEquals("吨", ((TextView) detail.findViewById(R.id.order_detail_goods_unit)).getText().toString());
        assertEquals("3000", ((TextView) detail.findViewById(R.id.order_detail_trans_price)).getText().toString());
    }

    private static List<RecyclerView> recyclers(View view, int id) {
        List<RecyclerView> out = new java.util.ArrayList<>();
        if (view.getId() == id && view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(recyclers(((android.view.ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    private static String lines(String... items) {
        return "{\"pageInfo\":{\"pages\":1,\"list\":[" + String.join(",", items) + "]}}";
    }

    private static String line(int id, String from, String to, String company) {
        return "{\"id\":" + id + ",\"strCityName\":\"" + from + "\",\"endCityName\":\"" + to + "\",\"companyName\":\""
                + company + "\",\"serverName\":\"公路运输\",\"reachMode\":\"D\",\"songhuoPrice\":2.5,\"waybillCount\":12,"
                + "\"favoritesId\":0}";
    }

    private static Map<String, String> form(String... keyValues) {
        Map<String, String> form = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.put(keyValues[i], keyValues[i + 1]);
        }
        return form;
    }
}

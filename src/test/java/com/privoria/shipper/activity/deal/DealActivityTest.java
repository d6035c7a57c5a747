/*
 * Drives the deal screen under Robolectric against TestServer's local server. Each test queues
 * answers for the app's paths, opens DealActivity with no extras, selects a tab and acts on views.
 * It then checks both what the screen shows and the decoded form fields each request carried. Rows
 * appear only after network replies, so every assertion on a list follows TestServer.waitFor or
 * settle, which run the main looper while the replies arrive. Detail screens are built from the
 * Intent that a row click started, so they are checked with exactly the extras the list passed.
 */
package com.privoria.shipper.activity.deal;

import static com.privoria.shipper.TestServer.row;
import static com.privoria.shipper.TestServer.settle;
import static com.privoria.shipper.TestServer.texts;
import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The deal screen's lists (lines, cars, supplies, waybills) against a local server, and the detail
 * screens their rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class DealActivityTest {
    // noon UTC, so the shown day is the same in any time zone within twelve hours
    private static final long MAR5 = 1709640000000L;
    /**
     * Exactly one day after MAR5 (86,400,000 ms later). It serves as a shipment or modified time
     * where a second distinct time is needed.
     */
    private static final long MAR6 = 1709726400000L;

    /**
     * A fresh server per test: its answers and recorded requests never carry over into the next
     * test.
     */
    @Rule
    public final TestServer server = new TestServer();

    /**
     * setup() runs the activity through create, start and resume. Answers set before this call are
     * therefore what the screen's first list loads receive.
     */
    private static DealActivity openDeal() {
        // as the home screen opens it: no extras
        return Robolectric.buildActivity(DealActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DealActivity.class)).setup().get();
    }

    /**
     * The first answer fills the opening load, and the second answers every later search, because
     * TestServer repeats its last answer once the others are used.
     */
    @Test
    public void linesAreListedSearchedByCompanyAndOpened() throws Exception {
        server.answer("/m/search/searchLine/searchGserver.page",
                lines(line(7, "北京市", "上海市", "顺达物流"), line(8, "北京市", "南京市", "安通快运")),
                lines(line(9, "苏州市", "杭州市", "顺达物流苏州分公司")));
        DealActivity deal = openDeal();
        // Rows arrive only after the reply is parsed on the main looper, so the test waits for a
        // known company name instead of counting right away.
        final RecyclerView list = deal.findViewById(R.id.all_line_recycler_view);
        waitFor(() -> row(list, "顺达物流") != null);
        // The answer says one page only, so the adapter holds just the two rows, with no load-more
        // footer.
        assertEquals(2, list.getAdapter().getItemCount());
        // The row shows reachMode D as 直达, then waybillCount 12 and songhuoPrice 2.5, in layout
        // order after the two buttons and the two cities.
        assertEquals(Arrays.asList("收藏", "新建运单", "北京市", "上海市", "直达", "顺达物流", "12", "2.5"), texts(row(list, "顺达物流")));
        // The opening load sends an empty weight as count 0.0 and asks for page 1.
        assertEquals(form("count", "0.0", "pageNum", "1"), server.forms("/m/search/searchLine/searchGserver.page").get(0));

        // the search panel of all lines: a search needs a company, or start, end and weight
        deal.findViewById(R.id.search_layout).performClick();
        // The whole-line tab is the one shown at start, so the search button opens its panel, not
        // the collected tab's panel.
        assertEquals(View.VISIBLE, deal.findViewById(R.id.all_line_search_view).getVisibility());
        assertEquals(View.GONE, deal.findViewById(R.id.line_search_view).getVisibility());
        deal.findViewById(R.id.all_line_search_button).performClick();
        // With every field empty, the search is refused with a toast. The wait for a second
        // request below shows this click sent nothing.
        assertEquals("请输入起运地、到货地、重量后再进行查询，或者请输入公司名进行查询", ShadowToast.getTextOfLatestToast());

        ((EditText) deal.findViewById(R.id.all_line_company)).setText("顺达物流");
        ((EditText) deal.findViewById(R.id.all_line_goods_weight)).setText("5");
        deal.findViewById(R.id.all_line_search_button).performClick();
        waitFor(() -> server.forms("/m/search/searchLine/searchGserver.page").size() == 2);
        // The weight typed as 5 is sent as a decimal string.
        assertEquals("5.0", server.forms("/m/search/searchLine/searchGserver.page").get(1).get("count"));
        // the weight emptied again: the search no longer carries it
        ((EditText) deal.findViewById(R.id.all_line_goods_weight)).setText("");
        deal.findViewById(R.id.all_line_search_button).performClick();
        // This is the third request: the company-only search.
        waitFor(() -> server.forms("/m/search/searchLine/searchGserver.page").size() == 3);
        waitFor(() -> row(list, "顺达物流苏州分公司") != null);
        // The result replaces the list rather than adding to it: one row, where there were two.
        assertEquals(1, list.getAdapter().getItemCount());
        List<Map<String, String>> forms = server.forms("/m/search/searchLine/searchGserver.page");
        // A company-only search still sends every area field, each empty, and the weight falls
        // back to 0.0.
        assertEquals(form("strProvince", "", "strCity", "", "strCounty", "", "endProvince", "", "endCity", "", "endCounty", "",
                "count", "0.0", "companyNameLike_L", "顺达物流", "pageNum", "1"), forms.get(2));

        row(list, "顺达物流苏州分公司").performClick();
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertEquals(LineDetailActivity.class.getName(), next.getComponent().getClassName());
        // The numeric id 9 from the answer reaches the detail screen as the string extra lineId.
        assertEquals("9", next.getStringExtra("lineId"));
    }

    /**
     * Collecting or uncollecting a line, from either tab, must reload both line lists from page 1.
     * It must not append to the list the user had scrolled.
     */
    @Test
    public void aCollectOrUncollectReloadsTheLineListsFromTheirFirstPage() throws Exception {
        String all = "/m/search/searchLine/searchGserver.page";
        String collected = "/m/favorites/favoritesLink/favoritesLoadtransList.page";
        // Eight rows together with pages 2 give the list a second page to load when scrolled to
        // its end.
        String[] firstPage = new String[8];
        for (int i = 0; i < 8; i++) {
            firstPage[i] = line(10 + i, "北京市", "上海市", "物流" + i);
        }
        server.answer(all, page(2, firstPage), page(2, line(20, "北京市", "南京市", "第二页物流")));
        // A nonzero favoritesId marks the row as already collected, with record 77. The test later
        // uncollects this row by that id.
        server.answer(collected, page(1, line(30, "苏州市", "杭州市", "收藏物流").replace("\"favoritesId\":0", "\"favoritesId\":77")));
        DealActivity deal = openDeal();
        final RecyclerView allList = deal.findViewById(R.id.all_line_recycler_view);
        final RecyclerView collectedList = deal.findViewById(R.id.line_recycler_view);
        // Both lists load when the screen opens, so the test waits for the whole-line rows and the
        // one collected row together.
        waitFor(() -> row(allList, "物流0") != null && collectedList.getAdapter().getItemCount() == 1);
        // the user scrolls the whole list to its end: page 2 comes
        scrollToEnd(allList);
        waitFor(() -> server.forms(all).size() == 2);
        // The request sent by scrolling asks for page 2.
        assertEquals("2", server.forms(all).get(1).get("pageNum"));

        // collecting a line reloads both lists as a refresh: nothing is appended again, and the
        // row holds its new favourite record
        waitFor(() -> row(allList, "第二页物流") != null);
        server.answer(all, page(2, line(20, "北京市", "南京市", "第二页物流").replace("\"favoritesId\":0", "\"favoritesId\":78")));
        // The row still carries favoritesId 0 here, so this click adds a favourite rather than
        // removing one.
        row(allList, "第二页物流").findViewById(R.id.favorite_layout).performClick();
        // Each list has now been asked again: the collected list twice in all, and the whole list
        // three times.
        waitFor(() -> server.forms(collected).size() == 2 && server.forms(all).size() == 3);
        // Lets the reloaded rows replace the old ones before they are counted.
        settle();
        assertEquals(form("lineId", "20"), server.form("/m/favorites/favoritesLink/dofavoritesLoadtransAdd.page"));
        assertEquals("1", server.forms(collected).get(1).get("pageNum"));
        assertEquals("1", server.forms(all).get(2).get("pageNum"));
        // Still one row, because the collected path keeps repeating its single-row answer.
        assertEquals(1, collectedList.getAdapter().getItemCount());
        // uncollecting it in the whole list removes that record
        row(allList, "第二页物流").findViewById(R.id.favorite_layout).performClick();
        // A whole-line request count of 4 proves the uncollect also reloaded the list.
        waitFor(() -> server.forms(all).size() == 4 && server.forms(collected).size() == 3);
        // The delete sends record 78, which only the reload could have put into the row. This
        // proves the row was rebound from the reload.
        assertEquals(form("id", "78"), server.form("/m/favorites/favoritesLink/dofavoritesDel.page"));

        // uncollecting on the collected tab reloads both lists from page 1
        server.answer(all, page(2, firstPage));
        // Switches to the collected tab. The collected row keeps its record 77 from the opening
        // load.
        deal.findViewById(R.id.right_radio_button).performClick();
        waitFor(() -> row(collectedList, "收藏物流") != null);
        row(collectedList, "收藏物流").findViewById(R.id.favorite_layout).performClick();
        waitFor(() -> server.forms(all).size() == 5 && server.forms(collected).size() == 4);
        settle();
        assertEquals(form("id", "77"), server.form("/m/favorites/favoritesLink/dofavoritesDel.page"));
        // The fifth whole-line request (index 4) again starts from page 1.
        assertEquals("1", server.forms(all).get(4).get("pageNum"));
        // eight rows and the load-more footer
        assertEquals(9, allList.getAdapter().getItemCount());
        // After four loads of the collected path, the collected list still shows its one row.
        assertEquals(1, collectedList.getAdapter().getItemCount());
    }

    /**
     * The search row's id c5 must key both detail requests. The car record's own id 501 must
     * instead reach the licence screen.
     */
    @Test
    public void carsTabOpensACarWithItsLinesAndOwner() throws Exception {
        server.answer("/m/search/searchCar/searchCarAlone.page", "{\"pageInfo\":{\"pages\":1,\"list\":[{\"id\":\"c5\","
                + "\"carNum\":\"京A12345\",\"strCityName\":\"北京市\",\"endCityName\":\"上海市\",\"carLength\":9.6,"
                + "\"actualLoad\":\"20\",\"lineType\":1,\"waybillCount\":4,\"referencePrice\":3500.0}]}}");
        // The detail answer holds the car together with the person shown in the owner popup.
        server.answer("/m/carTransportLine/carLine/carLineOfften.page", "{\"car\":{\"id\":\"501\",\"carNumber\":\"京A12345\","
                + "\"carLength\":9.6,\"gmtCreate\":" + MAR5 + ",\"actualLoad\":\"20\",\"ownerCellNumber\":\"13800000000\"},"
                + "\"gPerson\":{\"personName\":\"李四\",\"idNumber\":\"110101199001011234\",\"cellNumber\":\"13800000000\"}}");
        // A lineType of 1 is listed on the detail screen's first tab and a lineType of 2 on its
        // right tab. Each answer holds one of each.
        server.answer("/m/carTransportLine/carLine/carLineOfftenList.page", "["
                + "{\"lineType\":1,\"strProvinceName\":\"北京\",\"strCityName\":\"北京市\",\"strCountyName\":\"\","
                + "\"endProvinceName\":\"上海\",\"endCityName\":\"上海市\",\"endCountyName\":\"\",\"referencePrice\":3500},"
                + "{\"lineType\":2,\"strProvinceName\":\"北京\",\"strCityName\":\"北京市\",\"strCountyName\":\"\","
                + "\"endProvinceName\":\"天津\",\"endCityName\":\"天津市\",\"endCountyName\":\"\",\"referencePrice\":800}]");
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(1).select();
        // Gives the car fragment time to be created and to send its first load after the tab
        // switch.
        settle();
        final RecyclerView list = deal.findViewById(R.id.all_car_recycler_view);
        waitFor(() -> row(list, "京A12345") != null);
        // The click goes to car_layout inside the row, the view that carries the listener, not to
        // the row itself.
        row(list, "京A12345").findViewById(R.id.car_layout).performClick();
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail screen is built from the started Intent, so it sees exactly the extras the
        // list row put there.
        Activity car = Robolectric.buildActivity(CarDetailActivity.class, next).setup().get();
        final TextView license = car.findViewById(R.id.detail_car_license);
        final ListView lines = car.findViewById(R.id.car_listview);
        // Both detail requests must have answered: the car fields and the list of lines.
        waitFor(() -> "京A12345".equals(license.getText().toString()) && lines.getAdapter().getCount() == 1);
        assertEquals("9.6", ((TextView) car.findViewById(R.id.detail_car_length)).getText().toString());
        // gmtCreate is shown as a day without time. Because MAR5 is noon UTC, that day is the same
        // in every zone within twelve hours.
        assertEquals("2024-03-05", ((TextView) car.findViewById(R.id.detail_car_time)).getText().toString());
        assertEquals("20", ((TextView) car.findViewById(R.id.detail_car_weight)).getText().toString());
        // Province and city are joined with no separator, the empty county adds nothing, and the
        // price 3500 is shown as 3500.0.
        assertEquals(Arrays.asList("北京北京市", "上海上海市", "3500.0"), texts(lines.getAdapter().getView(0, null, lines)));
        assertEquals(form("carLineId", "c5"), server.forms("/m/carTransportLine/carLine/carLineOfften.page").get(0));
        // Both detail paths are asked with the list row's id, not the car's own id.
        assertEquals(form("carLineId", "c5"), server.forms("/m/carTransportLine/carLine/carLineOfftenList.page").get(0));

        // the booked lines tab
        car.findViewById(R.id.right_radio_button).performClick();
        assertEquals(1, lines.getAdapter().getCount());
        // Index 1 of the row texts is the end area, which belongs to the lineType 2 line.
        assertEquals("天津天津市", texts(lines.getAdapter().getView(0, null, lines)).get(1));

        // the owner and the way to the licence
        car.findViewById(R.id.car_license_layout).performClick();
        // Robolectric records the latest popup on the application, so the owner popup is read from
        // there.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("李四", ((TextView) pop.getContentView().findViewById(R.id.car_person_name)).getText().toString());
        assertEquals("13800000000", ((TextView) pop.getContentView().findViewById(R.id.car_person_phone)).getText().toString());
        pop.getContentView().findViewById(R.id.go_to_car_license).performClick();
        next = shadowOf(car).getNextStartedActivity();
        assertEquals(CarLicenseActivity.class.getName(), next.getComponent().getClassName());
        // The licence screen gets the car record's id, which only the detail answer carries.
        assertEquals("501", next.getStringExtra("carId"));
    }

    /**
     * Picking a narrower area and then a wider one must leave no trace of the narrower one. Reset
     * must clear the collect type and search again by itself.
     */
    @Test
    public void collectedCarSearchKeepsNoEarlierAreaAndItsResetClearsTheCollectType() throws Exception {
        String path = "/m/favorites/favoritesLink/favoritesCarLineList.page";
        // No answers are set, so every path gets the empty envelope and the lists stay empty. Only
        // the requests matter here.
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(1).select();
        settle();
        // Several fragments share view ids such as right_radio_button, so lookups go through
        // CarFragment's own view.
        View cars = fragmentView(deal, com.privoria.shipper.fragment.deal.CarFragment.class);
        cars.findViewById(R.id.right_radio_button).performClick();
        cars.findViewById(R.id.search_layout).performClick();
        // The search panel belongs to the activity's layout, so it is found there, not inside the
        // fragment.
        View panel = deal.findViewById(R.id.car_search_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // a city, then only its province, as the start; a county, then only its city, as the end
        panel.findViewById(R.id.car_start_area).performClick();
        DealFormsTest.pickArea("江苏省", "苏州市", "不限");
        panel.findViewById(R.id.car_start_area).performClick();
        // Picking city then province-only: the start label keeps only the province.
        DealFormsTest.pickArea("江苏省", "不限", "不限");
        assertEquals("江苏省", ((TextView) panel.findViewById(R.id.car_start_area)).getText().toString());
        panel.findViewById(R.id.car_end_area).performClick();
        DealFormsTest.pickArea("北京", "北京市", "朝阳区");
        panel.findViewById(R.id.car_end_area).performClick();
        // Picking a county then the city: the later pick must drop the county.
        DealFormsTest.pickArea("北京", "北京市", "不限");
        panel.findViewById(R.id.car_collect_type_layout).performClick();
        DealFormsTest.pickFromPopup("收藏车");
        // Earlier loads of this path are counted first, so the checks below index from this point.
        int before = server.forms(path).size();
        panel.findViewById(R.id.car_search_button).performClick();
        waitFor(() -> server.forms(path).size() == before + 1);
        // Only strProvince is set for the start, and only endProvince and endCity for the end. The
        // county fields and strCity go out empty, and the collect type 收藏车 is sent as
        // favoritesCarType 2.
        assertEquals(form("strProvince", "32000", "strCity", "", "strCounty", "", "endProvince", "11000", "endCity", "110000100",
                "endCounty", "", "carNumber", "", "favoritesCarType", "2", "pageNum", "1"), server.forms(path).get(before));

        panel.findViewById(R.id.car_reset_button).performClick();
        // Reset sends its own request without a click on the search button.
        waitFor(() -> server.forms(path).size() == before + 2);
        assertEquals("", ((TextView) panel.findViewById(R.id.car_collect_type)).getText().toString());
        // After reset, favoritesCarType is missing from the form altogether. An empty value would
        // not match this map.
        assertEquals(form("strProvince", "", "strCity", "", "strCounty", "", "endProvince", "", "endCity", "",
                "endCounty", "", "carNumber", "", "pageNum", "1"), server.forms(path).get(before + 1));
    }

    /**
     * This is the car-tab version of the line test above. A collect or uncollect after a load-more
     * must reload both car lists from page 1.
     */
    @Test
    public void aCollectOrUncollectAfterALoadMoreReloadsTheCarListsFromTheirFirstPage() throws Exception {
        String all = "/m/search/searchCar/searchCarAlone.page";
        String collected = "/m/favorites/favoritesLink/favoritesCarLineList.page";
        String[] firstPage = new String[8];
        for (int i = 0; i < 8; i++) {
            firstPage[i] = car("c" + i, "京A1000" + i);
        }
        // The first answer is page 1 of 2, with eight cars. The second answer is the page-2 car
        // the scroll should bring.
        server.answer(all, page(2, firstPage), page(2, car("c9", "苏E99999")));
        // The car JSON has a single closing brace, so replace inserts favoritesId 88 just before
        // the object ends.
        server.answer(collected, page(1, car("f1", "沪B12345").replace("}", ",\"favoritesId\":88}")));
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(1).select();
        settle();
        final RecyclerView allList = deal.findViewById(R.id.all_car_recycler_view);
        final RecyclerView collectedList = deal.findViewById(R.id.car_recycler_view);
        waitFor(() -> row(allList, "京A10000") != null && collectedList.getAdapter().getItemCount() == 1);
        scrollToEnd(allList);
        // The second request came from the scroll, and its car is now shown.
        waitFor(() -> server.forms(all).size() == 2 && row(allList, "苏E99999") != null);
        assertEquals("2", server.forms(all).get(1).get("pageNum"));

        // collecting reloads both lists from page 1, and the row holds its new favourite record
        server.answer(all, page(2, car("c9", "苏E99999").replace("}", ",\"favoritesId\":89}")));
        // The row came from the page-2 answer without a favoritesId, so this click adds. The
        // reload then brings record 89.
        row(allList, "苏E99999").findViewById(R.id.favorite_layout).performClick();
        waitFor(() -> server.forms(collected).size() == 2 && server.forms(all).size() == 3);
        settle();
        // The add request carries the search row's id c9 as carLineId.
        assertEquals("c9", server.form("/m/favorites/favoritesLink/dofavoritesCarLineAdd.page").get("carLineId"));
        assertEquals("1", server.forms(collected).get(1).get("pageNum"));
        assertEquals("1", server.forms(all).get(2).get("pageNum"));
        assertEquals(1, collectedList.getAdapter().getItemCount());
        row(allList, "苏E99999").findViewById(R.id.favorite_layout).performClick();
        waitFor(() -> server.forms(all).size() == 4 && server.forms(collected).size() == 3);
        // Removing a favourite sends record 89, which only the reload after collecting put into
        // the row.
        assertEquals("89", server.form("/m/favorites/favoritesLink/dofavoritesDel.page").get("id"));

        // uncollecting on the collected tab reloads both lists from page 1
        server.answer(all, page(2, firstPage));
        // Both lists' tab buttons share an id, so the lookup goes through CarFragment's view to
        // reach the car tab's button.
        fragmentView(deal, com.privoria.shipper.fragment.deal.CarFragment.class).findViewById(R.id.right_radio_button).performClick();
        waitFor(() -> row(collectedList, "沪B12345") != null);
        row(collectedList, "沪B12345").findViewById(R.id.favorite_layout).performClick();
        waitFor(() -> server.forms(all).size() == 5 && server.forms(collected).size() == 4);
        settle();
        // Removing a favourite from the collected tab sends that row's record, 88.
        assertEquals("88", server.form("/m/favorites/favoritesLink/dofavoritesDel.page").get("id"));
        assertEquals("1", server.forms(all).get(4).get("pageNum"));
        // Both car lists restart at page 1: the fifth whole-car request and the fourth collected
        // request.
        assertEquals("1", server.forms(collected).get(3).get("pageNum"));
        // eight rows and the load-more footer
        assertEquals(9, allList.getAdapter().getItemCount());
    }

    /**
     * A supply row shows the city of its start area and a readable goods type. Its detail and map
     * screens get the id and the split-up areas.
     */
    @Test
    public void suppliesTabOpensASupply() throws Exception {
        // The supply list's data holds pages and list directly, with no pageInfo wrapper, unlike
        // the line and car answers.
        server.answer("/m/order/ftFreight/freight_list.page", "{\"pages\":1,\"list\":[{\"id\":66,\"gmtCreate\":" + MAR5
                + ",\"shipmentTime\":" + MAR6 + ",\"currentUserName\":\"苏州化工\",\"goodsName\":\"化肥\",\"goodsType\":\"LF\","
                + "\"goodsVolume\":30.5,\"strArea\":\"江苏省-苏州市-姑苏区\",\"endArea\":\"浙江省-杭州市-西湖区\"}]}");
        server.answer("/m/order/ftFreight/freight_detail.page", "{\"goodsName\":\"化肥\",\"goodsType\":\"LF\",\"goodsVolume\":30.5,"
                + "\"shipmentTime\":" + MAR6 + ",\"strArea\":\"江苏省-苏州市-姑苏区\",\"endArea\":\"浙江省-杭州市-西湖区\","
                + "\"goodsPerson\":\"王五\",\"goodsPhone\":\"13900000000\",\"goodsDesc\":\"需要厢式车\","
                + "\"parentUserName\":\"苏州化工\",\"workAddress\":\"苏州市姑苏区人民路1号\"}");
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(2).select();
        // Lets the supply fragment be created and send its first load after the tab switch.
        settle();
        final RecyclerView list = deal.findViewById(R.id.supply_recycler_view);
        waitFor(() -> row(list, "化肥") != null);
        View supply = row(list, "化肥");
        // The start area is split on "-", and the row shows its second part, the city.
        assertEquals("苏州市", ((TextView) supply.findViewById(R.id.supply_start_area)).getText().toString());
        // The goods type code LF is shown as 泡货.
        assertEquals("泡货", ((TextView) supply.findViewById(R.id.supply_goods_type)).getText().toString());
        // With no filter chosen, the first request sends every filter field empty, with pageNum
        // first.
        assertEquals(form("pageNum", "1", "strProvince", "", "strCity", "", "strCounty", "", "endProvince", "", "endCity", "",
                "endCounty", "", "goodsType", "", "shipmentTimeBeginStr", ""), server.forms("/m/order/ftFreight/freight_list.page").get(0));
        supply.findViewById(R.id.supply_layout).performClick();
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertEquals(SupplyDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(SupplyDetailActivity.class, next).setup().get();
        final TextView name = detail.findViewById(R.id.supply_detail_goods_name);
        waitFor(() -> "化肥".equals(name.getText().toString()));
        // The numeric list id 66 is sent to the detail path as the string id.
        assertEquals(form("id", "66"), server.forms("/m/order/ftFreight/freight_detail.page").get(0));
        assertEquals("泡货", ((TextView) detail.findViewById(R.id.supply_detail_goods_type)).getText().toString());
        assertEquals("30.5", ((TextView) detail.findViewById(R.id.supply_detail_goods_weight)).getText().toString());
        // The unit shown for this goods type is 方, next to the volume 30.5.
        assertEquals("方", ((TextView) detail.findViewById(R.id.supply_detail_goods_unit)).getText().toString());
        // The detail shows date and time in the device's zone, so the expected text is formatted
        // with that zone rather than written as a fixed string.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(MAR6)),
                ((TextView) detail.findViewById(R.id.supply_detail_time)).getText().toString());
        assertEquals("王五", ((TextView) detail.findViewById(R.id.supply_detail_contact_person)).getText().toString());
        assertEquals("13900000000", ((TextView) detail.findViewById(R.id.supply_detail_phone)).getText().toString());

        detail.findViewById(R.id.supply_detail_go_to_map).performClick();
        next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapServiceActivity.class.getName(), next.getComponent().getClassName());
        // The map screen gets the city and county parts of each area. The county parts go under
        // the startCountry and endCountry extras.
        assertEquals("苏州市", next.getStringExtra("startCity"));
        assertEquals("姑苏区", next.getStringExtra("startCountry"));
        assertEquals("杭州市", next.getStringExtra("endCity"));
        assertEquals("西湖区", next.getStringExtra("endCountry"));
    }

    /**
     * A later area pick must clear the levels below it in the request. Deleting a wanted route
     * found on page 2 must reload that list from page 1.
     */
    @Test
    public void supplyAreaPicksKeepNoOtherLevelAndADeleteReloadsTheWantedRoutesFromPageOne() throws Exception {
        String all = "/m/order/ftFreight/freight_list.page";
        String mine = "/m/order/freightCustomize/freight_customize_list.page";
        StringBuilder firstPage = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            firstPage.append(i == 0 ? "" : ",").append(route(i, "起点" + i));
        }
        // The wanted-route path answers in turn: page 1 with fifteen routes, then page 2 with
        // route 99, then page 1 without route 0. The substring starts two characters past the
        // first "},{", right at the opening brace of route 1.
        server.answer(mine, "{\"pages\":2,\"list\":[" + firstPage + "]}", "{\"pages\":2,\"list\":[" + route(99, "第二页起点") + "]}",
                "{\"pages\":2,\"list\":[" + firstPage.substring(firstPage.indexOf("},{") + 2) + "]}");
        // The supply list is kept empty, because only its request forms matter here.
        server.answer(all, "{\"pages\":1,\"list\":[]}");
        // The answer is given as a whole body so that it carries the message shown after the
        // delete.
        server.answerBody("/m/order/freightCustomize/freight_customize_delete.page",
                "{\"code\":200,\"status\":true,\"message\":\"删除成功\",\"data\":null}");
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(2).select();
        settle();
        // The supply fragment's view is searched so that its own filter and tab views are found.
        View supplies = fragmentView(deal, com.privoria.shipper.fragment.deal.SupplyFragment.class);
        // a county, then only its province, as the start; a county, then only its city, as the end
        pickSupplyArea(supplies, R.id.supply_search_line1, "北京", "北京市", "朝阳区");
        // Picking the province alone as start, after a county, must empty strCity and strCounty.
        pickSupplyArea(supplies, R.id.supply_search_line1, "北京", "不限", "不限");
        pickSupplyArea(supplies, R.id.supply_search_line2, "北京", "北京市", "朝阳区");
        // Picking the city alone as end, after a county, must empty endCounty.
        pickSupplyArea(supplies, R.id.supply_search_line2, "北京", "北京市", "不限");
        List<Map<String, String>> forms = server.forms(all);
        // The last request carries only strProvince for the start and only endCity for the end.
        // Even endProvince goes out empty.
        assertEquals(form("pageNum", "1", "strProvince", "11000", "strCity", "", "strCounty", "", "endProvince", "",
                "endCity", "110000100", "endCounty", "", "goodsType", "", "shipmentTimeBeginStr", ""), forms.get(forms.size() - 1));
        // The end label shows just the picked city.
        assertEquals("北京市", ((TextView) supplies.findViewById(R.id.supply_search_end)).getText().toString());

        // the wanted routes: the user scrolls to page 2, then deletes a route
        supplies.findViewById(R.id.left_radio_button).performClick();
        final RecyclerView list = supplies.findViewById(R.id.my_supply_recycler_view);
        waitFor(() -> row(list, "起点0") != null);
        // The first answer said pages 2, so scrolling to the end asks for the second page.
        scrollToEnd(list);
        waitFor(() -> row(list, "第二页起点") != null);
        // The request made by the scroll asks for page 2.
        assertEquals("2", server.forms(mine).get(1).get("pageNum"));
        // The route from page 2 is deleted, so the test can check that the reload does not keep
        // the page the user had reached.
        row(list, "第二页起点").findViewById(R.id.my_supply_delete_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirm, the wanted-route list is asked a third time.
        waitFor(() -> server.forms(mine).size() == 3);
        // Lets the third answer replace the rows before they are counted.
        settle();
        assertEquals(form("id", "99"), server.form("/m/order/freightCustomize/freight_customize_delete.page"));
        // The reload asks for page 1, not the page 2 the scroll had reached.
        assertEquals("1", server.forms(mine).get(2).get("pageNum"));
        // the fourteen routes left and the load-more footer
        assertEquals(15, list.getAdapter().getItemCount());
        // Route 0 is gone because the third answer leaves it out. Appending to the old rows would
        // have kept it.
        assertEquals(null, row(list, "起点0"));
    }

    /**
     * Waybill rows show their status and offer buttons only while open. The statistics popup and
     * the detail screen are filled from their own paths.
     */
    @Test
    public void waybillsTabOpensAWaybill() throws Exception {
        // hostUserId equals myUserId in both waybills. Waybill 88 has status 1 and waybill 89 has
        // status 99.
        server.answer("/m/order/ftWaybill/toOrderList.page", "{\"myUserId\":\"u1\",\"pageInfo\":{\"pages\":1,\"list\":[{\"id\":88,"
                + "\"hostUserId\":\"u1\",\"rendUserName\":\"顺达物流\",\"rendCell\":\"13700000000\",\"waybillStatus\":\"1\","
                + "\"orderSource\":1,\"startArea\":\"北京-北京市-朝阳区\",\"endArea\":\"江苏省-苏州市-姑苏区\",\"gmtCreate\":" + MAR5
                + ",\"totalAmount\":3000.0,\"details\":[{\"goodsName\":\"钢材\",\"goodsType\":\"PW\",\"goodsWeight\":12.5}]},"
                + "{\"id\":89,\"hostUserId\":\"u1\",\"rendUserName\":\"安通快运\",\"waybillStatus\":\"99\",\"orderSource\":1,"
                + "\"startArea\":\"北京-北京市-朝阳区\",\"endArea\":\"天津-天津市-和平区\",\"gmtCreate\":" + MAR5
                + ",\"totalAmount\":800.0,\"details\":[{\"goodsName\":\"木材\",\"goodsType\":\"PW\",\"goodsWeight\":5}]}]}}");
        // The statistics answer is a bare body with status and data only, so it skips the envelope
        // helper.
        server.answerBody("/m/order/ftWaybill/doBussinessDataQuery.page", "{\"status\":true,\"data\":{\"orderAllMoney\":12000.5,"
                + "\"orderAllCount\":7,\"orderFinishMoney\":9000.0,\"orderUnfinishMoney\":3000.5}}");
        // The detail answer uses string forms of orderSource and freightCost. The freight cost is
        // shown exactly as sent.
        server.answer("/m/order/ftWaybill/toOrderView.page", "{\"waybillNumber\":\"YD20240305001\",\"orderSource\":\"1\","
                + "\"orderSubmitTime\":" + MAR5 + ",\"hostUserName\":\"张三\",\"rendUserName\":\"顺达物流\","
                + "\"startArea\":\"北京-北京市-朝阳区\",\"endArea\":\"江苏省-苏州市-姑苏区\",\"gmtModified\":" + MAR6 + ","
                + "\"transportStartDate\":" + MAR5 + ","
                + "\"details\":[{\"goodsName\":\"钢材\",\"goodsType\":\"PW\",\"goodsWeight\":12.5}],"
                + "\"goodsValue\":\"50\",\"freightCost\":\"3000\",\"memo\":\"轻放\"}");
        // a tall screen, so the list lays out both waybills
        RuntimeEnvironment.setQualifiers("+h2000dp");
        // The taller screen set just above applies to the activity built here.
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(3).select();
        // An array, because the lambda below can only assign into an effectively final holder.
        final View[] order = new View[2];
        waitFor(() -> {
            // Every status tab has its own list with this id. Only the list on screen holding the
            // waybill rows is taken.
            for (RecyclerView list : recyclers(deal.getWindow().getDecorView(), R.id.order_recyclerview)) {
                if (list.isShown() && row(list, "钢材") != null) {
                    order[0] = row(list, "钢材");
                    order[1] = row(list, "木材");
                }
            }
            return order[0] != null && order[1] != null;
        });
        // Status 1 is shown as 进行中.
        assertEquals("进行中", ((TextView) order[0].findViewById(R.id.order_state)).getText().toString());
        // an open waybill may be cancelled, copied and paid; a closed one shows none of its buttons
        assertTrue(texts(order[0]).containsAll(Arrays.asList("取消", "复制", "支付")));
        // Status 99 is shown as 运单已关闭.
        assertEquals("运单已关闭", ((TextView) order[1].findViewById(R.id.order_state)).getText().toString());
        assertTrue(Collections.disjoint(texts(order[1]), Arrays.asList("取消", "复制", "支付")));
        assertEquals("顺达物流", ((TextView) order[0].findViewById(R.id.order_type_name)).getText().toString());
        // Like the supply rows, the start area shows only its city part.
        assertEquals("北京市", ((TextView) order[0].findViewById(R.id.order_start_area)).getText().toString());
        // the 全部 and 进行中 tabs each ask for their first page; which arrives first is chance
        assertTrue(server.forms("/m/order/ftWaybill/toOrderList.page").contains(form("waybillStatusType_ARR", "", "pageNum", "1")));
        // a tap on the title shows the waybill statistics
        fragmentView(deal, com.privoria.shipper.fragment.deal.OrderFragment.class).findViewById(R.id.title_layout).performClick();
        // The popup's texts in layout order are the total money, the count, the finished money and
        // the unfinished money.
        View stats = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("12000.5", "7", "9000.0", "3000.5"), texts(stats));
        order[0].findViewById(R.id.order_layout).performClick();
        // A click on order_layout inside the row starts the detail screen.
        Intent next = shadowOf(deal).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        final TextView number = detail.findViewById(R.id.order_detail_id_num);
        waitFor(() -> "YD20240305001".equals(number.getText().toString()));
        // The list id 88 is sent to the detail path as the string id.
        assertEquals(form("id", "88"), server.forms("/m/order/ftWaybill/toOrderView.page").get(0));
        // An orderSource of "1" is shown as 专线.
        assertEquals("专线", ((TextView) detail.findViewById(R.id.order_detail_type)).getText().toString());
        assertEquals("钢材", ((TextView) detail.findViewById(R.id.order_detail_goods_name)).getText().toString());
        assertEquals("12.5", ((TextView) detail.findViewById(R.id.order_detail_goods_weight)).getText().toString());
        // With goods type PW the weight's unit is 吨.
        assertEquals("吨", ((TextView) detail.findViewById(R.id.order_detail_goods_unit)).getText().toString());
        assertEquals("3000", ((TextView) detail.findViewById(R.id.order_detail_trans_price)).getText().toString());
        // The carry date shows transportStartDate as a day without time.
        assertEquals("2024-03-05", ((TextView) detail.findViewById(R.id.order_detail_carry_date)).getText().toString());
    }

    /**
     * After a filtered search, reset must clear every filter, so the next plain search carries
     * none of them.
     */
    @Test
    public void waybillSearchResetDropsEveryFilter() throws Exception {
        final String path = "/m/order/ftWaybill/toOrderList.page";
        DealActivity deal = openDeal();
        ((TabLayout) deal.findViewById(R.id.deal_tab_layout)).getTabAt(3).select();
        // Lets the waybill fragment's tabs send their first loads before the panel is used.
        settle();
        fragmentView(deal, com.privoria.shipper.fragment.deal.OrderFragment.class).findViewById(R.id.search_layout).performClick();
        View panel = deal.findViewById(R.id.order_search_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.findViewById(R.id.order_start_area).performClick();
        DealFormsTest.pickArea("北京", "北京市", "朝阳区");
        panel.findViewById(R.id.order_time_layout).performClick();
        DealFormsTest.pickFromPopup("近三个月");
        panel.findViewById(R.id.order_state_layout).performClick();
        DealFormsTest.pickFromPopup("交易完成");
        panel.findViewById(R.id.order_type_layout).performClick();
        DealFormsTest.pickFromPopup("收到");
        panel.findViewById(R.id.order_source_layout).performClick();
        DealFormsTest.pickFromPopup("车辆");
        panel.findViewById(R.id.order_search_button).performClick();
        // The expected fields for the chosen filters. 近三个月 is sent as NearlyMonth 3, 交易完成 as
        // waybillStatus 66, 收到 as horFlag 1, and 车辆 as orderSource 2. The picked county fills all
        // three start levels.
        final Map<String, String> filtered = form("waybillNumberLike_L", "", "NearlyMonth", "3", "waybillStatus", "66",
                "strProvince", "11000", "strCity", "110000100", "strCounty", "110000100005", "endProvince", "", "endCity", "",
                "endCounty", "", "horFlag", "1", "hostUserNameLike_L", "", "rendUserNameLike_L", "", "waybillStatusType_ARR", "",
                "orderSource", "2", "pageNum", "1");
        // Other status tabs also ask this path, so the test looks for a matching form among all
        // requests rather than the latest one.
        waitFor(() -> server.forms(path).contains(filtered));

        // after the reset a search carries none of the earlier filters
        panel.findViewById(R.id.order_reset_button).performClick();
        // Reset clears the state label at once, before any request.
        assertEquals("", ((TextView) panel.findViewById(R.id.order_state)).getText().toString());
        settle();
        panel.findViewById(R.id.order_search_button).performClick();
        // NearlyMonth goes back to 1. waybillStatus, horFlag and orderSource are left out
        // entirely, not sent empty.
        final Map<String, String> plain = form("waybillNumberLike_L", "", "NearlyMonth", "1", "strProvince", "", "strCity", "",
                "strCounty", "", "endProvince", "", "endCity", "", "endCounty", "", "hostUserNameLike_L", "",
                "rendUserNameLike_L", "", "waybillStatusType_ARR", "", "pageNum", "1");
        // As above, the matching form may be any of the recorded requests.
        waitFor(() -> server.forms(path).contains(plain));
    }

    /**
     * Walks the whole view tree depth first and collects every RecyclerView with this id, nested
     * ones included, in layout order.
     */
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

    /**
     * Wraps rows in the pageInfo envelope with the given page count. A count of 2 gives the list
     * one more page to load at its end.
     */
    private static String page(int pages, String... items) {
        return "{\"pageInfo\":{\"pages\":" + pages + ",\"list\":[" + String.join(",", items) + "]}}";
    }

    // The user flings the list to its end.
    private static void scrollToEnd(RecyclerView list) throws Exception {
        // Lets pending rows be laid out first, so the scroll has content to move through.
        settle();
        // 100000 px exceeds any list here, so the last row is brought onto the screen.
        list.scrollBy(0, 100000);
        // Lets the load-more request go out and its reply be handled.
        settle();
    }

    /**
     * The object has no nested braces, so replace("}", ...) in the tests inserts a field only at
     * its end.
     */
    private static String car(String id, String number) {
        return "{\"id\":\"" + id + "\",\"carNum\":\"" + number + "\",\"strCityName\":\"北京市\",\"endCityName\":\"上海市\","
                + "\"carLength\":9.6,\"actualLoad\":\"20\",\"lineType\":1,\"waybillCount\":4,\"referencePrice\":3500.0}";
    }

    /**
     * A wanted route with a numeric id. strArea carries the text the tests look rows up by.
     */
    private static String route(int id, String from) {
        return "{\"id\":" + id + ",\"strArea\":\"" + from + "\",\"endArea\":\"终点\",\"countNum\":0}";
    }

    // The user opens the supply list's area filter and picks; the list is asked for again.
    private void pickSupplyArea(View supplies, int filter, String province, String city, String county) throws Exception {
        // The size is taken before the click, so the wait below ends on exactly one new request.
        final int before = server.forms("/m/order/ftFreight/freight_list.page").size();
        supplies.findViewById(filter).performClick();
        DealFormsTest.pickArea(province, city, county);
        waitFor(() -> server.forms("/m/order/ftFreight/freight_list.page").size() == before + 1);
    }

    /**
     * Gives the view of the first attached fragment of this type. A missing fragment fails the
     * test with its class name.
     */
    private static View fragmentView(DealActivity deal, Class<?> type) {
        for (android.support.v4.app.Fragment fragment : deal.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Always reports one page, so these lists never load more.
     */
    private static String lines(String... items) {
        return "{\"pageInfo\":{\"pages\":1,\"list\":[" + String.join(",", items) + "]}}";
    }

    /**
     * favoritesId 0 is the uncollected state. The tests swap in a record id by replacing the exact
     * "\"favoritesId\":0" text.
     */
    private static String line(int id, String from, String to, String company) {
        return "{\"id\":" + id + ",\"strCityName\":\"" + from + "\",\"endCityName\":\"" + to + "\",\"companyName\":\""
                + company + "\",\"serverName\":\"公路运输\",\"reachMode\":\"D\",\"songhuoPrice\":2.5,\"waybillCount\":12,"
                + "\"favoritesId\":0}";
    }

    /**
     * Pairs keys with the values that follow them. An odd count of arguments throws when the last
     * key has no value. Comparison with TestServer's forms uses Map equality, which ignores order.
     */
    private static Map<String, String> form(String... keyValues) {
        Map<String, String> form = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.put(keyValues[i], keyValues[i + 1]);
        }
        return form;
    }
}

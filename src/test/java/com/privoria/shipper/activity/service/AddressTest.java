/*
 * Drives the address list and the address form under Robolectric against a ServiceServer rule that
 * answers the app's requests and records what was posted. List pages are answered per pageNum, and
 * rows reads the laid-out rows as name plus area text, so waitForRows can scroll to the list's end
 * until exactly the expected rows show. The paging test counts list requests before each action
 * and compares only the bodies sent after it, so each step checks just the reload it caused.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.address.AddAddressActivity;
import com.privoria.shipper.activity.service.address.AddressListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The address book, as the settings screen opens it: the list, and an address edited and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The path of the paged list request; the tests tell its pages apart by the pageNum in the
     * body.
     */
    private static final String LIST = "/m/user/userAddress/getListJson.page";
    @Rule
    public final ServiceServer server = new ServiceServer();

    /**
     * Every address shares the same mobile and area and has defaultAddress 0; only the id, name
     * and street vary.
     */
    private static String address(int id, String name, String street) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"mobile\":\"13500135000\",\"areaName\":\"上海-上海市-浦东新区\","
                + "\"address\":\"" + street + "\",\"defaultAddress\":0}";
    }

    /**
     * Ties the body for one page to the list requests that carry pageNum=page; pages tells the
     * screen how many pages there are.
     */
    private void answerPage(int page, int pages, String... addresses) {
        server.answerWhen(LIST, "pageNum=" + page, ServiceServer.envelope(
                "{\"pages\":" + pages + ",\"list\":[" + String.join(",", addresses) + "]}", "{}"));
    }

    /** The names and places of the rows shown, top to bottom. */
    private static List<String> rows(RecyclerView recycler) {
        // Only laid-out children are read, and a child without a name view is skipped, so a row
        // that is not an address does not enter the result.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View name = recycler.getChildAt(i).findViewById(R.id.address_item_name);
            if (name != null) {
                out.add(((TextView) name).getText() + " " + text(recycler.getChildAt(i), R.id.address_item_area));
            }
        }
        return out;
    }

    /** Scrolls the list to its end until the shown rows are these. */
    private static void waitForRows(final RecyclerView recycler, final String... expected) throws Exception {
        // Each poll scrolls to the end so that any further page is asked for, and the wait stops
        // when the rows match exactly, order included.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                recycler.scrollBy(0, 10000);
                return rows(recycler).equals(Arrays.asList(expected));
            }
        });
        // After settling, the rows are checked again, so a late extra page or a row shown twice
        // fails the test.
        ServiceServer.settle();
        assertEquals(Arrays.asList(expected), rows(recycler));
    }

    @Test
    public void afterADeleteADefaultAndOnReturnTheListIsReloadedFromItsFirstPage() throws Exception {
        // Two pages holding one address each.
        answerPage(1, 2, address(31, "周八", "世纪大道1号"));
        answerPage(2, 2, address(32, "吴九", "张杨路2号"));
        ActivityController<AddressListActivity> controller = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup();
        final RecyclerView recycler = controller.get().findViewById(R.id.address_recycler_view);
        waitForRows(recycler, "周八 上海-上海市-浦东新区世纪大道1号", "吴九 上海-上海市-浦东新区张杨路2号");

        // the first address is deleted; the server then holds the second and a third
        answerPage(1, 2, address(32, "吴九", "张杨路2号"));
        // Both pages get new answers before the delete, so the reload it causes sees the changed
        // data.
        answerPage(2, 2, address(33, "郑十", "源深路3号"));
        // The number of requests so far; the slice taken from here on is only what the delete
        // causes.
        int before = server.count(LIST);
        recycler.getChildAt(0).findViewById(R.id.address_delete).performClick();
        // The delete must be confirmed before its request goes out.
        ServiceServer.confirm();
        waitForRows(recycler, "吴九 上海-上海市-浦东新区张杨路2号", "郑十 上海-上海市-浦东新区源深路3号");
        assertEquals("31", server.form("/m/user/userAddress/deleteAddress.page").get("id"));
        List<String> sent = server.bodies(LIST);
        // The reload starts again at page 1 and then fetches page 2 as the list reaches its end,
        // rather than fetching only the page that changed.
        assertEquals(Arrays.asList("pageNum=1", "pageNum=2"), sent.subList(before, sent.size()));

        // the third is made the default: the list is loaded again from its first page, no row twice
        before = server.count(LIST);
        recycler.getChildAt(1).findViewById(R.id.address_set_default).performClick();
        waitForRows(recycler, "吴九 上海-上海市-浦东新区张杨路2号", "郑十 上海-上海市-浦东新区源深路3号");
        assertEquals("33", server.form("/m/user/userAddress/setDefaultAddress.page").get("id"));
        sent = server.bodies(LIST);
        // The same two requests as after the delete, and each address still appears once.
        assertEquals(Arrays.asList("pageNum=1", "pageNum=2"), sent.subList(before, sent.size()));

        // the user edits the third and comes back to the list
        answerPage(1, 1, address(32, "吴九", "张杨路2号"), address(33, "郑十", "源深路300号"));
        // Page 1 now holds both addresses and pages is 1.
        before = server.count(LIST);
        recycler.getChildAt(1).findViewById(R.id.address_edit).performClick();
        // The edit screen is started with the address id as a String extra.
        assertEquals("33", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("addressId"));
        // Driving the lifecycle through restart to resume stands for coming back from the edit
        // screen.
        controller.pause().stop().restart().start().resume();
        waitForRows(recycler, "吴九 上海-上海市-浦东新区张杨路2号", "郑十 上海-上海市-浦东新区源深路300号");
        sent = server.bodies(LIST);
        // The new answer says pages is 1, so the reload on return stops after page 1.
        assertEquals(Arrays.asList("pageNum=1"), sent.subList(before, sent.size()));
    }

    @Test
    public void addressIsEditedFromTheList() throws Exception {
        // This one address answers both the list and the form's load, with province, city and
        // county codes and defaultAddress 1.
        String address = "{\"id\":31,\"name\":\"周八\",\"mobile\":\"13500135000\",\"provinceCode\":\"31000\","
                + "\"cityCode\":\"310000000\",\"countyCode\":\"310000000115\",\"areaName\":\"上海-上海市-浦东新区\","
                + "\"address\":\"世纪大道1号\",\"defaultAddress\":1}";
        server.answer("/m/user/userAddress/getListJson.page", "{\"pages\":1,\"list\":[" + address + "]}");
        server.answer("/m/user/userAddress/initAddress.page", address);
        Activity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.address_recycler_view);
        // The list loads in the background, so the test waits for the first row.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 0;
            }
        });
        View row = recycler.getChildAt(0);
        assertEquals("周八", text(row, R.id.address_item_name));
        assertEquals("上海-上海市-浦东新区世纪大道1号", text(row, R.id.address_item_area));

        row.findViewById(R.id.address_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
        final Activity form = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        // The form loads the address in the background, and a filled street field means the load
        // is done.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(form, R.id.address).length() > 0;
            }
        });
        assertEquals("31", server.form("/m/user/userAddress/initAddress.page").get("id"));
        assertEquals("上海-上海市-浦东新区", text(form, R.id.address_area));
        ((EditText) form.findViewById(R.id.address)).setText("世纪大道100号");
        // Saving finishes the form, which is what the wait below looks for.
        form.findViewById(R.id.address_save_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // The saved fields mix the codes from the load with the edited street; cityCode is not
        // checked.
        Map<String, String> saved = server.form("/m/user/userAddress/doAddJSON.page");
        assertEquals("31", saved.get("id"));
        assertEquals("周八", saved.get("name"));
        assertEquals("13500135000", saved.get("mobile"));
        assertEquals("31000", saved.get("provinceCode"));
        assertEquals("310000000115", saved.get("countyCode"));
        assertEquals("上海-上海市-浦东新区", saved.get("areaName"));
        assertEquals("世纪大道100号", saved.get("address"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}

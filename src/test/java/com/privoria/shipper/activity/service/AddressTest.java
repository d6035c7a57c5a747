package com.privoria.shipper.activity.service;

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

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The address book, as the settings screen opens it: the list, and an address edited and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private final ServiceServer server = new ServiceServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void addressIsEditedFromTheList() throws Exception {
        String address = "{\"id\":31,\"name\":\"周八\",\"mobile\":\"13500135000\",\"provinceCode\":\"31000\","
                + "\"cityCode\":\"310000000\",\"countyCode\":\"310000000115\",\"areaName\":\"上海-上海市-浦东新区\","
                + "\"address\":\"世纪大道1号\",\"defaultAddress\":1}";
        server.answer("/m/user/userAddress/getListJson.page", "{\"pages\":1,\"list\":[" + address + "]}");
        server.answer("/m/user/userAddress/initAddress.page", address);
        Activity list = Robolectric.buildActivity(AddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.address_recycler_view);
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
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(form, R.id.address).length() > 0;
            }
        });
        assertEquals("31", server.form("/m/user/userAddress/initAddress.page").get("id"));
        assertEquals("上海-上海市-浦东新区", text(form, R.id.address_area));
        ((EditText) form.findViewById(R.id.address)).setText("世纪大道100号");
        form.findViewById(R.id.address_save_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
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

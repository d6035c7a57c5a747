/*
 * Drives the transport capacity screens under Robolectric against the ServiceServer rule, which
 * answers request paths and records what the app sent to them. One test opens the lease agreement
 * upload screen for vehicle 51, builds its photo grid through the picker and checks that only the
 * photos left in the grid go into the multipart upload. The other loads the capacity list with one
 * vehicle, reads the totals and the row, searches by owner and state from the drawer and submits
 * the vehicle. Counting requests to the list path tells the test when each reload has happened.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.statistics.StatisticsActivity;
import com.privoria.shipper.activity.service.statistics.UploadDealActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Transport capacity: the totals and vehicles, a search by owner and state, a lease agreement
 * uploaded and a vehicle submitted.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * The list path is requested on opening, on each search and after a submit, so the second test
     * compares server.count on it before and after an action to know a reload was sent.
     */
    private static final String LIST = "/m/capacity/myCapacity/myCapacityList.page";
    @Rule
    public final ServiceServer server = new ServiceServer();

    @Test
    public void leaseAgreementUploadsThePhotosLeftInTheGrid() throws Exception {
        // Granted before the screen is built, so the picker clicks below are not held up by a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The upload assertions below look for "photo " plus each of these labels in the request
        // body.
        String a = ServiceServer.photo("lease-a");
        String b = ServiceServer.photo("lease-b");
        String c = ServiceServer.photo("lease-c");
        // as a vehicle row's upload button opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadDealActivity.class);
        intent.putExtra("statisticsId", "51");
        final Activity activity = Robolectric.buildActivity(UploadDealActivity.class, intent).setup().get();
        ViewGroup grid = activity.findViewById(R.id.snpl_moment_add_photos);
        // two photos picked, then the picker opened again and one more added to them
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ServiceServer.answerPhotos(activity, a, b);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The second answer holds the full selection a, b, c and replaces the grid's photos rather
        // than adding to them; otherwise the grid would not hold 3 children after one delete.
        ServiceServer.answerPhotos(activity, a, b, c);
        // the second is deleted from the grid
        ((ViewGroup) grid.getChildAt(1)).getChildAt(1).performClick();
        assertEquals(3, grid.getChildCount());

        activity.findViewById(R.id.statistics_upload_save).performClick();
        // Saving sends the upload and then finishes the screen, so isFinishing marks the point
        // where the request body can be read.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        String upload = server.bodies("/m/capacity/myCapacity/doMyCapacityAttachmentAdd.page").get(0);
        // Splitting on "filename=" gives one more piece than there are file parts: a body with two
        // parts splits into 3 pieces, and 3 - 1 = 2.
        assertEquals(2, upload.split("filename=").length - 1);
        assertTrue(upload.contains("photo lease-a") && upload.contains("photo lease-c"));
        assertFalse(upload.contains("photo lease-b"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void capacityIsSearchedAndAVehicleSubmitted() throws Exception {
        server.answer("/m/utils/toMap.page", "{\"1\":\"登记车辆申请\",\"5\":\"资质审核成功\"}");
        // One page holding one vehicle (id 51, status 1, one lease file), plus the totals shown
        // above the list.
        server.answer(LIST, "{\"total\":{\"TOTAL\":2,\"ACTUALLOAD\":49.5},\"pageInfo\":{\"pages\":1,\"list\":["
                + "{\"id\":51,\"status\":1,\"carNumber\":\"浙A88888\",\"ownerName\":\"蒋十三\",\"actualLoad\":31.0,"
                + "\"gmtCreate\":0,\"leaseFiles\":[{\"id\":1}]}]}}");
        server.answer("/m/capacity/myCapacity/doCapacitySub.page", "null");
        final Activity activity = Robolectric.buildActivity(StatisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class)).setup().get();
        final RecyclerView recycler = activity.findViewById(R.id.statistics_recyclerview);
        // Rows appear only after the list request returns, so the texts are read once the first
        // row exists.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 0;
            }
        });
        View content = activity.getWindow().getDecorView();
        assertEquals("49.5", text(content, R.id.statistics_transport));
        // TOTAL is the integer 2 in the answer but is shown as "2.0", while ACTUALLOAD 49.5 fills
        // the transport field.
        assertEquals("2.0", text(content, R.id.statistics_money));
        View row = recycler.getChildAt(0);
        assertEquals("浙A88888", text(row, R.id.statistics_car_license));
        // Status 1 is shown through the map from toMap.page, so the row shows that key's label.
        assertEquals("登记车辆申请", text(row, R.id.statistics_state));
        assertEquals("31.0", text(row, R.id.statistics_car_weight));

        // the search drawer shares two ids with the rows, so it is read on its own
        View drawer = activity.findViewById(R.id.statistics_search_view);
        ((EditText) drawer.findViewById(R.id.statistics_car_owner)).setText("蒋");
        // Index 1 picks the second entry, key "5", which the search below sends as status.
        ServiceServer.pickFromPopup(drawer.findViewById(R.id.statistics_state_layout), 1);
        assertEquals("资质审核成功", text(drawer, R.id.statistics_state));
        // Taken before the click so the wait can tell the search's request apart from the first
        // load.
        final int before = server.count(LIST);
        drawer.findViewById(R.id.statistics_search_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count(LIST) > before;
            }
        });
        // The recorded form of a list request; ownerNameLike_L carries the owner text typed into
        // the drawer.
        Map<String, String> search = server.form(LIST);
        assertEquals("蒋", search.get("ownerNameLike_L"));
        assertEquals("5", search.get("status"));

        // a vehicle with its lease agreement uploaded is submitted, and the list reloads
        final int loads = server.count(LIST);
        // The row's submit posts its id to doCapacitySub.page, and a successful answer is followed
        // by a new list request, which the wait counts.
        recycler.getChildAt(0).findViewById(R.id.statistics_submit_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count(LIST) > loads;
            }
        });
        assertEquals("51", server.form("/m/capacity/myCapacity/doCapacitySub.page").get("id"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}

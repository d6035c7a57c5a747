/*
 * Drives the contract form and the contract list under Robolectric against a ServiceServer rule.
 * The first test fills in a new contract, adds three scans through the photo grid, drops one in
 * the preview, and checks the multipart body sent on submit. The second loads a draft and a
 * contract under review into the list and checks which actions each row offers. It then edits the
 * draft, is stopped once by an end date before the start, and finally checks the submitted fields,
 * where the scan already on the server goes back by its id.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import com.privoria.shipper.activity.service.contract.AddContractActivity;
import com.privoria.shipper.activity.service.contract.ContractActivity;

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
 * Business contracts: a new contract submitted with its scans, the list, and a draft contract edited
 * and submitted with its uploaded scan.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractTest {
    @Rule
    public final ServiceServer server = new ServiceServer();

    @Test
    public void newContractIsSubmittedWithThePhotosKeptInThePreview() throws Exception {
        // Storage and camera permissions are granted first, so picking photos is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // photo gives a picture to hand to the picker; its label shows up in the sent body, which
        // is how the checks below tell the scans apart.
        String a = ServiceServer.photo("scan-a");
        String b = ServiceServer.photo("scan-b");
        String c = ServiceServer.photo("scan-c");
        // as the contract list's add button opens it
        final Activity form = Robolectric.buildActivity(AddContractActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddContractActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.contract_company_name)).setText("孙氏贸易");
        ((EditText) form.findViewById(R.id.contract_number)).setText("91320000MA1X");
        // The end picked next lies after this start, so the form's date check passes on submit.
        ServiceServer.pickDate(form.findViewById(R.id.contract_start_time), 2020, 1, 1);
        ServiceServer.pickDate(form.findViewById(R.id.contract_end_time), 2020, 12, 31);
        ((EditText) form.findViewById(R.id.contract_money)).setText("60000");
        ViewGroup grid = form.findViewById(R.id.contract_add_photos);
        // The grid's last tile is the add button, and tapping it opens the picker that
        // answerPhotos answers with three scans.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ServiceServer.answerPhotos(form, a, b, c);
        // the user opens the second scan in the preview and unticks it
        ((ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
        // The preview returns the two scans still ticked, and the grid is rebuilt from them.
        ServiceServer.answerPhotos(form, a, c);
        // Two photos plus the add tile.
        assertEquals(3, grid.getChildCount());

        form.findViewById(R.id.contract_submit_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // The first body posted to the submit path, sent as multipart.
        String sent = server.bodies("/m/ecommercebase/contract/doSub.page").get(0);
        // Each file part carries one filename=, so the split gives one piece more than the number
        // of parts; e.g. two parts give three pieces, and three minus one is 2.
        assertEquals(2, sent.split("filename=").length - 1);
        assertTrue(sent.contains("photo scan-a") && sent.contains("photo scan-c"));
        assertFalse(sent.contains("photo scan-b"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftContractIsEditedAndSubmitted() throws Exception {
        // 2019-01-01 and 2019-12-31, at noon
        String contract = "{\"id\":12,\"status\":\"0\",\"draweeName\":\"孙氏贸易\",\"draweePartyid\":\"91320000MA1X\","
                + "\"contractBeginDate\":1546329600000,\"contractEndDate\":1577779200000,\"limitInvoice\":50000,\"gmtCreate\":0}";
        // Labels for the status codes; each row shows the label for its status, as the checks
        // below show for 0 and 1.
        server.answer("/m/utils/toMap.page", "{\"0\":\"草稿\",\"1\":\"审核中\"}");
        // Two contracts, a draft with status 0 and one under review with status 1; the second has
        // no draweePartyid or limitInvoice.
        server.answer("/m/ecommercebase/contract/toList.page", "{\"pages\":1,\"list\":[" + contract + ",{\"id\":13,\"status\":\"1\","
                + "\"draweeName\":\"钱氏商行\",\"contractBeginDate\":1546329600000,\"contractEndDate\":1577779200000,\"gmtCreate\":0}]}");
        // The edit load returns the draft plus one scan already stored on the server, with id 9.
        server.answer("/m/ecommercebase/contract/toEdit.page", "{\"contract\":" + contract + ","
                + "\"fileList\":[{\"id\":9,\"fileAddress\":\"/contract/12.jpg\"}]}");
        // a tall screen, so the list lays out both contracts
        RuntimeEnvironment.setQualifiers("+h2000dp");
        Activity list = Robolectric.buildActivity(ContractActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContractActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.contract_recyclerview);
        // Waits for both rows, since the actions are compared between them.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 1;
            }
        });
        View row = recycler.getChildAt(0);
        assertEquals("孙氏贸易", text(row, R.id.contract_company_name));
        assertEquals("草稿", text(row, R.id.contract_state));
        assertEquals("2019-01-01", text(row, R.id.contract_begin_date));
        // a draft may be edited, submitted and deleted; one under review shows none of these
        View review = recycler.getChildAt(1);
        assertEquals("审核中", text(review, R.id.contract_state));
        // isShown also needs every parent to be visible, so each check covers the view together
        // with the row area that holds it.
        for (int id : new int[]{R.id.contract_update_button, R.id.contract_submit_button, R.id.contract_delete_layout}) {
            assertTrue(row.findViewById(id).isShown());
            assertFalse(review.findViewById(id).isShown());
        }

        row.findViewById(R.id.contract_update_button).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(AddContractActivity.class.getName(), edit.getComponent().getClassName());
        // The form, built from the list's intent, loads the draft in the background; a filled
        // company name means the load is done.
        final Activity form = Robolectric.buildActivity(AddContractActivity.class, edit).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(form, R.id.contract_company_name).length() > 0;
            }
        });
        // The edit load is asked for by contractId rather than id.
        assertEquals("12", server.form("/m/ecommercebase/contract/toEdit.page").get("contractId"));
        assertEquals("2019-12-31", text(form, R.id.contract_end_time));
        // limitInvoice 50000 comes back as the decimal text 50000.0, while the submit below sends
        // the typed 60000 as it was typed.
        assertEquals("50000.0", text(form, R.id.contract_money));

        // the user picks an end before the start, then a later one, and changes the amount
        ServiceServer.pickDate(form.findViewById(R.id.contract_end_time), 2018, 12, 31);
        form.findViewById(R.id.contract_submit_button).performClick();
        // The date check refuses the first submit with this toast and the form stays open, as the
        // later submit and wait show.
        assertEquals("合同结束日期不能小于合同开始日期!", ShadowToast.getTextOfLatestToast());
        ServiceServer.pickDate(form.findViewById(R.id.contract_end_time), 2020, 6, 30);
        ((EditText) form.findViewById(R.id.contract_money)).setText("60000");
        form.findViewById(R.id.contract_submit_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // id 12 marks the submit as an update of the draft, and dates go back as the day only, in
        // year-month-day form.
        Map<String, String> sent = server.form("/m/ecommercebase/contract/doSub.page");
        assertEquals("12", sent.get("id"));
        assertEquals("孙氏贸易", sent.get("draweeName"));
        assertEquals("91320000MA1X", sent.get("draweePartyid"));
        assertEquals("2019-01-01", sent.get("contractBeginDate"));
        assertEquals("2020-06-30", sent.get("contractEndDate"));
        assertEquals("60000", sent.get("limitInvoice"));
        // the scan already on the server goes back by its id only
        assertEquals("9", sent.get("scannedFile[0].id"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks the introduced-client list and its edit form against canned ServiceServer answers. The
 * list's status labels come from a map fetched by enum class name, and its search posts a name
 * filter and a status code. The edit form loads by id, rejects a bad phone, survives an empty save
 * answer, and then posts the edited fields. All steps run in one test because each screen is built
 * from the intent the previous one started.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.client.AddClientActivity;
import com.privoria.shipper.activity.service.client.ClientListActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Clients introduced by the user: the list with its search, and editing one.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientTest {
    /**
     * The list path keys the canned answer and the request counts used to tell the search request
     * apart from the initial load.
     */
    private static final String LIST = "/m/user/introduceClient/getListJSON.page";
    @Rule
    public final ServiceServer server = new ServiceServer();

    /**
     * The status map answers "1" as 处理中 and "2" as 成功. The row's status 1 and the popup's index 1
     * are both read through it.
     */
    @Test
    public void clientListSearchesByNameAndStatusThenEditsOne() throws Exception {
        server.answer("/m/utils/toMap.page", "{\"1\":\"处理中\",\"2\":\"成功\"}");
        server.answer(LIST, "{\"salesmanPhone\":\"13700137000\",\"introduce\":{\"salesmanUserName\":\"业务员甲\"},"
                + "\"pageInfo\":{\"pages\":1,\"list\":[{\"id\":15,\"clientName\":\"钱七\",\"clientPhone\":\"13600136000\","
                + "\"orgName\":\"钱氏物流\",\"status\":1,\"gmtCreate\":0}]}}");
        final Activity activity = Robolectric.buildActivity(ClientListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClientListActivity.class)).setup().get();
        final RecyclerView recycler = activity.findViewById(R.id.client_supply_recyclerview);
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recycler.getChildCount() > 0;
            }
        });
        // The status labels are fetched by the named enum class, so the request must carry exactly
        // that class name.
        assertEquals("com.privoria.plantform.user.enums.IntroduceStatusEnum",
                server.form("/m/utils/toMap.page").get("enumClassName"));
        // The salesman's name comes from the nested introduce object and the phone from the top
        // level of the list answer.
        assertEquals("业务员甲", text(activity, R.id.business_manager_name));
        assertEquals("13700137000", text(activity, R.id.business_manager_phone));
        View row = recycler.getChildAt(0);
        assertEquals("钱七", text(row, R.id.client_name));
        assertEquals("处理中", text(row, R.id.client_state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.client_update_button).getVisibility());

        ((EditText) activity.findViewById(R.id.client_search_name)).setText("钱");
        // Popup index 1 is the second map entry, 成功, so the search posts its key "2" as status.
        ServiceServer.pickFromPopup(activity.findViewById(R.id.client_search_state_layout), 1);
        assertEquals("成功", text(activity, R.id.client_search_state));
        // The count is taken before the click so the wait ends only on a request made by the
        // search.
        final int before = server.count(LIST);
        activity.findViewById(R.id.client_search_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count(LIST) > before;
            }
        });
        Map<String, String> search = server.form(LIST);
        assertEquals("钱", search.get("clientNameLike_L"));
        assertEquals("2", search.get("status"));
        // A new search restarts at page 1.
        assertEquals("1", search.get("pageNum"));

        // the row's edit button opens the client with its saved data
        server.answer("/m/user/introduceClient/getEditData.page",
                "{\"id\":15,\"clientName\":\"钱七\",\"clientPhone\":\"13600136000\",\"memo\":\"老客户\"}");
        // The edit request is answered before the click, because the edit screen loads the
        // client's data by id as soon as it is set up.
        row.findViewById(R.id.client_update_button).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(AddClientActivity.class.getName(), edit.getComponent().getClassName());
        final Activity form = Robolectric.buildActivity(AddClientActivity.class, edit).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(form, R.id.add_client_memo).length() > 0;
            }
        });
        assertEquals("15", server.form("/m/user/introduceClient/getEditData.page").get("id"));
        assertEquals("钱七", text(form, R.id.add_client_name));
        ((EditText) form.findViewById(R.id.add_client_phone)).setText("1360013600");
        form.findViewById(R.id.add_client_button).performClick();
        assertEquals(form.getString(R.string.verify_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.add_client_phone)).setText("13600136001");
        // a save answered with no body closes the loading dialog and says so; the form stays
        server.answerOnce("/m/user/introduceClient/doEditJSON.page", "", "null");
        form.findViewById(R.id.add_client_button).performClick();
        ServiceServer.waitFor(() -> "服务器错误：200".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
        // The second tap gets the normal answer, and the save finishes the form.
        form.findViewById(R.id.add_client_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        // The save posts the loaded id, name and memo unchanged, together with the edited phone.
        Map<String, String> saved = server.form("/m/user/introduceClient/doEditJSON.page");
        assertEquals("15", saved.get("id"));
        assertEquals("钱七", saved.get("clientName"));
        assertEquals("13600136001", saved.get("clientPhone"));
        assertEquals("老客户", saved.get("memo"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}

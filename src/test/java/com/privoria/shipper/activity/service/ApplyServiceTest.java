/*
 * Exercises the service list and the service request screen against the ServiceServer rule. setUp
 * stores the profile that login would save, which the request form fills in from. List answers are
 * matched by a part of the request body, so each page and each search gets its own rows. Two
 * helpers read the rows of whichever tab fragment is visible in the list screen.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.service.applyservice.ApplyServiceActivity;
import com.privoria.shipper.activity.service.applyservice.ServiceListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The service list searched, and a service request, as the service page's "apply" link opens it for a
 * logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyServiceTest {
    /**
     * Both the plain list and the search go to this one path, told apart only by their form.
     */
    private static final String LIST = "/m/wf/wfMatter/getListJson.page";
    @Rule
    public final ServiceServer server = new ServiceServer();

    /**
     * commit writes at once, so the profile is in place before any screen is built.
     */
    @Before
    public void setUp() throws Exception {
        // saved at login
        ShipperApplication.mSharedPreferences.edit().putString("companyName", "郑氏物流")
                .putString("linkMan", "郑十").putString("linkPhone", "13300133000")
                .putString("principalId", "u77").commit();
    }

    /**
     * Builds one list entry of type 5. The content is put in unescaped, so it must not contain a
     * quote.
     */
    private static String matter(int id, String content) {
        return "{\"id\":" + id + ",\"status\":1,\"type\":5,\"content\":\"" + content + "\",\"gmtCreate\":0}";
    }

    /**
     * Wraps the page count and the given entries in the server's envelope, answered for requests
     * whose form contains formPart.
     */
    private void answerPage(String formPart, int pages, String... matters) {
        server.answerWhen(LIST, formPart, ServiceServer.envelope(
                "{\"pages\":" + pages + ",\"list\":[" + String.join(",", matters) + "]}", "{}"));
    }

    /** The contents of the rows the shown tab lists, top to bottom. */
    private static List<String> shownRows(AppCompatActivity activity) {
        // Only the fragment marked visible to the user and holding a view is read. Its list is
        // scrolled far down first, so rows past the first screen are laid out and the end is
        // reached. Children without a content view are skipped.
        List<String> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                RecyclerView recycler = f.getView().findViewById(R.id.service_recyclerview);
                recycler.scrollBy(0, 10000);
                for (int i = 0; i < recycler.getChildCount(); i++) {
                    View content = recycler.getChildAt(i).findViewById(R.id.service_content);
                    if (content != null) {
                        out.add(((TextView) content).getText().toString());
                    }
                }
            }
        }
        return out;
    }

    /** The first row of the shown tab. */
    private static View rowOf(AppCompatActivity activity) {
        // Returns the first row of the visible tab, or null when no tab fragment has a view and is
        // visible.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return ((RecyclerView) f.getView().findViewById(R.id.service_recyclerview)).getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void searchAfterLoadMoreListsTheFirstPageOfTheResult() throws Exception {
        server.answer("/m/wf/wfMatter/getMatterItem.page", "[{\"value\":\"5\",\"name\":\"税务咨询\"}]");
        // Two pages, so the list must load page 2 to show both entries.
        answerPage("pageNum=1", 2, matter(1, "变更法人咨询"));
        answerPage("pageNum=2", 2, matter(2, "季度申报咨询"));
        // as the home page's service entry opens it
        final AppCompatActivity activity = Robolectric.buildActivity(ServiceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceListActivity.class)).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownRows(activity).equals(Arrays.asList("变更法人咨询", "季度申报咨询"));
            }
        });

        // the user searches the tax matters
        answerPage("type=5&pageNum=1", 1, matter(3, "年度汇算咨询"));
        // Index 0 picks the one matter, 税务咨询, whose value is 5.
        ServiceServer.pickFromPopup(activity.findViewById(R.id.service_event), 0);
        activity.findViewById(R.id.service_search_button).performClick();
        // Waits until the newest list request is the search, since the earlier page loads also
        // went to LIST.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> sent = server.bodies(LIST); // one list, as another request may come meanwhile
                return sent.get(sent.size() - 1).contains("type=5");
            }
        });
        // Lets pending work finish before the rows are read, so only the search result shows.
        ServiceServer.settle();
        assertEquals(Arrays.asList("年度汇算咨询"), shownRows(activity));
        // Every search request asks page 1, not the page the earlier list had reached.
        for (String sent : server.bodies(LIST)) {
            if (sent.contains("type=5")) {
                assertTrue(sent, sent.endsWith("type=5&pageNum=1"));
            }
        }
    }

    @Test
    public void eventNamesThatComeAfterTheRowsAreShownOnThem() throws Exception {
        server.answer("/m/wf/wfMatter/getMatterItem.page", "[{\"value\":\"5\",\"name\":\"税务咨询\"}]");
        // The matter names are held back, so the rows are shown before the names arrive.
        server.slow("/m/wf/wfMatter/getMatterItem.page", 1000);
        answerPage("pageNum=1", 1, matter(1, "变更法人咨询"));
        final AppCompatActivity activity = Robolectric.buildActivity(ServiceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceListActivity.class)).setup().get();
        ServiceServer.waitFor(() -> shownRows(activity).equals(Arrays.asList("变更法人咨询")));
        ServiceServer.waitFor(() -> server.count("/m/wf/wfMatter/getMatterItem.page") > 0);
        final View row = rowOf(activity);
        // The row is shown with an empty event name at first, then the same row view gets its name
        // once the names arrive.
        assertEquals("", text(row, R.id.service_event_name));
        ServiceServer.waitFor(() -> "税务咨询".equals(text(row, R.id.service_event_name)));
    }

    @Test
    public void serviceRequestIsSentForTheChosenMatter() throws Exception {
        // Two matters are offered; index 1 is 税务咨询 with value 5.
        server.answer("/m/wf/wfMatter/getMatterItem.page", "[{\"value\":\"3\",\"name\":\"变更法人\"},"
                + "{\"value\":\"5\",\"name\":\"税务咨询\"}]");
        server.answer("/m/wf/wfMatter/doAddJSON.page", "\"1\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyServiceActivity.class);
        intent.putExtra("toolbar_title", "服务申请");
        final Activity activity = Robolectric.buildActivity(ApplyServiceActivity.class, intent).setup().get();
        // The customer fields are filled from the saved profile before any request completes.
        assertEquals("郑氏物流", text(activity, R.id.service_customer_name));
        assertEquals("郑十", text(activity, R.id.service_link_man));
        // The matter list must have come back before the popup can offer it.
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.count("/m/wf/wfMatter/getMatterItem.page") > 0;
            }
        });
        ServiceServer.settle();
        // Submitting with no matter chosen shows a toast and keeps the screen open.
        activity.findViewById(R.id.service_button).performClick();
        assertEquals("请选择服务事项", ShadowToast.getTextOfLatestToast());
        ServiceServer.pickFromPopup(activity.findViewById(R.id.service_event), 1);
        assertEquals("税务咨询", text(activity, R.id.service_event));
        ((EditText) activity.findViewById(R.id.service_content)).setText("季度申报咨询");
        activity.findViewById(R.id.service_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        // The profile fields, the chosen matter's value "5" (not its name), the typed content and
        // the saved principal id are sent.
        Map<String, String> sent = server.form("/m/wf/wfMatter/doAddJSON.page");
        assertEquals("郑氏物流", sent.get("customerName"));
        assertEquals("郑十", sent.get("customerLinkman"));
        assertEquals("13300133000", sent.get("customerPhone"));
        assertEquals("5", sent.get("type"));
        assertEquals("季度申报咨询", sent.get("content"));
        assertEquals("u77", sent.get("processUserId"));
        // After the "1" answer the screen shows a success toast and finishes.
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives the app's message screens under Robolectric against a TestServer rule. Each test gives
 * JSON answers per request path, builds an activity or hosts MessageFragment, waits for the rows
 * to appear, and then checks both what is shown and the form fields the screen posted. Small
 * string builders (envelope, page, msg, news, notice) make the response bodies, and form makes the
 * expected field maps that are compared with server.forms. Answers for one path are listed in the
 * order the screen is expected to ask for them, so the number and order of requests is part of
 * what is tested. Paging tests scroll to the list's end to pull further pages, and pullDown fakes
 * a finger drag so SwipeRefreshLayout starts a refresh.
 */
package com.privoria.shipper.activity.message;

import static com.privoria.shipper.TestServer.row;
import static com.privoria.shipper.TestServer.settle;
import static com.privoria.shipper.TestServer.texts;
import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.MainActivity2;
import com.privoria.shipper.activity.service.repayment.RepaymentListActivity;
import com.privoria.shipper.bean.message.News;
import com.privoria.shipper.fragment.MessageFragment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home screen's notices and the message screens it leads to, each against a local server
 * answering the app's JSON envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    // noon UTC, so the shown day is the same in any time zone within twelve hours
    private static final long MAR5 = 1709640000000L;
    /**
     * One day after MAR5, and the screens show it as the next day's date; MAR7 is one day later
     * again.
     */
    private static final long MAR6 = 1709726400000L;
    private static final long MAR7 = 1709812800000L;

    /**
     * JUnit makes a fresh instance of the class for each test method, so each test gets its own
     * server; answer sets bodies for a path and forms returns the fields posted to it, in request
     * order.
     */
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void homeShowsTheLatestNoticesAndOpensTheNoticeAndMessageLists() throws Exception {
        // Stored before MainActivity2 is built, so the value is already there when the home screen
        // starts.
        ShipperApplication.saveSharedPreferences("isNeedLogin", false);
        // pages is 3 but only two notices are listed: the home screen shows two rows and asks for
        // pageSize 2, as checked below.
        server.answer("/m/message/getNoticeList.page",
                page(3, notice(31, "春节放假通知", MAR5), notice(32, "运价调整公告", MAR6)));
        // The body is a quoted JSON string rather than a bare boolean.
        server.answer("/m/message/hasNewMessage.page", "\"true\"");
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        final TextView notice1 = main.findViewById(R.id.notice1);
        final ImageView goToMessage = main.findViewById(R.id.go_to_message);
        // The notices and the new-message flag come from two separate requests that can finish in
        // either order, so the wait covers both the first notice's text and the icon switching to
        // the new-message resource.
        waitFor(() -> "春节放假通知".equals(notice1.getText().toString())
                && shadowOf(goToMessage.getDrawable()).getCreatedFromResId() == R.mipmap.icon_basecolor_new_message);

        assertEquals("2024-03-05", ((TextView) main.findViewById(R.id.notice_time1)).getText().toString());
        assertEquals("运价调整公告", ((TextView) main.findViewById(R.id.notice2)).getText().toString());
        assertEquals("2024-03-06", ((TextView) main.findViewById(R.id.notice_time2)).getText().toString());
        // form compares as a Map, so field order does not matter; get(0) is the first request made
        // to the path.
        assertEquals(form("pageNum", "1", "pageSize", "2"), server.forms("/m/message/getNoticeList.page").get(0));

        main.findViewById(R.id.go_to_notice).performClick();
        // getNextStartedActivity takes the latest started intent off Robolectric's list, so each
        // check sees only the activity started by the click just before it.
        assertEquals(NoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        goToMessage.performClick();
        assertEquals(MyMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageListLoadsMorePagesUpToTheLastAndOpensAMessage() throws Exception {
        // pages is 2 in both answers, so the screen can tell that page 2 is the last; page 2 holds
        // a single message.
        server.answer("/m/message/getList.page",
                page(2, msg(11, "发票已开具", "您申请的发票已开具", 32, MAR5), msg(12, "保单已生效", "您的保单已生效", 31, MAR6)),
                page(2, msg(13, "还款提醒", "本月还款日为15日", 22, MAR7)));
        // The content is HTML, and the detail screen is expected to show it with the tags gone.
        server.answer("/m/message/getMessageDetail.page",
                "{\"id\":13,\"title\":\"还款提醒\",\"content\":\"<p>本月<b>还款日</b>为15日</p>\",\"gmtCreate\":" + MAR7 + "}");
        // as the home screen opens it: no extras
        Activity list = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.message_recycler);
        // The first page is in once its second row is laid out.
        waitFor(() -> row(recycler, "保单已生效") != null);
        // the user scrolls down to the last page, and on: no page after it is asked for
        waitFor(() -> {
            // Scrolling far down reaches the end of the list, which makes the screen ask for the
            // next page; the loop repeats until the page-2 row is shown.
            recycler.scrollBy(0, 10000);
            return row(recycler, "还款提醒") != null;
        });
        // One more scroll past the last page, then settle, gives the screen a chance to ask for a
        // page 3; the form list below must still hold only two requests.
        recycler.scrollBy(0, 10000);
        settle();

        assertEquals(3, recycler.getAdapter().getItemCount());
        List<Map<String, String>> forms = server.forms("/m/message/getList.page");
        // Both requests carry the same pushActionList_ARR value and differ only in pageNum.
        assertEquals(Arrays.asList(form("pageNum", "1", "pushActionList_ARR", "1,2,3"),
                form("pageNum", "2", "pushActionList_ARR", "1,2,3")), forms);
        // Paging must not leave the pull-to-refresh spinner running.
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.message_swiperefresh)).isRefreshing());

        row(recycler, "还款提醒").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PlatformMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        // messageId is sent as a String extra while messageType is an int; with 0 as the default
        // here, a missing extra fails the check.
        assertEquals("13", next.getStringExtra("messageId"));
        assertEquals(1, next.getIntExtra("messageType", 0));

        // The detail screen is built from the very intent the list started, so the extras it reads
        // are the ones checked above.
        Activity detail = Robolectric.buildActivity(PlatformMsgDetailActivity.class, next).setup().get();
        final TextView title = detail.findViewById(R.id.information_title);
        waitFor(() -> "还款提醒".equals(title.getText().toString()));
        assertEquals("消息详情", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("2024-03-07", ((TextView) detail.findViewById(R.id.information_time)).getText().toString());
        // trim is used because the rendered paragraph can end in line breaks; the bold tag leaves
        // only its text.
        assertEquals("本月还款日为15日", ((TextView) detail.findViewById(R.id.information_content)).getText().toString().trim());
        assertEquals(form("id", "13"), server.forms("/m/message/getMessageDetail.page").get(0));
    }

    @Test
    public void pullToRefreshAfterPagingReloadsTheFirstPage() throws Exception {
        // Answers in request order: page 1 of 2, page 2 of 2, then a refreshed page 1 that says
        // pages is 1 and holds a new message plus the old first one.
        server.answer("/m/message/getList.page",
                page(2, msg(11, "发票已开具", "您申请的发票已开具", 32, MAR5)),
                page(2, msg(12, "保单已生效", "您的保单已生效", 31, MAR6)),
                page(1, msg(14, "新的账单", "4月账单已生成", 32, MAR7), msg(11, "发票已开具", "您申请的发票已开具", 32, MAR5)));
        Activity list = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.message_recycler);
        // both pages are shown, then the user goes back to the top and pulls
        waitFor(() -> {
            // Scrolls until the row from page 2 appears.
            recycler.scrollBy(0, 10000);
            return row(recycler, "保单已生效") != null;
        });
        settle();
        // SwipeRefreshLayout starts a pull only when its list cannot scroll further up, so the
        // list goes back to its first row before pullDown.
        recycler.scrollToPosition(0);
        settle();

        pullDown((SwipeRefreshLayout) list.findViewById(R.id.message_swiperefresh));
        waitFor(() -> row(recycler, "新的账单") != null);
        settle();

        // The third request is the refresh, and it asks for page 1 again, not page 3.
        assertEquals(form("pageNum", "1", "pushActionList_ARR", "1,2,3"), server.forms("/m/message/getList.page").get(2));
        // Two rows and no page-2 row: the refresh replaces the list rather than adding to it.
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertNull(row(recycler, "保单已生效"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainWhenItsFooterIsTapped() throws Exception {
        // Whole responses are built with envelope here so the second one can carry status false
        // and null data, which the list shows as a failed-page footer.
        server.answer("/m/message/getList.page",
                new MockResponse().setBody(envelope(true, page(2, msg(11, "发票已开具", "您申请的发票已开具", 32, MAR5)))),
                new MockResponse().setBody(envelope(false, "null")),
                new MockResponse().setBody(envelope(true, page(2, msg(12, "保单已生效", "您的保单已生效", 31, MAR6)))));
        Activity list = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.message_recycler);
        waitFor(() -> {
            recycler.scrollBy(0, 10000);
            // The footer row with the retry text stands for the failed page 2.
            return row(recycler, "加载失败，点击重试") != null;
        });
        settle();
        assertEquals(2, server.forms("/m/message/getList.page").size()); // no request until the tap

        row(recycler, "加载失败，点击重试").performClick();
        waitFor(() -> row(recycler, "保单已生效") != null);
        // The retry asks again for page 2, the page that failed, with the same fields.
        assertEquals(form("pageNum", "2", "pushActionList_ARR", "1,2,3"), server.forms("/m/message/getList.page").get(2));
    }

    @Test
    public void newsPullToRefreshAfterPagingReloadsTheFirstPage() throws Exception {
        // The same refresh case as the message list, now on the news list, whose requests carry
        // pageSize 20 instead of pushActionList_ARR.
        server.answer("/m/message/getNewsList.page",
                page(2, news(41, "园区新政发布", MAR5)),
                page(2, news(42, "高速限行通知", MAR6)),
                page(1, news(43, "运价指数上涨", MAR7), news(41, "园区新政发布", MAR5)));
        Activity list = Robolectric.buildActivity(NewsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.message_recycler);
        waitFor(() -> {
            recycler.scrollBy(0, 10000);
            return row(recycler, "高速限行通知") != null;
        });
        settle();
        recycler.scrollToPosition(0);
        settle();

        pullDown((SwipeRefreshLayout) list.findViewById(R.id.message_swiperefresh));
        waitFor(() -> row(recycler, "运价指数上涨") != null);
        settle();

        assertEquals(form("pageNum", "1", "pageSize", "20"), server.forms("/m/message/getNewsList.page").get(2));
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertNull(row(recycler, "高速限行通知"));
    }

    @Test
    public void messageListFromHomeReloadsTheFirstPageOnReturn() throws Exception {
        server.answer("/m/message/getList.page",
                page(2, msg(11, "发票已开具", "您申请的发票已开具", 32, MAR5)),
                page(2, msg(12, "保单已生效", "您的保单已生效", 31, MAR6)),
                page(1, msg(14, "新的账单", "4月账单已生成", 32, MAR7), msg(11, "发票已开具", "您申请的发票已开具", 32, MAR5)));
        // as the home screen's message row opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllTypeMessageActivity.class);
        // messageType and toolbar_title are the extras this screen is opened with here.
        intent.putExtra("messageType", 1);
        intent.putExtra("toolbar_title", "消息");
        // The controller is kept so the test can drive the activity's lifecycle later.
        ActivityController<AllTypeMessageActivity> controller = Robolectric.buildActivity(AllTypeMessageActivity.class, intent).setup();
        final RecyclerView recycler = controller.get().findViewById(R.id.all_message_recyclerview);
        waitFor(() -> {
            recycler.scrollBy(0, 10000);
            return row(recycler, "保单已生效") != null;
        });
        settle();

        // the user opens a message and comes back
        row(recycler, "保单已生效").performClick();
        assertEquals(PlatformMsgDetailActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Pause, stop, restart, start and resume is the lifecycle of returning to a screen that
        // was covered, and this return is what makes the list reload.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> row(recycler, "新的账单") != null);
        settle();

        assertEquals(form("pageNum", "1", "pushActionList_ARR", "1,2,3"), server.forms("/m/message/getList.page").get(2));
        // Exactly three requests: the return reloads only page 1, because the new page 1 says
        // pages is 1, and the page-2 row is gone.
        assertEquals(3, server.forms("/m/message/getList.page").size());
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertNull(row(recycler, "保单已生效"));
    }

    @Test
    public void noticeListOpensANotice() throws Exception {
        // pages is 1, so no further page is asked for.
        server.answer("/m/message/getNoticeList.page",
                page(1, notice(31, "春节放假通知", MAR5), notice(32, "运价调整公告", MAR6)));
        // A notice's detail carries its body in txt rather than content.
        server.answer("/m/message/getNoticeDetail.page",
                "{\"id\":32,\"title\":\"运价调整公告\",\"txt\":\"<p>自4月1日起运价下调5%</p>\",\"gmtCreate\":" + MAR6 + "}");
        Activity list = Robolectric.buildActivity(NoticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class)).setup().get();
        final RecyclerView recycler = list.findViewById(R.id.message_recycler);
        waitFor(() -> row(recycler, "运价调整公告") != null);
        // texts gives the row's texts in order, the title first and then the date.
        assertEquals(Arrays.asList("运价调整公告", "2024-03-06"), texts(row(recycler, "运价调整公告")));
        assertEquals(form("pageNum", "1", "pageSize", "20"), server.forms("/m/message/getNoticeList.page").get(0));

        row(recycler, "运价调整公告").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PlatformMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        // Notices open the detail with messageType 2 and messages with 1; the toolbar title
        // differs with it, as checked below.
        assertEquals(2, next.getIntExtra("messageType", 0));

        Activity detail = Robolectric.buildActivity(PlatformMsgDetailActivity.class, next).setup().get();
        final TextView content = detail.findViewById(R.id.information_content);
        waitFor(() -> content.getText().toString().trim().equals("自4月1日起运价下调5%"));
        assertEquals("公告详情", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("运价调整公告", ((TextView) detail.findViewById(R.id.information_title)).getText().toString());
        assertEquals(form("id", "32"), server.forms("/m/message/getNoticeDetail.page").get(0));
    }

    @Test
    public void messageTabMarksAMessageReadAndOpensIt() throws Exception {
        // Both messages have checkFlag 0, and their serviceType values decide where a tap leads,
        // as the two clicks below show.
        server.answer("/m/message/getList.page", page(1,
                msg(21, "账单已出", "3月账单已生成", 32, MAR5), msg(22, "还款提醒", "本月还款日为15日", 22, MAR6)));
        AppCompatActivity host = hostMessageFragment();
        final RecyclerView recycler = host.findViewById(R.id.all_message_recyclerview);
        waitFor(() -> row(recycler, "还款提醒") != null);
        assertEquals(form("pageNum", "1", "pushActionList_ARR", "1,2,3"), server.forms("/m/message/getList.page").get(0));
        View bill = row(recycler, "账单已出");
        // checkFlag 0 shows the row's new marker.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.message_platform_new).getVisibility());

        bill.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PlatformMsgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("messageId"));
        assertEquals(1, next.getIntExtra("messageType", 0));
        // The marker is hidden right on the tap, without waiting for the read request to reach the
        // server.
        assertEquals(View.GONE, bill.findViewById(R.id.message_platform_new).getVisibility());
        // The read request is sent in the background, so the test waits for it instead of checking
        // at once.
        waitFor(() -> server.forms("/m/user/readMessage.page").size() == 1);
        assertEquals(form("id", "21"), server.forms("/m/user/readMessage.page").get(0));

        // a repayment message opens the repayment list instead
        row(recycler, "还款提醒").performClick();
        assertEquals(RepaymentListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsTabOpensTheNews() throws Exception {
        // gmtCreate and gmtPublish differ here, so the checks below tell which one each screen
        // shows: the row shows gmtPublish and the detail screen shows gmtCreate.
        server.answer("/m/message/getNewsList.page", page(1,
                "{\"id\":41,\"title\":\"园区新政发布\",\"context\":\"<p>园区出台物流扶持新政</p>\",\"gmtCreate\":" + MAR5
                        + ",\"gmtPublish\":" + MAR6 + "}"));
        AppCompatActivity host = hostMessageFragment();
        TabLayout tabs = host.findViewById(R.id.message_tablayout);
        // The fourth tab, at index 3, is the news tab.
        assertEquals("新闻", tabs.getTabAt(3).getText().toString());
        tabs.getTabAt(3).select();
        // A one-slot array, because the lambda can only capture a final local yet must still hand
        // the found view back.
        final View[] recycler = new View[1];
        waitFor(() -> {
            // Each tab page is a child fragment with its own list under the same id, so the search
            // looks for the page that is visible and already shows the news row; get(0) is the
            // MessageFragment that hostMessageFragment added.
            for (android.support.v4.app.Fragment f : host.getSupportFragmentManager().getFragments().get(0)
                    .getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null
                        && row((RecyclerView) f.getView().findViewById(R.id.all_message_recyclerview), "园区新政发布") != null) {
                    recycler[0] = f.getView().findViewById(R.id.all_message_recyclerview);
                }
            }
            return recycler[0] != null;
        });
        View news = row((RecyclerView) recycler[0], "园区新政发布");
        assertEquals("2024-03-06", ((TextView) news.findViewById(R.id.news_time)).getText().toString());
        assertEquals(form("pageNum", "1", "pageSize", "20"), server.forms("/m/message/getNewsList.page").get(0));

        news.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The news item is handed over whole as a Serializable extra, so the detail checks below
        // run straight after setup with no wait.
        assertEquals("园区新政发布", ((News) next.getSerializableExtra("news")).getTitle());

        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        assertEquals("园区新政发布", ((TextView) detail.findViewById(R.id.news_title)).getText().toString());
        // The expected text is built with the same pattern, locale and default time zone the run
        // uses, so it holds wherever the test runs.
        assertEquals("发布时间： " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(MAR5)),
                ((TextView) detail.findViewById(R.id.news_date)).getText().toString());
        assertEquals("园区出台物流扶持新政", ((TextView) detail.findViewById(R.id.news_detail)).getText().toString().trim());
    }

    // The message tabs (MessageFragment) in a plain activity, as a host screen would show them.
    private static AppCompatActivity hostMessageFragment() throws Exception {
        // A bare AppCompatActivity, so only MessageFragment's own views and requests take part.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view is in place before the caller
        // looks it up.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MessageFragment.newInstance()).commitNow();
        settle();
        return host;
    }

    // A finger drags the list down from its top and lets go; the spinner starts. Robolectric draws
    // no frames, so the spinner's move into place is ended here as the last frame would end it.
    private static void pullDown(SwipeRefreshLayout layout) throws Exception {
        // All events share this down time, and each later event's time is offset by its y in
        // milliseconds so the times keep rising.
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The moves run at y 30, 90 and so on up to 810, fourteen steps, dragging the list well
        // past the distance at which the layout starts a refresh.
        for (int y = 30; y <= 810; y += 60) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 900, MotionEvent.ACTION_UP, x, 810, 0));
        // Letting go past the trigger distance must have started the refresh.
        assertTrue(layout.isRefreshing());
        // onAnimationEnd is protected on View, hence the reflection and setAccessible.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        // Only children that have an animation set are ended, which is how the spinner view is
        // found without naming it.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                end.invoke(layout.getChildAt(i));
            }
        }
    }

    /**
     * Wraps data, inserted as raw JSON, in the app's response shape; status false with data null
     * is how the failed page is made.
     */
    private static String envelope(boolean status, String data) {
        return "{\"code\":200,\"status\":" + status + ",\"message\":\"网络繁忙\",\"data\":" + data + ",\"details\":{}}";
    }

    /**
     * total counts only the items on this page, and pages is given on its own, e.g. page(3, a, b)
     * yields pages 3 and total 2.
     */
    private static String page(int pages, String... items) {
        return "{\"pages\":" + pages + ",\"total\":" + items.length + ",\"list\":[" + String.join(",", items) + "]}";
    }

    /**
     * Every message is built with checkFlag 0. Text is pasted in unescaped, so titles and contents
     * must hold no double quotes or backslashes.
     */
    private static String msg(int id, String title, String content, int serviceType, long time) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"content\":\"" + content + "\",\"serviceType\":"
                + serviceType + ",\"checkFlag\":0,\"gmtCreate\":" + time + "}";
    }

    /**
     * The body field is named context and holds the title wrapped in a paragraph; both timestamps
     * get the same time.
     */
    private static String news(long id, String title, long time) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"context\":\"<p>" + title + "</p>\",\"gmtCreate\":" + time + ",\"gmtPublish\":" + time + "}";
    }

    /**
     * Notices in a list carry no body; the text comes from the detail answer instead.
     */
    private static String notice(long id, String title, long time) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"gmtCreate\":" + time + "}";
    }

    /**
     * Arguments are read as key, value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException and a repeated key keeps its last value; insertion order is
     * kept, but Map equality ignores it.
     */
    private static Map<String, String> form(String... keyValues) {
        Map<String, String> form = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.put(keyValues[i], keyValues[i + 1]);
        }
        return form;
    }
}

package com.privoria.shipper.fragment;

import static com.privoria.shipper.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privoria.shipper.R;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.service.ImageDetailActivity;
import com.privoria.shipper.bean.message.PlatformMsgList;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The message screen (MessageFragment, shown in a plain host activity since no screen hosts it
 * yet) with its four tabs, the first of which loads the platform messages from a local server;
 * and a screen whose view binding was missing.
 */
@RunWith(RobolectricTestRunner.class)
public class MissingFragmentsTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void messageTabsLoadThePlatformMessagesFirst() throws Exception {
        // A single page holding one message, so no further page is asked for.
        server.answer("/m/message/getList.page", "{\"total\":1,\"pages\":1,\"list\":[{\"id\":5,\"title\":\"运费到账\","
                + "\"content\":\"运单的运费已到账\",\"gmtCreate\":0,\"checkFlag\":0,\"serviceType\":11}]}");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final MessageFragment fragment = MessageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Run the main-thread work posted during setup, including work delayed up to 200 ms, so
        // the tabs exist and the first page has sent its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals(4, fragment.messageTablayout.getTabCount());
        assertEquals("平台消息", fragment.messageTablayout.getTabAt(0).getText().toString());
        assertEquals("资金消息", fragment.messageTablayout.getTabAt(1).getText().toString());
        assertEquals("公告", fragment.messageTablayout.getTabAt(2).getText().toString());
        assertEquals("新闻", fragment.messageTablayout.getTabAt(3).getText().toString());

        // only the visible first tab asks the server, for the platform message kinds 1,2,3
        RecordedRequest request = server.takeRequest();
        assertNotNull(request);
        assertEquals("/m/message/getList.page", request.getPath());
        // The body is form-encoded, so the list "1,2,3" is sent with its commas escaped as %2C.
        assertEquals("pageNum=1&pushActionList_ARR=1%2C2%2C3", request.getBody().readUtf8());

        Fragment first = (Fragment) fragment.messageViewpager.getAdapter()
                .instantiateItem(fragment.messageViewpager, 0);
        RecyclerView recycler = (RecyclerView) first.getView().findViewById(R.id.all_message_recyclerview);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) recycler.getAdapter();
        // The answer is parsed off the main thread, so wait until the adapter holds the one
        // message.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getData().size() == 1;
            }
        });
        List<?> shown = adapter.getData();
        assertEquals("运费到账", ((PlatformMsgList) shown.get(0)).getTitle());
        // One request in all: the three hidden tabs have not loaded.
        assertEquals(1, server.requestCount());
    }

    @Test
    public void imageDetailGetsItsImageViewBound() {
        // as ManagerFragment opens it; without the binding initView would hand Glide a null view
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity.class);
        intent.putExtra("toolbar_title", "园区招商");
        Activity activity = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        ImageView imageView = (ImageView) activity.findViewById(R.id.image_view);
        // no imageUrl extra (a banner without picture): Glide leaves the placeholder in the bound view
        assertNotNull(imageView.getDrawable());
    }
}

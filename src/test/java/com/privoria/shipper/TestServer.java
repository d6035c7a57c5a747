package com.privoria.shipper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.utils.RetrofitUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's server for the tests, a JUnit rule: {@code @Rule public final TestServer server = new TestServer();}
 * starts a local MockWebServer that BaseUrlApi.SERVICE points at during each test. Each path (its
 * query left out) gets the answers set for it in turn, the last one from then on; a path with none
 * gets the JSON envelope with data null. Every request is kept.
 */
public final class TestServer extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, List<MockResponse>> answers = new HashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private volatile CountDownLatch held = new CountDownLatch(0);
    private String oldService;

    @Override
    protected void before() throws IOException {
        forgetFileProviderRoots();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                requests.add(request);
                held.await(5, TimeUnit.SECONDS);
                synchronized (answers) {
                    List<MockResponse> queue = answers.get(pathOf(request));
                    if (queue == null) {
                        return new MockResponse().setBody(envelope(true, "", "null"));
                    }
                    return queue.size() > 1 ? queue.remove(0) : queue.get(0);
                }
            }
        });
        server.start();
        oldService = BaseUrlApi.SERVICE;
        String url = server.url("/").toString();
        // as the app's own address: no slash at the end, the app adds "/path"
        BaseUrlApi.SERVICE = url.substring(0, url.length() - 1);
        RetrofitUtil.initRetrofit();
    }

    /** FileProvider keeps the folders of the first test that asks it, and each test has folders of its own. */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void after() {
        held.countDown();
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        BaseUrlApi.SERVICE = oldService;
        RetrofitUtil.initRetrofit();
    }

    /** The calls to path get these responses in turn, the last one from then on. */
    public void answer(String path, MockResponse... responses) {
        synchronized (answers) {
            answers.put(path, new ArrayList<>(Arrays.asList(responses)));
        }
    }

    /** The calls to path get the envelope (status true) with these data in turn. */
    public void answer(String path, String... data) {
        MockResponse[] responses = new MockResponse[data.length];
        for (int i = 0; i < data.length; i++) {
            responses[i] = new MockResponse().setBody(envelope(true, "", data[i]));
        }
        answer(path, responses);
    }

    public void answer(String path, boolean status, String message, String data) {
        answerBody(path, envelope(status, message, data));
    }

    /** The calls to path get this whole body. */
    public void answerBody(String path, String body) {
        answer(path, new MockResponse().setBody(body));
    }

    private static String envelope(boolean status, String message, String data) {
        return "{\"code\":200,\"status\":" + status + ",\"message\":\"" + message + "\",\"data\":" + data
                + ",\"details\":{}}";
    }

    /** Requests get no answer until release (a server that has not answered yet). */
    public void hold() {
        held = new CountDownLatch(1);
    }

    public void release() {
        held.countDown();
    }

    /** The next request in the order they came, or null when none comes within 5 s. */
    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    /** The latest request to path, or null. */
    public RecordedRequest request(String path) {
        RecordedRequest found = null;
        for (RecordedRequest request : requests) {
            if (pathOf(request).equals(path)) {
                found = request;
            }
        }
        return found;
    }

    /** The decoded form fields of each request to path, in the order they came. */
    public List<Map<String, String>> forms(String path) {
        List<Map<String, String>> out = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (pathOf(request).equals(path)) {
                out.add(form(request));
            }
        }
        return out;
    }

    /** The form fields of the latest request to path, or null when none came. */
    public Map<String, String> form(String path) {
        RecordedRequest request = request(path);
        return request == null ? null : form(request);
    }

    /** Waits for a request to path and gives its form fields. */
    public Map<String, String> sent(final String path) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return request(path) != null;
            }
        });
        return form(path);
    }

    private static String pathOf(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        return query < 0 ? path : path.substring(0, query);
    }

    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new LinkedHashMap<>();
        try {
            for (String pair : request.getBody().clone().readUtf8().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return form;
    }

    /** Lets the network answer and the main looper run (clock included) until done holds; 5 s at most. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.call());
    }

    /** Runs the main looper a little, so that nothing more is pending. */
    public static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The child of list (a row) that shows text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}

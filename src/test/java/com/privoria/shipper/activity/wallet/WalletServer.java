package com.privoria.shipper.activity.wallet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.utils.RetrofitUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The local server the wallet screens talk to: each path gets the body set for it (the app's JSON
 * envelope unless set raw), every request is kept with its form fields.
 */
final class WalletServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();
    private final Map<RecordedRequest, String> forms = new ConcurrentHashMap<>();

    void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                int query = path.indexOf('?');
                String body = bodies.get(query < 0 ? path : path.substring(0, query));
                forms.put(request, request.getBody().readUtf8());
                synchronized (requests) {
                    requests.add(request);
                }
                return new MockResponse().setBody(body != null ? body : envelope(true, "", "null"));
            }
        });
        server.start();
        String url = server.url("/").toString();
        BaseUrlApi.SERVICE = url.substring(0, url.length() - 1);
        RetrofitUtil.initRetrofit();
    }

    void shutdown() throws Exception {
        server.shutdown();
    }

    /** Answers the path with the envelope: code 200, the status, message and data given. */
    void answer(String path, boolean status, String message, String data) {
        bodies.put(path, envelope(status, message, data));
    }

    void answerRaw(String path, String body) {
        bodies.put(path, body);
    }

    private static String envelope(boolean status, String message, String data) {
        return "{\"code\":200,\"status\":" + status + ",\"message\":\"" + message + "\",\"data\":" + data
                + ",\"details\":{}}";
    }

    /** The form fields of the latest request to the path, or null when none came. */
    Map<String, String> form(String path) throws UnsupportedEncodingException {
        RecordedRequest found = null;
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getPath().equals(path) || r.getPath().startsWith(path + "?")) {
                    found = r;
                }
            }
        }
        if (found == null) {
            return null;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        String body = forms.get(found);
        if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** The path (with query) of the latest request to it, or null. */
    String requested(String path) {
        String found = null;
        synchronized (requests) {
            for (RecordedRequest r : requests) {
                if (r.getPath().equals(path) || r.getPath().startsWith(path + "?")) {
                    found = r.getPath();
                }
            }
        }
        return found;
    }

    /** Lets the network answer and the callbacks run on the main looper until done holds (5 s at most). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }
}

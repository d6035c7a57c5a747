package com.privoria.shipper.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privoria.shipper.Api.BaseUrlApi;
import com.privoria.shipper.utils.RetrofitUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The local server the service screens talk to. Each path answers the body set for it (the newest
 * rule whose form text matches wins, a rule set once being dropped after its answer; the app's
 * JSON envelope unless set raw, an empty success otherwise); every request is kept with its form
 * text. As a rule it runs for each test. Also the few ways a user answers the app's pickers and
 * dialogs, and reads or fills a screen's fields.
 */
final class ServiceServer extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    private final List<String[]> rules = new ArrayList<>();
    private final List<String[]> requests = new ArrayList<>();
    private final Map<String, Long> slowPaths = new ConcurrentHashMap<>();

    @Override
    protected void before() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = pathOf(request.getPath());
                String form = request.getBody().readUtf8();
                synchronized (requests) {
                    requests.add(new String[]{path, request.getPath(), form});
                }
                String body = envelope("null", "{}");
                synchronized (rules) {
                    for (int i = rules.size() - 1; i >= 0; i--) {
                        String[] rule = rules.get(i);
                        if (rule[0].equals(path) && form.contains(rule[1])) {
                            body = rule[2];
                            if (rule.length > 3) {
                                rules.remove(i);
                            }
                            break;
                        }
                    }
                }
                return new MockResponse().setBody(body)
                        .setBodyDelay(slowPaths.getOrDefault(path, 0L), TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        String url = server.url("/").toString();
        BaseUrlApi.SERVICE = url.substring(0, url.length() - 1);
        RetrofitUtil.initRetrofit();
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String pathOf(String path) {
        int query = path.indexOf('?');
        return query < 0 ? path : path.substring(0, query);
    }

    /** Answers the path with a success envelope holding data (JSON text). */
    void answer(String path, String data) {
        answerWhen(path, "", envelope(data, "{}"));
    }

    /** Answers the path with a success envelope holding data and details (JSON texts). */
    void answer(String path, String data, String details) {
        answerWhen(path, "", envelope(data, details));
    }

    /** The server answers the path only after millis (a slow server). */
    void slow(String path, long millis) {
        slowPaths.put(path, millis);
    }

    /** Answers requests to the path whose form text contains formPart with the raw body. */
    void answerWhen(String path, String formPart, String body) {
        synchronized (rules) {
            rules.add(new String[]{path, formPart, body});
        }
    }

    /** As answerWhen, for the first such request only; later ones get the rules set before it. */
    void answerOnce(String path, String formPart, String body) {
        synchronized (rules) {
            rules.add(new String[]{path, formPart, body, "once"});
        }
    }

    static String envelope(String data, String details) {
        return "{\"code\":200,\"status\":true,\"message\":\"成功\",\"data\":" + data + ",\"details\":" + details + "}";
    }

    /** How many requests reached the path. */
    int count(String path) {
        int n = 0;
        synchronized (requests) {
            for (String[] r : requests) {
                if (r[0].equals(path)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The body text (form or multipart) of each request to the path, in the order they came. */
    List<String> bodies(String path) {
        List<String> out = new ArrayList<>();
        synchronized (requests) {
            for (String[] r : requests) {
                if (r[0].equals(path)) {
                    out.add(r[2]);
                }
            }
        }
        return out;
    }

    /** The query parameters and form fields of the latest request to the path, or null when none came. */
    Map<String, String> form(String path) throws UnsupportedEncodingException {
        String[] r = latest(path);
        if (r == null) {
            return null;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        int query = r[1].indexOf('?');
        if (query >= 0) {
            put(fields, r[1].substring(query + 1));
        }
        put(fields, r[2]);
        return fields;
    }

    private static void put(Map<String, String> fields, String encoded) throws UnsupportedEncodingException {
        if (encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private String[] latest(String path) {
        String[] found = null;
        synchronized (requests) {
            for (String[] r : requests) {
                if (r[0].equals(path)) {
                    found = r;
                }
            }
        }
        return found;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screen the activity opened last, checked to be of the expected class. */
    static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened after " + activity.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Lets the network answer and the callbacks run on the main looper until done holds (5 s at most). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.call());
    }

    /** Lets an answer already sent reach its callback on the main looper (about 200 ms). */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Taps opener, then the row at position of the list the screen pops up. */
    static void pickFromPopup(View opener, int position) {
        opener.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Taps opener, then sets the date (month 1 to 12) in the date dialog it opens and confirms. */
    static void pickDate(View opener, int year, int month, int day) {
        opener.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A photo file on the device, as the gallery holds it. */
    static String photo(String name) throws IOException {
        File file = File.createTempFile(name, ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), ("photo " + name).getBytes("UTF-8"));
        return file.getPath();
    }

    /**
     * Answers the photo picker or preview that activity started last with these paths chosen, as
     * those screens hand them back (the stand-in picker itself picks none).
     */
    static void answerPhotos(Activity activity, String... paths) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // the picker answers under "SELECTED_PHOTOS", the preview under its own key
        String key = asked.intent.getComponent().getClassName().endsWith("PreviewActivity") ? "EXTRA_SELECTED_IMAGES" : "SELECTED_PHOTOS";
        Intent answer = new Intent().putStringArrayListExtra(key, new ArrayList<>(Arrays.asList(paths)));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
    }

    /** The latest dialog the app showed, an AlertDialog. */
    static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps the positive button of the latest AlertDialog. */
    static void confirm() {
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}

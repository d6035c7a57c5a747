package com.privoria.shipper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.privoria.shipper.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The web page screen, as the tax link opens it, with its page calling back into the app.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void thePageSetsTheTitleFromTheWebViewsBridgeThread() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("toolbar_title", "税务");
        intent.putExtra("webviewUrl", "/m/tax.page");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.id_webview);
        final Object page = shadowOf(web).getJavascriptInterface("webviewJs");
        final Method setTitle = page.getClass().getMethod("setToolbarTitle", String.class);
        setTitle.setAccessible(true);
        final Throwable[] thrown = new Throwable[1];
        // as the WebView calls the app: on its own thread, not the main one
        Thread bridge = new Thread(() -> {
            try {
                setTitle.invoke(page, "个税申报");
            } catch (Exception e) {
                thrown[0] = e.getCause();
            }
        });
        bridge.start();
        bridge.join();
        ShadowLooper.idleMainLooper();
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        assertEquals("个税申报", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }
}

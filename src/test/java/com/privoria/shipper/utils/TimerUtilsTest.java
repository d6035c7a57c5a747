/*
 * Runs TimerUtils' countdown on a TextView by advancing Robolectric's main looper. It checks the
 * seconds label, that the view is disabled during the count, that the given text and enabled state
 * return at the end, and that cancelTimer stops a running count.
 */
package com.privoria.shipper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimerUtilsTest {

    @Test
    public void codeButtonCountsDownThenComesBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView getCode = new TextView(activity);
        // Starting the count shows 3s at once and disables the view until the count ends.
        TimerUtils.getTimer(activity, getCode, "重发", 3);
        assertEquals("3s", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // After 1.5 seconds exactly one tick has passed, giving 2s; the extra half second keeps
        // the check away from a tick boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("2s", getCode.getText().toString());
        // At 3.5 seconds in total the count has ended, and the retry text and enabled state are
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("重发", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // a cancelled countdown leaves the button as it is
        TimerUtils.getTimer(activity, getCode, 60);
        TimerUtils.cancelTimer();
        // Idling past 60 seconds shows that no tick ran after the cancel, since the label still
        // reads 60s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("60s", getCode.getText().toString());
    }
}

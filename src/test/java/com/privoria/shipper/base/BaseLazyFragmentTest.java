/*
 * Checks BaseLazyFragment's load-once rule by counting fetchData calls on a page while its
 * user-visible hint changes, with the page attached to a real Robolectric activity.
 */
package com.privoria.shipper.base;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A pager page loads its data the first time it is shown, and only then.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLazyFragmentTest {

    /**
     * Subclass whose only job is to count how often the base class asks it to load.
     */
    public static class Page extends BaseLazyFragment {
        int fetches;

        @Override
        public void fetchData() {
            fetches++;
        }
    }

    @Test
    public void fetchesOnFirstVisibility() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        // an off-screen pager page
        page.setUserVisibleHint(false);
        // commitNow attaches the fragment before the next line runs, so creating it with a false
        // hint must not fetch.
        activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        assertEquals(0, page.fetches);

        page.setUserVisibleHint(true);
        assertEquals(1, page.fetches);
        // Hiding the page and showing it again must not load a second time.
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        assertEquals(1, page.fetches);
    }
}

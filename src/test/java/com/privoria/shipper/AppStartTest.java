/*
 * Drives the app's start under Robolectric as a single test. The splash is built, the permissions
 * are granted, the main looper is moved on by a second, and the intent the splash starts is used
 * to build the main screen. Each bottom tab is then clicked and checked for the fragment it shows,
 * whether its text fits, and its checked colour. Last, the tax button is checked to open the web
 * page screen. TestServer helpers gather a view tree's texts and find a menu row by its entry
 * text.
 */
package com.privoria.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.privoria.shipper.activity.MainActivity2;
import com.privoria.shipper.activity.SplashActivity;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.fragment.AcctFragment;
import com.privoria.shipper.fragment.InsuranceFragment;
import com.privoria.shipper.fragment.ManagerFragment;
import com.privoria.shipper.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as Android runs it: ShipperApplication, then SplashActivity, which after its one-second
 * delay and the permission answer opens MainActivity2; then each of the four tabs. Each screen reached
 * is printed (activity, visible texts). This is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text widths for the tab bar
    public void startsFromSplashToMainScreenAndEachTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShipperApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // The user grants the permissions that the splash asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
        // Moves the main looper's clock forward by one second so the splash's delayed step runs,
        // with the permissions already granted.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opens the next screen", next);
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building the main screen from the splash's own intent hands it any extras the splash put
        // there.
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        print(main);
        assertTab(main, R.id.rd_home, ManagerFragment.class);
        // the home menu shows each entry with its own icon
        RecyclerView menu = main.findViewById(R.id.manager_menu_recycler);
        // Each entry is found by its visible text and compared by the resource id of its drawable,
        // so a row showing the wrong icon fails.
        assertEquals(R.mipmap.icon_basecolor_award, iconOf(menu, "申请奖励"));
        assertEquals(R.mipmap.icon_basecolor_pay_center, iconOf(menu, "缴费中心"));
        assertTab(main, R.id.rd_acct, AcctFragment.class);
        assertTab(main, R.id.rd_insure, InsuranceFragment.class);
        assertTab(main, R.id.rd_my, MyFragment.class);

        // rd_tax gets no assertTab call, because clicking it starts another screen instead of
        // showing a fragment.
        assertFits(main.findViewById(R.id.rd_tax));

        // The tax link opens the web page screen.
        main.findViewById(R.id.rd_tax).performClick();
        // getNextStartedActivity returns the intent that Robolectric recorded. No activity exists
        // for it until it is built below.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        print(Robolectric.buildActivity(WebViewActivity.class, web).setup().get());
    }

    private static void assertTab(MainActivity2 main, int tabId, Class<?> fragmentClass) {
        main.findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper();
        // Several fragments can be added at once with the others hidden, so the last one that is
        // visible and not hidden counts as the shown tab.
        android.support.v4.app.Fragment shown = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && !f.isHidden()) {
                shown = f;
            }
        }
        assertNotNull(shown);
        assertEquals(fragmentClass, shown.getClass());
        // Each tab shows its whole word, and the checked one in another colour than the rest.
        TextView tab = main.findViewById(tabId);
        RadioGroup bar = main.findViewById(R.id.rg_tab);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView other = (TextView) bar.getChildAt(i);
            assertFits(other);
            if (other != tab) {
                // Only colours are compared here: any other tab that shares the checked tab's
                // colour makes the test fail.
                assertNotEquals(tab.getCurrentTextColor(), other.getCurrentTextColor());
            }
        }
        System.out.println("  tab " + main.getResources().getResourceEntryName(tabId) + " -> "
                + fragmentClass.getSimpleName() + ": " + TestServer.texts(shown.getView()));
    }

    private static void assertFits(TextView tab) {
        // Measures the word with the tab's own paint, which needs the native graphics mode to give
        // real widths, and compares it with the width inside the padding. For example, a 120px
        // word in a 150px tab with 20px padding on each side fails, since 120 is greater than 110.
        float word = tab.getPaint().measureText(tab.getText().toString());
        assertTrue(tab.getText() + " fits its tab",
                word <= tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight());
    }

    private static int iconOf(RecyclerView menu, String entry) {
        ImageView icon = TestServer.row(menu, entry).findViewById(R.id.grid_icon);
        // Robolectric's drawable shadow reports the resource id the drawable was created from.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static void print(Activity activity) {
        System.out.println("screen " + activity.getClass().getName() + ": "
                + TestServer.texts(activity.getWindow().getDecorView()));
    }
}

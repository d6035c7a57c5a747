/*
 * Opens the tax planning list screen from a plain intent and checks its two controls: the
 * go_to_tax_planning button starts the planning form, and the back layout finishes the list.
 */
package com.privoria.shipper.activity.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.taxplanning.TaxPlanningActivity;
import com.privoria.shipper.activity.service.taxplanning.TaxPlanningListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tax planning list as the home screen's TAX_PLANNING product opens it: its button opens the
 * planning form and its own back layout closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxPlanningTest {

    @Test
    public void planningListOpensTheFormAndItsBackLayoutClosesIt() {
        Activity activity = Robolectric.buildActivity(TaxPlanningListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaxPlanningListActivity.class)).setup().get();
        // The click only records the intent in Robolectric, so getNextStartedActivity returns it
        // and its target class name can be compared without the form starting.
        activity.findViewById(R.id.go_to_tax_planning).performClick();
        assertEquals(TaxPlanningActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.back_layout).performClick();
        // isFinishing turns true once finish() has been called, which is all the back layout's
        // click is checked for.
        assertTrue(activity.isFinishing());
    }
}

/*
 * Calls LoginUtils.goToActivity from a plain Robolectric activity and reads which intent it
 * starts, changing the login, certification and member-type preferences between calls. Those
 * stored preferences are the only state linking the steps, so each call sees whatever the earlier
 * lines saved, and the order of the blocks matters.
 */
package com.privoria.shipper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.privoria.shipper.ShipperApplication;
import com.privoria.shipper.activity.certification.CompanyCertificationActivity;
import com.privoria.shipper.activity.certification.PersonCertificationActivity;
import com.privoria.shipper.activity.login.LoginActivity;
import com.privoria.shipper.activity.service.invite.InviteFriendsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Menu entries behind LoginUtils.goToActivity open the screen only for a logged-in, certified
 * account; otherwise the login or the matching certification screen comes first.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Asks for InviteFriendsActivity with isHidden set, then takes the intent that was actually
     * started. getNextStartedActivity removes it from the queue, so each call sees only its own
     * intent.
     */
    private Intent open() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHidden", true);
        LoginUtils.goToActivity(activity, InviteFriendsActivity.class, bundle);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void routesByLoginAndCertification() {
        // nothing stored yet: not logged in
        assertEquals(LoginActivity.class.getName(), open().getComponent().getClassName());

        ShipperApplication.saveSharedPreferences("isNeedLogin", false);
        // The user is logged in but still needs certification, so memberType decides which
        // certification screen opens.
        ShipperApplication.saveSharedPreferences("isNeedCertify", true);
        ShipperApplication.saveSharedPreferences("memberType", "company");
        ShipperApplication.saveSharedPreferences("companyName", "示例物流");
        Intent certify = open();
        assertEquals(CompanyCertificationActivity.class.getName(), certify.getComponent().getClassName());
        // The default of true makes the check strict: the certification intent must carry an
        // explicit isHidden false, whatever the caller's bundle said, along with the stored
        // company name.
        assertFalse(certify.getBooleanExtra("isHidden", true));
        assertEquals("示例物流", certify.getStringExtra("companyName"));

        ShipperApplication.saveSharedPreferences("memberType", "person");
        // Only memberType changed, so the switch to the person screen follows from it alone.
        assertEquals(PersonCertificationActivity.class.getName(), open().getComponent().getClassName());

        ShipperApplication.saveSharedPreferences("isNeedCertify", false);
        // Once certified, the requested screen opens and the caller's bundle reaches it intact.
        Intent target = open();
        assertEquals(InviteFriendsActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(true, target.getBooleanExtra("isHidden", false));
    }
}

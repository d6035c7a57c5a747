/*
 * Builds four activities under Robolectric. For each id their bindings use, it checks that the
 * view found in the activity is of the expected widget type. The identity screen also has its hint
 * prefix and toolbar title checked. A missing id, or a layout change to an unrelated widget type,
 * fails the single test.
 */
package com.privoria.shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.activity.my.SetReferrerActivity;
import com.privoria.shipper.activity.service.client.AddClientActivity;
import com.privoria.shipper.activity.service.identity.IdentityVerifyActivity;
import com.privoria.shipper.activity.service.payplatform.PayToPlatformActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Builds a few screens through BaseActivity (layout, ButterKnife binding, toolbar, initView) and
 * checks that the views their bindings ask for are in the activity layouts with the right types.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    /**
     * isInstance is false for null, so a missing view also fails. The id's resource entry name
     * becomes the failure message.
     */
    private static void assertView(Activity activity, int id, Class<? extends View> type) {
        View view = activity.findViewById(id);
        assertTrue(activity.getResources().getResourceEntryName(id), type.isInstance(view));
    }

    @Test
    public void screensInflateAndBind() {
        // setup() runs create, start and resume, so BaseActivity's layout, binding and initView
        // steps have all run before the checks.
        Activity identity = Robolectric.buildActivity(IdentityVerifyActivity.class).setup().get();
        assertView(identity, R.id.identity_number, EditText.class);
        assertView(identity, R.id.identity_name, EditText.class);
        assertView(identity, R.id.identity_button, Button.class);
        // initView highlights the "温馨提示：" prefix that the layout's hint text starts with
        TextView hint = identity.findViewById(R.id.identity_hint);
        assertTrue(hint.getText().toString().startsWith("温馨提示："));
        // The title is read from the toolbar, so this also checks that BaseActivity set up the
        // toolbar with the screen's title.
        assertEquals("身份证核查", ((Toolbar) identity.findViewById(R.id.toolbar)).getTitle());

        Activity client = Robolectric.buildActivity(AddClientActivity.class).setup().get();
        assertView(client, R.id.add_client_name, EditText.class);
        assertView(client, R.id.add_client_phone, EditText.class);
        assertView(client, R.id.add_client_memo, EditText.class);
        assertView(client, R.id.add_client_button, Button.class);

        Activity referrer = Robolectric.buildActivity(SetReferrerActivity.class).setup().get();
        assertView(referrer, R.id.add_referrer_name, EditText.class);
        assertView(referrer, R.id.add_referrer_button, Button.class);
        // These two only need to be TextViews. Since isInstance accepts subclasses, an EditText or
        // a Button in these places would pass as well.
        assertView(referrer, R.id.referrer_name, TextView.class);
        assertView(referrer, R.id.referrer_phone, TextView.class);

        Activity pay = Robolectric.buildActivity(PayToPlatformActivity.class).setup().get();
        assertView(pay, R.id.pay_money, EditText.class);
        assertView(pay, R.id.pay_event, TextView.class);
        assertView(pay, R.id.pay_memo, EditText.class);
        assertView(pay, R.id.pay_button, Button.class);
    }
}

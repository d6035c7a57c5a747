/*
 * Fills the introduce-client form against an init reply that supplies the picker options and the
 * agent's name. It checks two refusals, a missing name and a ten-digit phone, then submits and
 * inspects the posted fields. Picker choices are sent as both code and display name, and a
 * successful submit finishes the screen and opens IntroduceDataActivity.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.service.invite.IntroduceClientActivity;
import com.privoria.shipper.activity.service.invite.IntroduceDataActivity;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Introducing a client, as the manager tab's "introduce" entry opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    @Rule
    public final ServiceServer server = new ServiceServer();

    @Test
    public void clientIsIntroducedAndTheRecordsOpen() throws Exception {
        // taxableTypeMap and accountingMap hold one entry each, so index 0 in pickFromPopup below
        // can only give S and A; each map goes from code to display name.
        server.answer("/m/invitation/invitationIntroduce/doIntroduceInit.page", "{\"taxableTypeMap\":{\"S\":\"小规模纳税人\"},"
                + "\"companyTypeMap\":{\"L\":\"有限公司\",\"P\":\"个体户\"},\"taxCollectionMap\":{\"C\":\"查账征收\"},"
                + "\"accountingMap\":{\"A\":\"代理记账\"},\"agency\":{\"userName\":\"业务员乙\"}}");
        final Activity activity = Robolectric.buildActivity(IntroduceClientActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntroduceClientActivity.class)).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.agency_button).contains("业务员乙");
            }
        });
        // The agent name from the reply follows a fixed label and a line break.
        assertEquals("示例平台发展人:\n业务员乙", text(activity, R.id.agency_button));
        // nothing filled or picked: refused, the pickers show their prompts
        activity.findViewById(R.id.introduce_button).performClick();
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        // An unpicked type leaves the view text empty, so only its hint shows.
        assertEquals("", text(activity, R.id.introduce_company_type));
        assertEquals("请选择公司类型", ((TextView) activity.findViewById(R.id.introduce_company_type)).getHint().toString());

        ((EditText) activity.findViewById(R.id.introduce_client_name)).setText("冯十一");
        ((EditText) activity.findViewById(R.id.introduce_client_phone)).setText("1320013200");
        activity.findViewById(R.id.introduce_button).performClick();
        // 1320013200 has ten digits and is refused; the eleven-digit number set next passes.
        assertEquals("请检查手机号码是否有误", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.introduce_client_phone)).setText("13200132000");
        ((EditText) activity.findViewById(R.id.introduce_industry)).setText("冷链运输");
        ServiceServer.pickFromPopup(activity.findViewById(R.id.introduce_tax_type), 0);
        ServiceServer.pickFromPopup(activity.findViewById(R.id.introduce_accounting_type), 0);
        ((EditText) activity.findViewById(R.id.introduce_relationship)).setText("朋友");
        // Name, a valid phone, industry, relationship and two picks are enough for the post; the
        // screen finishing is the sign that it went through.
        activity.findViewById(R.id.introduce_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Map<String, String> sent = server.form("/m/invitation/invitationIntroduce/doAddJSON.page");
        assertEquals("冯十一", sent.get("customerName"));
        assertEquals("13200132000", sent.get("customerPhone"));
        assertEquals("朋友", sent.get("relationship"));
        assertEquals("冷链运输", sent.get("industryName"));
        assertEquals("S", sent.get("taxableType"));
        // A pick posts both the code and its display name from the init map.
        assertEquals("小规模纳税人", sent.get("taxableTypeName"));
        assertEquals("A", sent.get("accountingType"));
        // not picked: sent empty
        assertEquals("", sent.get("companyType"));
        assertEquals("", sent.get("companyTypeName"));
        assertEquals("", sent.get("taxCollection"));
        // Only after the successful post does the screen start the records page.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(IntroduceDataActivity.class.getName(), next.getComponent().getClassName());
    }
}

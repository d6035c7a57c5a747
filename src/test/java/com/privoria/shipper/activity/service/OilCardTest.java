/*
 * Applies for a company's first oil card and follows it into payment. The add form loads the
 * company and its card count from toApply, derives the card count and deposit, and posts the
 * application. It then asks toPay with the code the submit returned and opens PayActivity with the
 * pay data. Each step is checked through the recorded request fields and the started intents.
 */
package com.privoria.shipper.activity.service;

import static com.privoria.shipper.activity.service.ServiceServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.PayActivity;
import com.privoria.shipper.activity.service.oilcard.AddOilCardActivity;
import com.privoria.shipper.activity.service.oilcard.OilCardActivity;
import com.privoria.shipper.bean.InitPayData;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Oil cards: a company's first (main) card applied for from "my oil cards" and paid.
 */
@RunWith(RobolectricTestRunner.class)
public class OilCardTest {
    @Rule
    public final ServiceServer server = new ServiceServer();

    @Test
    public void mainCardIsAppliedForAndPaid() throws Exception {
        // totalCard 0 means no cards yet, which the form turns into a single main card.
        server.answer("/m/ecommercebase/oilCard/toApply.page", "{\"companyName\":\"陈氏运输\",\"totalCard\":0}");
        // The submit reply is a JSON string; its value is what gets sent on to toPay.
        server.answer("/m/ecommercebase/oilCard/doOilCardSub.page", "\"OC9\"");
        // businessId 9 here is what reaches PayActivity in the initPay extra.
        server.answer("/m/ecommercebase/oilCard/toPay.page", "{\"payType\":\"oil\",\"businessId\":9,\"code\":\"OC9\"}");
        // from the home grid, "my oil cards", then its add button
        Activity list = Robolectric.buildActivity(OilCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OilCardActivity.class)).setup().get();
        list.findViewById(R.id.oil_add_button).performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        assertNotNull(add);
        assertEquals(AddOilCardActivity.class.getName(), add.getComponent().getClassName());
        final Activity form = Robolectric.buildActivity(AddOilCardActivity.class, add).setup().get();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(form, R.id.oil_company_name).length() > 0;
            }
        });
        // a company without cards applies for its one main card
        assertEquals("陈氏运输", text(form, R.id.oil_company_name));
        // With no card held, the count shown is 1 and the deposit is 15.0.
        assertEquals("1", text(form, R.id.oil_card_count));
        assertEquals("15.0", text(form, R.id.oil_money));
        ((EditText) form.findViewById(R.id.oil_name)).setText("褚十二");
        ((EditText) form.findViewById(R.id.oil_phone)).setText("13100131000");
        ((EditText) form.findViewById(R.id.oil_mail_address)).setText("杭州市西湖区3号");
        // The test waits for the form to finish before it reads the recorded requests.
        form.findViewById(R.id.oil_submit_button).performClick();
        ServiceServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        Map<String, String> sent = server.form("/m/ecommercebase/oilCard/doOilCardSub.page");
        assertEquals("陈氏运输", sent.get("companyName"));
        // applyType 1 and count 1 follow from totalCard 0; the name entered goes out as exprRec.
        assertEquals("1", sent.get("applyType"));
        assertEquals("1", sent.get("oilCardNumber"));
        assertEquals("15.0", sent.get("oilCardDeposit"));
        assertEquals("褚十二", sent.get("exprRec"));
        assertEquals("杭州市西湖区3号", sent.get("address"));
        // The submit's reply, OC9 without its JSON quotes, is posted as the id of the pay request.
        assertEquals("OC9", server.form("/m/ecommercebase/oilCard/toPay.page").get("id"));
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The businessId from toPay is carried as a Long inside the serialized InitPayData.
        assertEquals(Long.valueOf(9), ((InitPayData) pay.getSerializableExtra("initPay")).getBusinessId());
    }
}

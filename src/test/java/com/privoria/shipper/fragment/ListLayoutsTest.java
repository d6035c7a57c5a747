/*
 * Drives real layouts under Robolectric. InsuranceFragment is attached to a bare
 * AppCompatActivity, and its tab layout and grid adapter are read back. ProdInitAdapter and
 * ClientAdapter are each given a one-item list parsed from JSON by Gson, and the test checks what
 * onCreateViewHolder and onBindViewHolder put in the row. The client row's click is followed
 * through the activity's record of started intents. The TestServer rule wraps the whole test.
 */
package com.privoria.shipper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privoria.shipper.R;
import com.privoria.shipper.TestServer;
import com.privoria.shipper.activity.service.client.ClientDetailActivity;
import com.privoria.shipper.adapter.ClientAdapter;
import com.privoria.shipper.adapter.prod.ProdInitAdapter;
import com.privoria.shipper.bean.client.Client;
import com.privoria.shipper.bean.prod.ProdListInit;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A fragment and some list rows inflate from their layouts and bind: the insurance home page with
 * its tabs and menu grid, an account-service row whose period buttons sit in their radio group, and
 * a client row that opens the client's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ListLayoutsTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void fragmentAndRowsInflateAndBind() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InsuranceFragment insurance = InsuranceFragment.newInstance();
        // Adding to android.R.id.content places the fragment in the activity's content frame so it
        // gets a view, and commitNow runs the transaction before the tabs are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, insurance).commitNow();
        // Idling the main looper runs any tasks posted to the main thread while the fragment was
        // attached, before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, insurance.insureTablayout.getTabCount());
        assertEquals("车辆险", insurance.insureTablayout.getTabAt(1).getText().toString());
        // The grid adapter is asked directly for position 1 with no recycled view, so it inflates
        // a fresh cell outside any layout pass.
        View gridRow = insurance.insuranceGridView.getAdapter().getView(1, null, insurance.insuranceGridView);
        assertEquals("保险计算器", ((TextView) gridRow.findViewById(R.id.grid_text)).getText().toString());
        assertTrue(gridRow.findViewById(R.id.grid_icon) instanceof ImageView);

        FrameLayout parent = new FrameLayout(host);
        // With initPrice 6000 and the twelve-month button checked at first, picking six months is
        // expected to give 3000.0, half the twelve-month price.
        ProdInitAdapter prodAdapter = new ProdInitAdapter(host, Collections.singletonList(new Gson().fromJson(
                "{\"businessType\":\"prodDetialAccountService\",\"prodName\":\"代理记账\",\"initPrice\":6000,\"selected\":true}",
                ProdListInit.class)));
        // Passing getItemViewType(0) makes the adapter inflate the layout it picks for this
        // business type, which is the one holding the period radio group.
        RecyclerView.ViewHolder prodRow = prodAdapter.onCreateViewHolder(parent, prodAdapter.getItemViewType(0));
        prodAdapter.onBindViewHolder(prodRow, 0);
        View row = prodRow.itemView;
        assertEquals("代理记账", ((TextView) row.findViewById(R.id.prod_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.memo_layout).getVisibility());
        // A selected account-service row starts with the twelve-month button checked.
        assertEquals(R.id.radio12, ((RadioGroup) row.findViewById(R.id.acct_radio_group)).getCheckedRadioButtonId());
        // picking six months goes through the group's listener, which sets the six-month price
        row.findViewById(R.id.radio6).performClick();
        // The expected price text "3000.0" keeps a decimal point even though the value is whole.
        assertEquals("3000.0", ((EditText) row.findViewById(R.id.acct_price)).getText().toString());
        // radio6 and radio12 share one RadioGroup, so checking one clears the other.
        assertTrue(!((RadioButton) row.findViewById(R.id.radio12)).isChecked());

        // status 3 drives both the state label and which of the two action buttons the row shows.
        ClientAdapter clientAdapter = new ClientAdapter(host, Collections.singletonList(new Gson().fromJson(
                "{\"id\":42,\"clientName\":\"张三\",\"clientPhone\":\"13800000000\",\"orgName\":\"某物流公司\","
                        + "\"dealContent\":\"已电话沟通\",\"status\":3,\"gmtCreate\":0}", Client.class)));
        RecyclerView.ViewHolder clientRow = clientAdapter.onCreateViewHolder(parent, 0);
        clientAdapter.onBindViewHolder(clientRow, 0);
        row = clientRow.itemView;
        assertEquals("张三", ((TextView) row.findViewById(R.id.client_name)).getText().toString());
        assertEquals("放弃", ((TextView) row.findViewById(R.id.client_state)).getText().toString());
        // For this status the update button is removed from the layout and the again button is
        // shown.
        assertEquals(View.GONE, row.findViewById(R.id.client_update_button).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.client_again_button).getVisibility());
        // shadowOf(host) records the intent the click starts instead of launching a screen.
        row.findViewById(R.id.client_linear_layout).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ClientDetailActivity.class.getName(), started.getComponent().getClassName());
        // The numeric id 42 is sent as the string extra "42", so getStringExtra, not getIntExtra,
        // reads it.
        assertEquals("42", started.getStringExtra("clientId"));
    }
}

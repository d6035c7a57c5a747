/*
 * Shows a help screen whose one bound text view, when tapped, opens the in-app web view on the
 * insurance agreement page. initToolbar sets the title, and initLisener attaches the click
 * handler, which needs the @BindView field to be bound before it runs.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.base.BaseActivity;

@Deprecated
public class InsuranceDeclareActivity extends BaseActivity {


    @BindView(R.id.insurance_go_to_protocol)
    TextView insuranceGoToProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "帮助", false, 0, null, null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initLisener() {
        insuranceGoToProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web view screen receives its title and page through these two extras; the
                // page is passed as a path starting with a slash, not as a full address.
                Intent intent = new Intent(InsuranceDeclareActivity.this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险协议");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/insureAgreement.page");
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insurance_declare;
    }
}

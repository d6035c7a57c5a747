/*
 * Shows a help screen linking to the second-card info screen and the mail info screen. initLisener
 * makes this activity the click listener for both links. Each click starts the chosen screen and
 * finishes this one, so moving between help pages swaps one for another rather than stacking them.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;

public class MainCardInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.go_to_second_card)
    TextView goToSecondCard;
    @BindView(R.id.go_to_mail)
    TextView goToMail;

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
    public int getLayoutId() {
        return R.layout.activity_main_card_info;
    }

    @Override
    public void initLisener() {
        goToSecondCard.setOnClickListener(this);
        goToMail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id; any other id does nothing.
        switch (v.getId()) {
            case R.id.go_to_second_card:
                startActivity(new Intent(this, SecondCardInfoActivity.class));
                // Closing this screen after starting the next one keeps a single help page on the
                // back stack.
                finish();
                break;
            case R.id.go_to_mail:
                startActivity(new Intent(this, MailInfoActivity.class));
                finish();
                break;
        }
    }
}

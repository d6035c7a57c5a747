/*
 * Shows a help screen with two links, one to the main-card info screen and one to the second-card
 * info screen. initLisener registers this activity as the click listener for both links. Each
 * click opens the chosen screen and finishes this one, so the help screens replace each other
 * rather than building up on the back stack.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;

public class MailInfoActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.go_to_main_card)
    TextView goToMainCard;
    @BindView(R.id.go_to_second_card)
    TextView goToSecondCard;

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
        return R.layout.activity_mail_info;
    }

    @Override
    public void initLisener() {
        goToMainCard.setOnClickListener(this);
        goToSecondCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any other id is ignored.
        switch (v.getId()) {
            case R.id.go_to_main_card:
                startActivity(new Intent(this, MainCardInfoActivity.class));
                // Finishing here means back returns past the help screens instead of through each
                // one.
                finish();
                break;
            case R.id.go_to_second_card:
                startActivity(new Intent(this, SecondCardInfoActivity.class));
                finish();
                break;
        }
    }
}

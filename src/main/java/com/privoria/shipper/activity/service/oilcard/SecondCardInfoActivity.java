/*
 * Help screen with two links. The main-card link opens MainCardInfoActivity and the mail link
 * opens MailInfoActivity. Either way this screen finishes, so pressing back does not return to it.
 */
package com.privoria.shipper.activity.service.oilcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.base.BaseActivity;

public class SecondCardInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.go_to_main_card)
    TextView goToMainCard;
    @BindView(R.id.go_to_mail)
    TextView goToMail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_card_info;
    }

    @Override
    public void initLisener() {
        // Both links share this activity's onClick, which dispatches on the view id.
        goToMainCard.setOnClickListener(this);
        goToMail.setOnClickListener(this);
    }

    @Override
    public void initView() {
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "帮助", false, 0, null, null);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_main_card:
                startActivity(new Intent(this, MainCardInfoActivity.class));
                finish();
                break;
            case R.id.go_to_mail:
                startActivity(new Intent(this, MailInfoActivity.class));
                finish();

                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}

/*
 * Help screen that shows a hint sentence with the policy-terms title drawn in the app's base
 * colour. Tapping the text opens the insurance agreement page in WebViewActivity.
 */
package com.privoria.shipper.activity.service.insurance.rbinsure;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.base.BaseActivity;

/**
 * 已废弃
 */
@Deprecated
public class UninsurableActivity extends BaseActivity {

    @BindView(R.id.uninsurable_go_to_rule)
    TextView uninsurableGoToRule;

    public UninsurableActivity() {
        // Required empty public constructor
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "帮助", false, 0, "", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uninsurable;
    }

    @Override
    public void initView() {
        String hint = "具体请点击查看  保险协议/中国人民财产保险股份有限公司公路货物运输保险条款  或咨询平台";
        String special = "保险协议/中国人民财产保险股份有限公司公路货物运输保险条款";
        // The span bounds come from finding special inside hint, so the two strings must stay in
        // step. If special is not found, start is -1 and setSpan throws.
        int start = hint.indexOf(special);
        int end = start + special.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the title would also take the
        // colour.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.baseColor)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        uninsurableGoToRule.setText(builder);
        // The whole TextView takes the tap, not only the coloured part. The page is passed as a
        // relative path together with a toolbar title.
        uninsurableGoToRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UninsurableActivity.this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "保险协议");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/insureAgreement.page");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initLisener() {

    }
}

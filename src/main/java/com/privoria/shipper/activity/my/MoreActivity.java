/*
 * A menu screen of four rows, each opening another screen: version details, the terms of service
 * in the shared WebViewActivity, a question screen and the about page. initView sets the version
 * label, and initLisener registers the activity as the click listener for all four rows. onClick
 * then chooses the destination by the clicked view's id, building a fresh Intent in each case.
 * Activity results are passed on to the share library after the base class handles them.
 */
package com.privoria.shipper.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privoria.shipper.R;
import com.privoria.shipper.activity.WebViewActivity;
import com.privoria.shipper.base.BaseActivity;
import com.privoria.shipper.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MoreActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.my_version)
    TextView myVersion;
    @BindView(R.id.my_version_layout)
    LinearLayout myVersionLayout;
    @BindView(R.id.my_service_layout)
    LinearLayout myServiceLayout;
    @BindView(R.id.my_question_layout)
    LinearLayout myQuestionLayout;
    @BindView(R.id.my_about_layout)
    LinearLayout myAboutLayout;
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("platform    >>>>  %s",platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.shortToast("分享失败");
            if (t!=null){
                Logger.d("throw:  >>>  %s",t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.shortToast("分享取消了");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolbar() {
        setToolBarTitle(true, "更多", false, 0, null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void initView() {
        // The label is built from literals, so it reads "v4.0.2" whatever the installed build is.
        myVersion.setText("v" + "4.0.2");
    }

    @Override
    public void initLisener() {
        myVersionLayout.setOnClickListener(this);
        myServiceLayout.setOnClickListener(this);
        myQuestionLayout.setOnClickListener(this);
        myAboutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the four row ids are handled; any other id falls through the switch with no action.
        switch (v.getId()) {
            case R.id.my_version_layout:
                intent = new Intent(this, VersionActivity.class);
                startActivity(intent);
                break;
            case R.id.my_service_layout:
                // Passes a title and a relative page path as extras under the keys toolbar_title
                // and webviewUrl. The screen that receives them must read these exact key strings.
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("toolbar_title", "服务条款");
                intent.putExtra("webviewUrl", "/m/server/serverCenter/useagreement.page");
                startActivity(intent);
                break;
            case R.id.my_question_layout:
                intent = new Intent(this, QuestionActivity.class);
                startActivity(intent);
                break;
            case R.id.my_about_layout:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; UMShareAPI then receives the same request code, result code and data,
        // so share flows started through it can receive their results.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

// Stand-in for the Umeng share SDK's com.umeng.socialize.weixin.view.WXCallbackActivity, the
// activity WeChat calls back into. The share service is not rebuilt here, so there is no callback
// to handle and the activity closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

/*
 * Empty subclass; all callback handling comes from the Umeng base activity.
 */
package com.privoria.shipper.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

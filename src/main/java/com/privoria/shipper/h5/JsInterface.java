/*
 * Lets JavaScript in a WebView ask for a phone call: callPhone builds a tel: URI from the given
 * number and opens the dialer from the application context.
 */
package com.privoria.shipper.h5;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.webkit.JavascriptInterface;

import com.privoria.shipper.ShipperApplication;

public class JsInterface {
    /**
     * WebView calls this on a background thread, not the UI thread, and the number string is used
     * unchanged.
     */
    @JavascriptInterface
    public void callPhone(String phone_number) {
        Uri uri = Uri.parse("tel:" + phone_number);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        // This flag is required because the application context is not an Activity, and starting
        // an activity from it without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (ActivityCompat.checkSelfPermission(ShipperApplication.mApplcationContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            ShipperApplication.mApplcationContext.startActivity(intent);
        } else {
            ShipperApplication.mApplcationContext.startActivity(intent);
        }
    }
}

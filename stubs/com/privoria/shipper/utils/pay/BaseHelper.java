// Stand-in for the payment provider's merchant-side helper BaseHelper: parses the pay result and
// shows the result dialog.
package com.privoria.shipper.utils.pay;

import android.app.Activity;
import android.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseHelper {

    /**
     * The JSON object in the text; an empty object when the text is null or not a JSON object.
     */
    public static JSONObject string2JSON(String text) {
        if (text == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void showDialog(Activity activity, String title, String msg, int iconRes) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setIcon(iconRes)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

// Stand-in for the payment provider's merchant-side helper MobileSecurePayer. The provider's pay
// screen is not in this tree and payment is a billing service, so no payment is made: pay answers
// through the handler that the payment did not go through, unless a test has set it to paid.
package com.privoria.shipper.utils.pay;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {
    private static boolean paidForTest;

    /**
     * For tests only: makes every later pay answer paid (true) or unpaid (false).
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Posts Message{what, obj = JSON text with ret_code and ret_msg} to the handler. Returns
     * false (and posts nothing) when there is no handler.
     */
    public boolean pay(String order, Handler handler, int what, Activity activity, boolean isTest) {
        if (handler == null) {
            return false;
        }
        JSONObject result = new JSONObject();
        try {
            if (paidForTest) {
                result.put("ret_code", "0000");
                result.put("ret_msg", "交易成功");
            } else {
                result.put("ret_code", "1006");
                result.put("ret_msg", "支付未完成");
            }
        } catch (JSONException e) {
            // put with a non-null name and a string value does not throw
        }
        handler.obtainMessage(what, result.toString()).sendToTarget();
        return true;
    }
}

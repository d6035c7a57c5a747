/*
 * Sends the verification code for changing the bound phone number, using the user session's user
 * number and token. Unlike the other tasks, it extends PaymentTask directly and keeps the order
 * info in the inherited payInfo field. Success needs no handling here.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.UserSession;
import com.zenbevio.secure.request.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submits the verification code for changing the bound phone number.
 */
public class ModifyPhoneRequest extends PaymentTask {

    public ModifyPhoneRequest(Context context, OrderInfo payContext) {
        super(context);
        // Assigned to the inherited field, so the build step below reads it from there.
        this.payInfo = payContext;
    }

    /*
     * @see com.zenbevio.secure.task.PaymentTask#runInBackground(Object[])
     */
    @Override
    protected Object runInBackground(Object[] params) {
        return buildModifyPhoneRequest((String[]) params);
    }

    /**
     * Returns null before sending when the order info, card, user session or base parameters are
     * missing. The session supplies oid_userno and token, where CardAuthRequest takes the user
     * number as a parameter.
     */
    protected JSONObject buildModifyPhoneRequest(String... params) {
        if (payInfo == null) {
            return null;
        }
        CardDetail cardItem = payInfo.getCardDetail();
        UserSession userSession = payInfo.getUserSession();
        if (cardItem == null) {
            return null;
        }
        if (userSession == null) {
            return null;
        }

        // Order matters: params[0] is sent as no_agree and params[1] as verify_code. At least two
        // strings are required.
        String noAgree = params[0];
        String verifyCode = params[1];
        JSONObject jsonObject = RequestSender.buildBaseParams(context, cardItem);
        if (jsonObject == null) {
            return null;
        }

        try {
            jsonObject.put("oid_userno", userSession.oidUserNo);
            jsonObject.put("token", userSession.token);
            jsonObject.put("verify_code", verifyCode);
            jsonObject.put("no_agree", noAgree);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestSender.sendRequest(context, jsonObject, cardItem,
                RequestInfo.TRANS_VERIFYCODE_MODIY_PHONE_NUM);
    }

    /*
     * @see com.zenbevio.secure.task.PaymentTask#onSuccess(JSONObject)
     */
    @Override
    public void onSuccess(JSONObject response) {

    }

}

/*
 * Builds JSON requests, sends them to the servers and turns the replies into JSON objects. In
 * sendRequest, the main path, the RequestInfo transcode is stamped into the request and a base URL
 * is picked from the card's secureMode and flagPayProduct. The merged request is then encrypted by
 * buildEncryptedParams with session values kept in the "store" SharedPreferences, posted through
 * HttpPoster.postMap and parsed by parseResponse. When the reply carries ResultCode.KEY_INVALIDE,
 * the request is sent once more with the session found in that reply, and that session is then
 * saved for later calls. Without a RequestInfo, sendDirect posts the request unencrypted, and
 * buildBaseParams gathers device, app and card fields for callers to put into requests.
 */
package com.zenbevio.secure.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.zenbevio.secure.task.RequestInfo;
import com.zenbevio.secure.task.ResultCode;
import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.ui.DeviceInfo;
import com.zenbevio.secure.ui.Encryptor;
import com.zenbevio.secure.ui.HashUtil;
import com.zenbevio.secure.ui.JsonUtil;
import com.zenbevio.secure.ui.Logger2;
import com.zenbevio.secure.ui.UrlConfig;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSender {

    private static String postParams(String strUrl, Map map) {
        return HttpPoster.postMap(strUrl, map);
    }

    /**
     * Session values come from the response JSON when one is passed, which is the retry after
     * KEY_INVALIDE, and otherwise from what saveSession stored; missing or empty values become
     * empty strings. The request text is encrypted by Encryptor.encrypt with the session id as its
     * second argument and stored under busi_encryption_area next to the version and session
     * values. A null context or request returns null.
     */
    private static Map buildEncryptedParams(Context context, JSONObject request,
                                            JSONObject response) {
        Map jsonMap = null;
        String sessionId = null;
        String sessionKey = null;
        do {
            if (context == null)
                break;
            if (request == null)
                break;
            if (response != null) {
                sessionId = response.optString("");
                sessionKey = response.optString("");
            } else {
                SharedPreferences preference = context.getSharedPreferences(
                        "store", Context.MODE_PRIVATE);
                if (preference != null) {
                    sessionId = preference.getString("", "");
                    sessionKey = preference.getString("", "");
                }
            }
            if (sessionId == null || sessionId.length() <= 0)
                sessionId = "";
            if (sessionKey == null || sessionKey.length() <= 0)
                sessionKey = "";
            jsonMap = new HashMap<String, String>();
            if (jsonMap != null) {
                jsonMap.put("", "2.6.5");
                jsonMap.put("", sessionKey);
                jsonMap.put("", sessionId);
                jsonMap.put("busi_encryption_area", Encryptor
                        .encrypt(request.toString(), sessionId));
            }
        } while (false);
        return jsonMap;
    }

    /**
     * Card and device data are collected into one JSON object; empty IMEI, IMSI or MAC values
     * become empty strings, so those keys are always present.
     */
    public static JSONObject buildBaseParams(Context mContext, CardDetail card) {
        Map baseMap = new HashMap();
        Context ctx = mContext.getApplicationContext();
        String mac = DeviceInfo.getInstance(ctx).getMacAddress();
        String imei = DeviceInfo.getInstance(ctx).getImei();
        String imsi = DeviceInfo.getInstance(ctx).getImsi();
        String appType = DeviceInfo.getInstance(ctx).getAppType(mContext);
        baseMap.put("imei_request", TextUtils.isEmpty(imei) ? "" : imei);
        baseMap.put("imsi_request", TextUtils.isEmpty(imsi) ? "" : imsi);
        baseMap.put("mac_request", TextUtils.isEmpty(mac) ? "" : mac);
        baseMap.put("", "1");
        baseMap.put("", appType);
        baseMap.put("", "2.6.5");
        baseMap.put("", card.extraParam);
        baseMap.put("flag_pay_product", card.flagPayProduct);
        baseMap.put("latitude", card != null ? card.latitude + "" : "");
        baseMap.put("longitude", card != null ? card.longitude + "" : "");
        baseMap.put("station_info", card != null ? card.stationInfo + "" : "");

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            // Written as width*height in pixels, e.g. 1080*1920; the key is left out when no
            // WindowManager is returned.
            baseMap.put("screen", dm.widthPixels + "*" + dm.heightPixels);
        }
        baseMap.put("net_work", DeviceInfo.getInstance(ctx).getNetWork());
        baseMap.put("net_type", DeviceInfo.getInstance(ctx).getNetType() + "");
        baseMap.put("manufacturer", Build.MANUFACTURER);
        baseMap.put("os_model", Build.MODEL);
        baseMap.put("os_sdk", Build.VERSION.SDK);
        baseMap.put("os_release", Build.VERSION.RELEASE);

        String mid = "";
        // machine_id is a digest of a prefix plus card.deviceSeed as UTF-8 bytes. The prefix is
        // seedPrefix when it is non-empty and defaultSeedPrefix otherwise.
        if(card != null && !TextUtils.isEmpty(card.deviceSeed)) {
            try {
                mid = TextUtils.isEmpty(card.seedPrefix) ? new HashUtil().digest((card.defaultSeedPrefix + card.deviceSeed)
                        .getBytes("UTF-8")) : new HashUtil().digest((card.seedPrefix + card.deviceSeed)
                        .getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
            }
        }
        // With no seed, or if encoding fails, mid stays empty and the device id is used with
        // hyphens removed, e.g. a1-b2 becomes a1b2.
        baseMap.put("machine_id",
                TextUtils.isEmpty(mid) ? DeviceInfo.getInstance(ctx).getDeviceId().replaceAll("-",
                        "") : mid);
        baseMap.put("app_id", mContext.getPackageName());
        baseMap.put("app_name", DeviceInfo.getInstance(ctx).getAppName(mContext));
        return new JSONObject(baseMap);
    }

    /**
     * A null request returns null. Otherwise the request is merged and posted as plain JSON
     * through postJson, without the session encryption that sendRequest uses.
     */
    private static JSONObject sendDirect(Context context, JSONObject jsonRequest, CardDetail card) {
        do {
            if (jsonRequest == null)
                return null;
        } while (false);
        String strTranscode = jsonRequest.optString("transcode", "");
        String strUrl = "";
        String responseJsonStr = null;

        if (card.secureMode) {
            strUrl = "";
        } else {
            strUrl = "";
        }

        JSONObject mergedJson = JsonUtil.merge(jsonRequest,
                "");
        Logger2.log("HttpRequest", ""
                + strUrl + "]");
        responseJsonStr = HttpPoster.postJson(strUrl, mergedJson);
        Logger2.log("HttpRequest", "" + strTranscode + ""
                + responseJsonStr);
        JSONObject jsonReturn = null;
        do {
            // With no reply at all, an error object is built from SYSTEM_ERROR's code and message;
            // if even that fails to parse, jsonReturn stays null.
            if (responseJsonStr == null) {
                try {
                    responseJsonStr = "" + ResultCode.SYSTEM_ERROR.code + ""
                            + ResultCode.SYSTEM_ERROR.msg + "'}";
                    jsonReturn = new JSONObject(responseJsonStr);
                } catch (JSONException e) {
                    Logger2.logError("HttpRequest", e.getMessage(), e);
                }
                break;
            }
            try {
                jsonReturn = new JSONObject(responseJsonStr);
            } catch (JSONException e) {
                Logger2.logError("HttpRequest", e.getMessage(), e);
                // An unparseable reply is replaced by an error object carrying
                // RET_DATA_FORMATE_ERROR, the same rule that parseResponse applies.
                responseJsonStr = "" + ResultCode.RET_DATA_FORMATE_ERROR.code
                        + "" + ResultCode.RET_DATA_FORMATE_ERROR.msg + "'}";
                try {
                    jsonReturn = new JSONObject(responseJsonStr);
                } catch (JSONException e1) {
                    Logger2.logError("HttpRequest", e1.getMessage(), e1);
                }
            }
        } while (false);
        return jsonReturn;
    }

    /**
     * A null request returns null, and a null info sends the request through sendDirect instead.
     * card is dereferenced below, so it must be non-null on this path.
     */
    public static JSONObject sendRequest(Context context, JSONObject jsonRequest, CardDetail card,
                                         RequestInfo info) {
        do {
            if (jsonRequest == null)
                return null;
            if (info == null) {
                return sendDirect(context, jsonRequest, card);
            }
        } while (false);
        // Read before the transcode is overwritten, so the logs show the caller's transcode while
        // the request carries info.transcode.
        String strTranscode = jsonRequest.optString("transcode", "");
        try {
            // If put fails, the exception is ignored and the request keeps its original transcode.
            jsonRequest.put("transcode", info.transcode);
        } catch (JSONException e) {
        }
        String strUrl = "";

        String url_fraction = "";
        if (card.secureMode) {
            // A flagPayProduct of "2" chooses the UrlConfig server constant; any other value uses
            // the fixed base address, and info.urlPath is appended in either case.
            strUrl = card.flagPayProduct.equals("2") ? UrlConfig.SECURE_SERVER_URL
                    : "http://203.0.113.12:8080/secure_server/";
            strUrl += info.urlPath;
            url_fraction = "";
        } else {
            strUrl = card.flagPayProduct.equals("2") ? UrlConfig.PAY_SERVER_URL
                    : UrlConfig.SERVER_URL;
            strUrl += info.urlPath;
            url_fraction = "";
        }
        JSONObject mergedJson = JsonUtil
                .merge(jsonRequest,
                        url_fraction);
        // Passing null as the response makes buildEncryptedParams use the stored session values.
        Map params = buildEncryptedParams(context, mergedJson, null);
        if (info != null && mergedJson != null && params != null) {
            JSONObject jObj = new JSONObject(params);
            if (jObj != null) {
                // only the encrypted area is logged, never the plain request or the session values
                Logger2.log("HttpRequest", info.transcode
                        + ""
                        + " 加密后请求报文: "
                        + jObj.optString("busi_encryption_area"));
            }
        }
        Logger2.log("HttpRequest", ""
                + strUrl + "]");
        String paramsTemp = postParams(strUrl, params);
        Logger2.log("HttpRequest", "" + strTranscode + ""
                + paramsTemp);
        // A null or unparseable reply is handled by parseResponse, so jsonReturn is null only when
        // even the fallback error object cannot be built.
        JSONObject jsonReturn = parseResponse(paramsTemp);

        do {
            if (jsonReturn == null)
                break;
            String retCode = jsonReturn.optString("");
            // The request is sent again only when the reply's code matches KEY_INVALIDE, and at
            // most once, even if the second reply carries the same code.
            if (retCode != null
                    && ResultCode.KEY_INVALIDE.code.equals(retCode)) {
                // The reply carries the new session as a JSON string; if parsing it fails, the
                // exception is printed and the first reply is returned unchanged.
                String sessionJsonStr = jsonReturn.optString("");
                do {
                    if (sessionJsonStr == null)
                        break;
                    JSONObject sessionJson = null;
                    try {
                        sessionJson = new JSONObject(sessionJsonStr);
                        Map encryptParams = buildEncryptedParams(context,
                                mergedJson, sessionJson);
                        // The same merged request goes to the same URL, but it is now encrypted
                        // with the session values from the reply.
                        String paramsTemp2 = postParams(strUrl, encryptParams);
                        jsonReturn = parseResponse(paramsTemp2);
                        retCode = jsonReturn != null ? jsonReturn.optString("") : null;
                        // The session is saved after the retry, whatever its outcome, so later
                        // calls read it from preferences through buildEncryptedParams.
                        saveSession(context, sessionJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } while (false);
            }
        } while (false);
        return jsonReturn;
    }

    /**
     * Null input gives null. Malformed JSON becomes a RET_DATA_FORMATE_ERROR object, and if that
     * also fails to parse the result is null.
     */
    public static JSONObject parseResponse(String responseJsonStr) {
        JSONObject jsonReturn = null;
        do {
            if (responseJsonStr == null)
                break;
            try {
                jsonReturn = new JSONObject(responseJsonStr);
            } catch (JSONException e) {
                Logger2.logError("HttpRequest", e.getMessage(), e);
                responseJsonStr = "" + ResultCode.RET_DATA_FORMATE_ERROR.code
                        + "" + ResultCode.RET_DATA_FORMATE_ERROR.msg + "'}";
                try {
                    jsonReturn = new JSONObject(responseJsonStr);
                } catch (JSONException e1) {
                    Logger2.logError("HttpRequest", e1.getMessage(), e1);
                    break;
                }
            }
        } while (false);
        return jsonReturn;
    }

    /**
     * Nothing is written unless both the JSON and the context are present. commit writes
     * synchronously, so the stored session is on disk before this returns.
     */
    private static void saveSession(Context context, JSONObject json) {
        do {
            if (json == null)
                break;
            if (context == null)
                break;
            SharedPreferences preference = context.getSharedPreferences(
                    "store", Context.MODE_PRIVATE);
            if (preference == null)
                break;
            SharedPreferences.Editor editor = preference.edit();
            if (editor == null)
                break;
            editor.putString("", json.optString(""));
            editor.putString("", json.optString(""));
            editor.commit();
        } while (false);
    }
}

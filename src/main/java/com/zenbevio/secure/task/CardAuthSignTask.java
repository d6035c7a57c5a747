/*
 * Sends a card-auth-sign init request and reports the result. The request holds the card detail's
 * base params, its non-empty extra params and the product flag. The reply's status, token, trader,
 * bank and id-type fields are copied into a CardAuthInfo and handed to onCardAuthResult. Failures
 * use ProgressTask's default toast, since this task has no order info of its own.
 */
package com.zenbevio.secure.task;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.model.CardAuthInfo;
import com.zenbevio.secure.model.CardDetail;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.zenbevio.secure.request.RequestSender;
import com.zenbevio.secure.ui.ViewUtils;

public class CardAuthSignTask extends ProgressTask
{
    /**
     * Supplies the base params, the extra params and the product flag; it must be non-null,
     * because buildRequest reads it without a check.
     */
    private CardDetail order;
    
    public CardAuthSignTask(Context context, CardDetail order,
            String progressMessage)
    {
        super(context, progressMessage);
        this.context = context;
        this.order = order;
    }
    
    /**
     * value不为空时才put到json中
     */
    private void putIfNotEmpty(JSONObject ret, String key, String value)
            throws JSONException
    {
        // TextUtils.isEmpty treats null and "" alike, so an absent value leaves the key out
        // instead of sending an empty field.
        if (!TextUtils.isEmpty(value))
        {
            ret.put(key, value);
        }
    }
    
    @Override
    protected Object runInBackground(Object... obj)
    {
        return buildRequest((String[]) obj);
    }
    
    protected JSONObject buildRequest(String... obj)
    {
        // 构建基础请求数据
        JSONObject params = RequestSender.buildBaseParams(context, order);
        try
        {
            // 发送请求前的定制数据
            JSONObject cardDetailJson = this.order.extraParams;
            if (null != cardDetailJson)
            {
                // Each extra value is read with optString, so non-string values are sent as their
                // string form and empty values are dropped.
                Iterator it = cardDetailJson.keys();
                while (it.hasNext())
                {
                    String key = (String) it.next();
                    String value = cardDetailJson.optString(key, "");
                    putIfNotEmpty(params, key, value);
                }
            }
            
            // This put comes after the copy loop, so a non-empty product flag replaces any
            // same-named key from extraParams.
            putIfNotEmpty(params, "flag_pay_product", this.order.flagPayProduct);
        }
        catch (JSONException e)
        {
            // The exception is only logged, and the request is still sent with the fields set so
            // far.
            e.printStackTrace();
        }
        return RequestSender.sendRequest(context, params, this.order,
                RequestInfo.TRANS_CARDAUTHSIGN_INIT);
    }
    
    /**
     * Does nothing by default; subclasses override it to receive the parsed result.
     */
    public void onCardAuthResult(CardAuthInfo cardAuth)
    {
    }
    
    @Override
    public void onSuccess(JSONObject json)
    
    {
        CardAuthInfo cardAuth = new CardAuthInfo();
        cardAuth.statusCode = json.optString("", "");
        cardAuth.statusMessage = json.optString("", "");
        cardAuth.transcode = json.optString("transcode", "");
        
        cardAuth.token = json.optString("token", "");
        cardAuth.oidUserno = json.optString("oid_userno", "");
        cardAuth.nameTrader = json.optString("name_trader", "");
        
        cardAuth.bankPara = json.optString("bank_para", "");
        cardAuth.bankCode = json.optString("bankcode", "");
        cardAuth.bankName = json.optString("bankname", "");
        cardAuth.cardType = json.optString("cardtype", "");
        cardAuth.cardLength = json.optString("cardlength", "");
        cardAuth.bankMemo = json.optString("bankmemo", "");
        cardAuth.servicePhone = json.optString("service_phone", "");
        
        //证件信息
        String idtypeListStr = json.optString("idtype_list", "");
        // idtype_list arrives as a string holding a JSON object. It is parsed only when it is
        // non-empty, and a parse failure leaves idTypeList unset.
        JSONObject idtypeListJson = null;
        try
        {
            if (!ViewUtils.isEmpty(idtypeListStr))
            {
                idtypeListJson = new JSONObject(idtypeListStr);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        
        if (idtypeListJson != null)
        {
            // Copies each key and string value into a plain map; for example {"a":"x"} becomes a
            // map with a mapped to x.
            HashMap idtypeListMap = new HashMap();
            Iterator it = idtypeListJson.keys();
            
            while (it.hasNext())
            {
                String key = (String) it.next();
                String value = idtypeListJson.optString(key, "");
                idtypeListMap.put(key, value);
            }
            cardAuth.idTypeList = idtypeListMap;
        }
        onCardAuthResult(cardAuth);
    }
    
}

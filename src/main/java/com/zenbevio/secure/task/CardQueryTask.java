/*
 * Checks a card number with the server and reports which banks and card types match it. Each reply
 * is cached per card number inside this task instance. When a cached reply exists,
 * buildCardCheckRequest returns it, with the token blanked, instead of sending a request. That
 * reply then takes the normal result path, so onSuccess parses cardList into BankItem objects
 * either way and calls onCardList. Failures become a pay-timeout result, a toast for an
 * unsupported card, or onNoCard.
 */
package com.zenbevio.secure.task;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayInitResult;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.RequestSender;
import com.zenbevio.secure.ui.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CardQueryTask extends PaymentTask
{
    public CardQueryTask(Context context, OrderInfo orderInfo, int message)
    {
        super(context, orderInfo, message);
    }
    
    public CardQueryTask(Context context, OrderInfo orderInfo, String message)
    {
        super(context, orderInfo, message);
    }
    
    /**
     * Holds the number from the latest query. It is set when the request is built and read in
     * onSuccess to key the cache and to pass to onCardList.
     */
    public String cardNo = "";
    
    /**
     * Maps a card number to the raw reply JSON string. It lives only as long as this task object,
     * so only repeated queries on the same instance hit it.
     */
    private Map cache = new HashMap();
    
    /**
     * A missing key gives "", which the caller treats as a cache miss through TextUtils.isEmpty.
     */
    private String getCache(String key)
    {
        if (cache.get(key) != null)
        {
            return (String) cache.get(key);
        }
        else
        {
            return "";
        }
    }
    
    private void putCache(String key, String value)
    {
        cache.put(key, value);
    }
    
    @Override
    protected Object runInBackground(Object... obj)
    {
        return buildCardCheckRequest((String[]) obj);
    }
    
    protected JSONObject buildCardCheckRequest(String... obj)
    {
        // Expects a String[] of the card number and flag_query; the cache lookup happens before
        // flag_query is read.
        cardNo = obj[0];
        
        String cacheJsonObj = getCache(cardNo);
        
        if (!TextUtils.isEmpty(cacheJsonObj))
        {
            JSONObject json = null;
            try
            {
                json = new JSONObject(cacheJsonObj);
                // The cached copy's token is blanked. PaymentTask.handleResult keeps the stored
                // token when a reply's token is empty, so replaying an old reply does not restore
                // an old token.
                json.put("token", "");
            }
            catch (JSONException ex)
            {
                ex.printStackTrace();
            }
            // If the cached string cannot be parsed, json stays null and a live request is sent
            // instead.
            if (json != null)
            {
                return json;
            }
        }
        String flag_query = obj[1];
        // The order info, its init result and its card detail must all be set; their fields are
        // read below without null checks.
        PayInitResult tmpUser = payInfo.getPayInitResult();
        CardDetail order = payInfo.getCardDetail();
        JSONObject params = RequestSender.buildBaseParams(context, order);
        try
        {
            params.put("user_id", order.userId);
            params.put("oid_userno", tmpUser.oidUserno);
            params.put("user_login", tmpUser.userLogin);
            params.put("token", tmpUser.token);
            params.put("cardno", cardNo);
            params.put("flag_query", flag_query);
        }
        catch (JSONException e)
        {
        }
        return RequestSender.sendRequest(context, params, order,
                RequestInfo.TRANS_CARDNO_CHECK);
    }
    
    @Override
    public void onSuccess(JSONObject json)
    {
        if (null != json)
        {
            List bankList = new ArrayList();
            if (null != bankList)
            {
                // Entries in cardList that are not objects are logged and skipped; each object
                // entry becomes a BankItem whose missing fields are empty strings.
                JSONArray obj = json.optJSONArray("cardList");
                if (null != obj)
                {
                    int m = obj.length();
                    JSONObject temp = null;
                    for (int i = 0; i < m; i++)
                    {
                        try
                        {
                            temp = obj.getJSONObject(i);
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            continue;
                        }
                        BankItem item = new BankItem();
                        if (item != null)
                        {
                            item.bankCode = temp.optString("bankcode", "");
                            item.cardType = temp.optString("cardtype", "");
                            item.bankName = temp.optString("bankname", "");
                            item.bankPara = temp.optString("bank_para", "");
                            item.cardLength = temp.optString("cardlength", "");
                            item.cardNo = temp.optString("cardno", "");
                            
                            String idtypeString = temp.optString("idtype_list",
                                    "");
                            JSONObject obj3 = null;
                            try
                            {
                                // If idtype_list cannot be parsed, the item is still added to the
                                // list, but without an id-type map.
                                obj3 = new JSONObject(idtypeString);
                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                            }
                            if (obj3 != null)
                            {
                                HashMap idtype_list = new HashMap();
                                Iterator it = obj3.keys();
                                
                                while (it.hasNext())
                                {
                                    String key = (String) it.next();
                                    
                                    String value = obj3.optString(key, "");
                                    
                                    idtype_list.put(key, value);
                                }
                                item.idTypeList = idtype_list;
                            }
                        }
                        
                        bankList.add(item);
                    }
                }
            }
            // The whole reply is stored, token included; the token is blanked only when the entry
            // is served back. A reply served from the cache passes through here again and rewrites
            // its own entry.
            putCache(cardNo, json.toString());
            onCardList(bankList, cardNo);
        }
    }
    
    @Override
    public void onFailure(JSONObject json, String code, String msg)
    {
        // This replaces PaymentTask.onFailure entirely. A timeout reports an empty PayResult to
        // the order info, an unsupported card shows the server message, and every other code calls
        // onNoCard without a toast.
        if (ResultCode.PAY_TIMEOUT.code.equals(code))
        {
            if (this.payInfo != null)
            {
                this.payInfo.onPayResult(new PayResult(""));
            }
        }
        else if (ResultCode.NOT_SUPPORT_BANKCARD.code.equals(code))
        {
            ViewUtils.showCenterToast(context, msg, 0);
        }
        else
        {
            onNoCard();
        }
    }
    
    /**
     * Called for any failure code other than a timeout or an unsupported card.
     */
    public abstract void onNoCard();
    
    /**
     * Receives the parsed items, which may be empty, together with the card number they belong to.
     */
    public abstract void onCardList(List bankList, String cardNo);
}

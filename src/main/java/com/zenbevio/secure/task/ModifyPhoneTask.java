/*
 * Sends a request to change the phone number the bank holds for a card. The card is identified by
 * its agreement number when it has one, and otherwise by its account number, holder name and id
 * fields. Any missing input makes buildModifyPhoneRequest return null, and
 * ProgressTask.handleResult then calls neither onSuccess nor onFailure. Failed replies go to
 * onModifyPhoneResult with their code and message.
 */
package com.zenbevio.secure.task;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayInitResult;
import com.zenbevio.secure.request.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改银行预留手机号
 * 
 */
public abstract class ModifyPhoneTask extends PaymentTask
{
    /**
     * The card whose reserved phone number is changed; a null card makes the request builder
     * return null.
     */
    private BankCard bankCard;
    
    public ModifyPhoneTask(Context context, OrderInfo payInfo, BankCard bankCard)
    {
        // Uses the context-only constructor, so progressMessage stays empty and no progress dialog
        // is shown.
        super(context);
        this.payInfo = payInfo;
        this.bankCard = bankCard;
    }
    
    @Override
    protected Object runInBackground(Object... obj)
    {
        return buildModifyPhoneRequest((String[]) obj);
    }
    
    protected JSONObject buildModifyPhoneRequest(String... obj)
    {
        if (null == payInfo)
        {
            return null;
        }
        if (null == bankCard)
        {
            return null;
        }
        CardDetail order = payInfo.getCardDetail();
        PayInitResult tmpUser = payInfo.getPayInitResult();
        if (null == order)
        {
            return null;
        }
        if (null == tmpUser)
        {
            return null;
        }
        JSONObject params = RequestSender.buildBaseParams(context,
                order);
        if (null == params)
        {
            return null;
        }
        // The new phone number is the first entry of the array passed to execute.
        String newTel = obj[0];
        try
        {
            String key = "";
            String value = "";
            // With an agreement number only no_agree and the common fields are sent; otherwise
            // bank_acct, acct_name and id_type are added and the id value goes under the second
            // key.
            if (!TextUtils.isEmpty(bankCard.agreementNo))
            {
                key = "no_agree";
                value = bankCard.agreementNo;
            }
            else
            {
                params.put("bank_acct", bankCard.cardNo);
                params.put("acct_name", bankCard.acctName);
                params.put("id_type", bankCard.idType);
                key = "";
                value = bankCard.idValue;
            }
            // The chosen key and value pair is put once, after the branch, whichever way the card
            // was identified.
            params.put(key, value);
            params.put("oid_userno", tmpUser.oidUserno);
            params.put("token", tmpUser.token);
            params.put("", newTel);
            
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return RequestSender.sendRequest(context,
                params, order, RequestInfo.TRANS_MODIFY_PHONE_NUM);
    }
    
    /**
     * 修改保留手机号结果
     * @param resultCode 结果码
     * @param resultMsg 错误信息
     */
    public abstract void onModifyPhoneResult(String resultCode, String resultMsg);
    
    @Override
    public void onFailure(JSONObject json, String retCode, String retMsg)
    {
        // Only failures reach this callback; success replies go to onSuccess, which is left to
        // subclasses.
        onModifyPhoneResult(retCode, retMsg);
    }
}

/*
 * Runs the payment SDK init call. The request holds the card detail's base params, the stored
 * bank-list version, non-empty extra params and the product flag. The reply is parsed into a
 * PayInitResult holding the user and trader flags, the saved cards, the token and an optional
 * first-card binding. The reply's bank_list goes to BankListStore.saveBankList before
 * onPayInitResult is called. The token stored here is the one later payment tasks send and that
 * PaymentTask.handleResult keeps up to date.
 */
package com.zenbevio.secure.task;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.model.PayInitResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zenbevio.secure.request.RequestSender;
import com.zenbevio.secure.ui.BankListStore;

public class PaySdkInitTask extends ProgressTask
{
    /**
     * Supplies the base params, the bank version key, the extra params and the product flag; it
     * must be non-null.
     */
    CardDetail order;
    
    public PaySdkInitTask(Context context, CardDetail order,
            String progressMessage)
    {
        super(context, progressMessage);
        this.order = order;
    }
    
    /**
     * value不为空时才put到json中
     */
    private void putIfNotEmpty(JSONObject ret, String key, String value)
            throws JSONException
    {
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
            // The version is read from BankListStore under the order's bankVersionKey and is left
            // out when empty.
            putIfNotEmpty(params, "bank_version",
                    BankListStore.getBankVersion(context, order.bankVersionKey));
            // 发送请求前的定制数据
            JSONObject cardDetailJson = this.order.extraParams;
            if (null != cardDetailJson)
            {
                Iterator it = cardDetailJson.keys();
                while (it.hasNext())
                {
                    String key = (String) it.next();
                    String value = cardDetailJson.optString(key, "");
                    // This put comes after bank_version, so an extraParams key of the same name
                    // replaces it; flag_pay_product, put after the loop, in turn replaces any
                    // extraParams key of that name.
                    putIfNotEmpty(params, key, value);
                }
            }
            
            putIfNotEmpty(params, "flag_pay_product", this.order.flagPayProduct);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return RequestSender.sendRequest(context, params, order,
                RequestInfo.TRANS_PAYSDK_INIT);
    }
    
    /**
     * 接收支付初始化结果
     * @param payInitResult 初始化响应结果
     */
    public void onPayInitResult(PayInitResult payInitResult)
    {
    }
    
    @Override
    public void onSuccess(JSONObject json)
    {
        PayInitResult payInitResult = new PayInitResult();
        List brankList = new ArrayList();
        try
        {
            payInitResult.oidPaybill = json.optString("oid_paybill", "");
            payInitResult.userLogin = json.optString("user_login", "");
            payInitResult.oidUserno = json.optString("oid_userno", "");
            payInitResult.amtBalance = json.optString("amt_balance", "");
            payInitResult.nameUser = json.optString("name_user", "");
            payInitResult.flagPaypasswd = json.optString("flag_paypasswd", "");
            payInitResult.flagSigncode = json.optString("flag_signcode", "");
            payInitResult.flagNopasswd = json.optString("flag_nopasswd", "");
            payInitResult.needSigncode = json.optString("need_signcode", "");
            payInitResult.needPaypasswd = json.optString("need_paypasswd", "");
            payInitResult.oidTraderno = json.optString("oid_traderno", "");
            payInitResult.nameTrader = json.optString("name_trader", "");
            payInitResult.modPasswd = json.optString("mod_passwd", "");
            payInitResult.noIdcard = json.optString("no_idcard", "");
            payInitResult.initExtra = json.optString("", "");
            payInitResult.servicePhone = json.optString("service_phone", "");
            payInitResult.preCardAgreeno = json.optString("pre_card_agreeno", "");
            // grid_input defaults to "enable" when absent, unlike the other fields, which default
            // to an empty string.
            payInitResult.gridInput = json.optString("grid_input", "enable");
            JSONArray obj = json.optJSONArray("resultList");
            // The null check is in the loop condition, so a reply without resultList gives an
            // empty card list.
            for (int i = 0; null != obj && i < obj.length(); i++)
            {
                BankCard bank = new BankCard();
                // A non-object entry throws here. Because the catch sits outside the loop, all
                // later entries are dropped, but the cards parsed so far stay in the list.
                JSONObject jsonLine = obj.getJSONObject(i);
                
                bank.agreementNo = jsonLine.optString("agreementno", "");
                bank.bankCode = jsonLine.optString("bankcode", "");
                bank.bankName = jsonLine.optString("bankname", "");
                bank.cardExtra = jsonLine.optString("", "");
                bank.cardNo = jsonLine.optString("cardno", "");
                bank.cardType = jsonLine.optString("cardtype", "");
                bank.recentlyUsed = jsonLine.optString("recently_used", "");
                bank.flagVdate = jsonLine.optString("flag_vdate", "");
                
                brankList.add(bank);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The list is assigned after the catch, so a partial list still reaches the result.
        payInitResult.bankCardList = brankList;
        // 获取返回token
        String token = json.optString("token", "");
        
        payInitResult.token = token;
        
        JSONObject bankList = json.optJSONObject("bank_list");
        
        // optJSONObject returns null when bank_list is absent, and that null is passed to
        // saveBankList as it is.
        BankListStore.saveBankList(context, payInitResult, bankList);
        
        JSONObject preCardBindPay = json.optJSONObject("firstcard_bind");
        // firstCardBind is set only when the reply has a firstcard_bind object; otherwise the
        // PayInitResult keeps its default.
        if (preCardBindPay != null)
        {
            //首次绑卡
            BankCard preCardBind = new BankCard();
            preCardBind.agreementNo = preCardBindPay.optString("agreementno", "");
            preCardBind.bankCode = preCardBindPay.optString("bankcode", "");
            preCardBind.bankName = preCardBindPay.optString("bankname", "");
            preCardBind.cardExtra = preCardBindPay.optString("", "");
            preCardBind.cardNo = preCardBindPay.optString("cardno", "");
            preCardBind.cardType = preCardBindPay.optString("cardtype", "");
            preCardBind.recentlyUsed = preCardBindPay.optString("recently_used", "");
            preCardBind.flagVdate = preCardBindPay.optString("flag_vdate", "");
            payInitResult.firstCardBind = preCardBind;
        }
        
        onPayInitResult(payInitResult);
    }
    
}

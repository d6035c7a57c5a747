/*
 * Builds and sends a bank-card sign-and-pay request, then turns the server's reply into callbacks
 * for the subclass. The request combines the order's init result and card detail, the card's
 * fields, and the four strings passed to execute. ProgressTask.handleResult routes a success code
 * to onSuccess, which repacks the order fields into a PayResult for onResult. Any other code goes
 * to onFailure, which picks the retry, session-expiry, password or detailed-result callback by the
 * code's prefix or suffix. The card, the order info and the optional keyboard message are fixed at
 * construction and only read afterwards.
 */
package com.zenbevio.secure.task;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.CardDetail;
import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayInitResult;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.request.RequestSender;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BankCardTask extends PaymentTask
{
    /**
     * Supplies the card number, bank code, agreement number and id fields for the request; when it
     * is null the request is replaced by a local error response.
     */
    BankCard bankCard;
    
    /**
     * Only the constructor that takes a boolean sets this. When it is true, codes starting with
     * 7003 or 99999 skip the early-return branch in onFailure and fall through to the suffix
     * checks.
     */
    private boolean allowRetry = false;
    
    /**
     * Sent as keyboard_msg only when it is non-null, so constructors that do not take it leave
     * that field out of the request.
     */
    private JSONObject keyboardMsg = null;
    
    public BankCardTask(Context context, OrderInfo payInfo, BankCard bankCard,
            int progressMsgId)
    {
        super(context, payInfo, progressMsgId);
        this.bankCard = bankCard;
    }
    
    /**
     * Same as the first constructor, but also carries the keyboard message object that
     * buildCardSignRequest adds to the request.
     */
    public BankCardTask(Context context, OrderInfo payInfo, BankCard bankCard,
            int progressMsgId, JSONObject keyboardMsg)
    {
        super(context, payInfo, progressMsgId);
        this.bankCard = bankCard;
        this.keyboardMsg = keyboardMsg;
    }
    
    public BankCardTask(Context context, OrderInfo mOrderInfo,
            BankCard mBankCard, String progressMsg)
    {
        super(context, mOrderInfo, progressMsg);
        this.bankCard = mBankCard;
    }
    
    /**
     * This is the only constructor that can turn allowRetry on.
     */
    public BankCardTask(Context context, OrderInfo mOrderInfo,
            BankCard mBankCard, String progressMsg, boolean allowRetry)
    {
        super(context, mOrderInfo, progressMsg);
        this.bankCard = mBankCard;
        this.allowRetry = allowRetry;
    }
    
    @Override
    protected Object runInBackground(Object... obj)
    {
        // The cast requires execute to be given a String[] of at least four entries, in this
        // order: password type, pay password, verify code and add-info flag.
        return buildCardSignRequest((String[]) obj);
    }
    
    // 构建银行卡支付请求
    protected JSONObject buildCardSignRequest(String... obj)
    {
        // All four entries are read before the null checks below, so a shorter array throws an
        // ArrayIndexOutOfBoundsException even when the order info is missing.
        String typePasswd = obj[0];
        String payPasswd = obj[1];
        String verify = obj[2];
        String flag_addinfo = obj[3];
        // A missing order info or card short-circuits to buildErrorResponse, a parsed SYSTEM_ERROR
        // reply, so the caller gets a normal failure path instead of a NullPointerException.
        if (payInfo == null || bankCard == null)
        {
            return buildErrorResponse();
        }
        PayInitResult tmpUser = payInfo.getPayInitResult();
        CardDetail order = payInfo.getCardDetail();
        // The same fallback applies when the order has no init result or no card detail yet.
        if (tmpUser == null || order == null)
        {
            return buildErrorResponse();
        }
        // 构建基础请求数据
        JSONObject params = RequestSender.buildBaseParams(context, order);
        try
        {
            params.put("user_id", order.userId);
            params.put("oid_userno", tmpUser.oidUserno);
            params.put("user_login", tmpUser.userLogin);
            // This token is kept current by PaymentTask.handleResult, which copies any non-empty
            // token from each reply into the init result.
            params.put("token", tmpUser.token);
            
            // pay_type depends on the product flag and the card type. For product "0", card type
            // "0" gives "2" and any other type gives "3". Products not listed here send no
            // pay_type at all. Both flags must be non-null or equals throws.
            if (order.flagPayProduct.equals("0"))
            {
                params.put("pay_type", bankCard.cardType.equals("0") ? "2" : "3");
            
            }
            else if (order.flagPayProduct.equals("1") || order.flagPayProduct.equals("6")
                    || order.flagPayProduct.equals("7"))
            {
                params.put("pay_type", bankCard.cardType.equals("0") ? "" : "");
            }
            else if (order.flagPayProduct.equals("2"))
            {
                params.put("pay_type", bankCard.cardType.equals("0") ? "" : "");
            }
            else if (order.flagPayProduct.equals("3"))
            {
                params.put("pay_type", bankCard.cardType.equals("0") ? "" : "");
            }
            
            params.put("cardno", bankCard.cardNo);
            params.put("bankcode", bankCard.bankCode);
            params.put("cust_name", "");
            params.put("acctname", bankCard.acctName);
            params.put("", bankCard.cardExtra);
            params.put("validate", bankCard.validate);
            params.put("", bankCard.validateExtra);
            
            // idtype is put here from the order and put again further down from the card;
            // JSONObject.put replaces the value under an existing key, so the card's idType is
            // what gets sent.
            params.put("idtype", order.idType);
            params.put("", bankCard.idValue);
            params.put("agreementno", bankCard.agreementNo);
            params.put("flag_wcard", "1");
            params.put("type_passwd", typePasswd);
            params.put("pay_passwd", payPasswd);
            params.put("verify_code", verify);
            params.put("flag_addinfo", flag_addinfo);
            params.put("idtype", bankCard.idType);
            
            // The keyboard message is nested as a JSON object, not as a string.
            if (null != keyboardMsg)
            {
                params.put("keyboard_msg", keyboardMsg);
            }
            
        }
        catch (JSONException e)
        {
        }
        
        // A JSONException while filling params is swallowed, so the request still goes out with
        // whatever fields were set before the exception.
        return RequestSender.sendRequest(context, params, order,
                RequestInfo.TRANS_BANKCARD_SIGN_PAY);
    }
    
    @Override
    public void onSuccess(JSONObject json)
    {
        try
        {
            JSONObject tmpt = new JSONObject("");
            // Each field falls back to an empty string when it is absent; partner_sign and
            // partner_sign_type are renamed to sign and sign_type for the PayResult.
            tmpt.put("dt_order", json.optString("dt_order", ""));
            tmpt.put("info_order", json.optString("info_order", ""));
            tmpt.put("money_order", json.optString("money_order", ""));
            tmpt.put("no_order", json.optString("no_order", ""));
            tmpt.put("oid_partner", json.optString("oid_partner", ""));
            tmpt.put("result_pay", json.optString("result_pay", ""));
            tmpt.put("settle_date", json.optString("settle_date", ""));
            tmpt.put("sign", json.optString("partner_sign", ""));
            tmpt.put("sign_type", json.optString("partner_sign_type", ""));
            tmpt.put("oid_paybill", json.optString("oid_paybill", ""));
            tmpt.put("agreementno", json.optString("agreementno", ""));
            // repayment_no is copied only when the reply has it, so other results do not carry the
            // key at all.
            if (json.has("repayment_no"))
                tmpt.put("repayment_no", json.optString("repayment_no", ""));
            PayResult payResult = new PayResult(tmpt.toString());
            onResult(payResult);
        }
        catch (JSONException e)
        {
            // If building the result fails, onResult is never called for this reply.
            e.printStackTrace();
        }
    }
    
    @Override
    public void onFailure(JSONObject json, String code, String msg)
    {
        // Codes starting with 7003 or 99999 with allowRetry false are handled here in full and
        // return early. The order is: keyboard callback, then the base failure handling, then the
        // retry check. For example, code 700301 with allowRetry false never reaches the suffix
        // checks below.
        if (code.startsWith("7003")
                || code.startsWith("99999"))
        {
            if (!allowRetry)
            {
                // indexOf matches a 1 anywhere in binary_help, so both "1" and "0010" trigger the
                // keyboard callback.
                if (json.optString("binary_help", "").indexOf("1") >= 0)
                {
                    this.onKeyboardMessage(json);
                }
                super.onFailure(json, code, msg);
                if (code.endsWith(""))
                {
                    onRetryRequired();
                }
                return;
            }
        }
        // The suffix checks run in order, and only the first match acts. For example, a code
        // ending in 888888 calls onSessionExpired and nothing else.
        if (code.endsWith("888888"))
        {
            onSessionExpired();
        }
        else if (code.endsWith("777777"))
        {
            // For a code ending in 777777, the whole reply is handed on so the subclass can retry
            // with its data.
            onRetryWithData(json);
        }
        else if (code.endsWith("") || code.endsWith(""))
        {
            try
            {
                JSONObject tempJson = new JSONObject();
                tempJson.put("", "2008");
                tempJson.put("", json.optString("", ""));
                tempJson.put("dt_order", json.optString("dt_order", ""));
                tempJson.put("info_order", json.optString("info_order", ""));
                tempJson.put("money_order", json.optString("money_order", ""));
                tempJson.put("no_order", json.optString("no_order", ""));
                tempJson.put("oid_partner", json.optString("oid_partner", ""));
                // In this branch result_pay is fixed to PROCESSING rather than copied from the
                // reply.
                tempJson.put("result_pay", "PROCESSING");
                tempJson.put("settle_date", json.optString("settle_date", ""));
                tempJson.put("sign", json.optString("partner_sign", ""));
                tempJson.put("sign_type",
                        json.optString("partner_sign_type", ""));
                tempJson.put("info_order", json.optString("info_order", ""));
                tempJson.put("oid_paybill", json.optString("oid_paybill", ""));
                onResultDetail(new PayResult(tempJson.toString()),
                        json.optString("", ""),
                        json.optString("", ""));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else if (code.equals(""))
        {
            // 返回支付密码类型
            try
            {
                JSONObject tempJson = new JSONObject("");
                tempJson.put("", json.optString("", ""));
                tempJson.put("dt_order", json.optString("dt_order", ""));
                tempJson.put("info_order", json.optString("info_order", ""));
                tempJson.put("money_order", json.optString("money_order", ""));
                tempJson.put("no_order", json.optString("no_order", ""));
                tempJson.put("oid_partner", json.optString("oid_partner", ""));
                tempJson.put("result_pay", json.optString("result_pay", ""));
                tempJson.put("settle_date", json.optString("settle_date", ""));
                tempJson.put("sign", json.optString("partner_sign", ""));
                tempJson.put("sign_type",
                        json.optString("partner_sign_type", ""));
                tempJson.put("info_order", json.optString("info_order", ""));
                tempJson.put("oid_paybill", json.optString("oid_paybill", ""));
                // Passes on the reply's type_passwd, or an empty string when it is absent.
                onPasswordInvalid(json.optString("type_passwd", ""));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        else
        {
            // 详细业务结果
            try
            {
                // In the fallback branch result_pay is copied from the reply, unlike the
                // PROCESSING branch above.
                JSONObject tempJson = new JSONObject("");
                tempJson.put("", json.optString("", ""));
                tempJson.put("dt_order", json.optString("dt_order", ""));
                tempJson.put("info_order", json.optString("info_order", ""));
                tempJson.put("money_order", json.optString("money_order", ""));
                tempJson.put("no_order", json.optString("no_order", ""));
                tempJson.put("oid_partner", json.optString("oid_partner", ""));
                tempJson.put("result_pay", json.optString("result_pay", ""));
                tempJson.put("settle_date", json.optString("settle_date", ""));
                tempJson.put("sign", json.optString("partner_sign", ""));
                tempJson.put("sign_type",
                        json.optString("partner_sign_type", ""));
                tempJson.put("info_order", json.optString("info_order", ""));
                tempJson.put("oid_paybill", json.optString("oid_paybill", ""));
                onResultDetail(new PayResult(tempJson.toString()),
                        json.optString("", ""),
                        json.optString("", ""));
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    // 接收到单笔支付结果
    public abstract void onResult(PayResult payResult);
    
    // 接收到支付详细信息
    public abstract void onResultDetail(PayResult payResult, String code,
            String msg);
    
    /**
     * Called after the base failure handling, in the 7003 or 99999 branch, when retries are not
     * allowed.
     */
    public abstract void onRetryRequired();
    
    /**
     * Receives the password type string taken from the failed reply.
     */
    public abstract void onPasswordInvalid(String passwordType);
    
    /**
     * Reached for failure codes ending in 888888; nothing else runs for those codes.
     */
    public abstract void onSessionExpired();
    
    /**
     * Reached for failure codes ending in 777777, with the full reply.
     */
    public abstract void onRetryWithData(JSONObject json);
    
    /**
     * Does nothing by default. It is called only from the 7003 or 99999 branch when binary_help
     * contains a 1, and before the base failure handling.
     */
    public void onKeyboardMessage(JSONObject jsonObject)
    {
        
    }
}

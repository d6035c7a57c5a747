/*
 * Adds order info to ProgressTask, so every reply first refreshes the session token held in the
 * order's init result. After that, ProgressTask's split into success and failure applies. Failure
 * handling reports a pay timeout to the order info as a PayResult instead of showing the default
 * toast.
 */
package com.zenbevio.secure.task;

import android.content.Context;
import android.text.TextUtils;

import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayResult;

import org.json.JSONObject;

public abstract class PaymentTask extends ProgressTask
{
    /**
     * Public and possibly null; ModifyPhoneTask sets it directly after calling the context-only
     * constructor.
     */
    public OrderInfo payInfo = null;
    
    public PaymentTask(Context context)
    {
        super(context);
    }
    
    public PaymentTask(Context context, OrderInfo data, int progressMessageId)
    {
        super(context, progressMessageId);
        payInfo = data;
    }
    
    public PaymentTask(Context context, OrderInfo data, String progressMessage)
    {
        super(context, progressMessage);
        payInfo = data;
    }
    
    @Override
    protected void dispatchResult(Object result)
    {
        // Through virtual dispatch this calls the handleResult below, so the token refresh runs
        // before the base handling.
        handleResult((JSONObject) result);
    }
    
    @Override
    public void onFailure(JSONObject json, String code, String msg)
    {
        // On a timeout the order info receives a PayResult and no toast is shown.
        if (ResultCode.PAY_TIMEOUT.code.equals(code))
        {
            // 支付超时
            if (payInfo != null)
            {
                payInfo.onPayResult(new PayResult(""));
            }
        }
        else if ("".equals(code) || "".equals(code))
        {
            payInfo.onPayResult(new PayResult(json.toString()));
        }
        else
        {
            super.onFailure(json, code, msg);
        }
    }
    
    @Override
    protected void handleResult(JSONObject json)
    {
        if (null != json)
        {
            // 更新本次支付的token信息
            String token = json.optString("token", "");
            // A blank token keeps the stored one, so replies without a token, or cached replies
            // with it blanked, do not wipe the session token.
            if (!TextUtils.isEmpty(token) && null != payInfo
                    && null != payInfo.getPayInitResult())
            {
                payInfo.getPayInitResult().token = token;
            }
        }
        // This runs after the token update, so onSuccess and onFailure already see the new token.
        super.handleResult(json);
    }
}

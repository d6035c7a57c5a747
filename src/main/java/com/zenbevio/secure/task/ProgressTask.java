/*
 * Base for request tasks that show an optional progress dialog, close it, and split the parsed
 * JSON reply into onSuccess or onFailure by its result code. showProgress opens a dialog only when
 * a message was given. handleResult passes the result to BaseAsyncTask's dispatchResult, dismisses
 * the dialog, then calls the callback. A null result calls neither callback.
 */
package com.zenbevio.secure.task;

import android.app.Dialog;
import android.content.Context;

import com.zenbevio.secure.request.RequestSender;
import com.zenbevio.secure.ui.ViewUtils;
import com.zenbevio.secure.widget.Progress;

import org.json.JSONObject;

public abstract class ProgressTask extends BaseAsyncTask
{
    /**
     * An empty message means showProgress opens no dialog.
     */
    String progressMessage = "";
    
    private Dialog progressDialog;
    
    public ProgressTask(Context context)
    {
        this.context = context;
    }
    
    public ProgressTask(Context context, int progressMessageId)
    {
        this.context = context;
        // An id of 0 leaves the message empty, so no dialog is shown.
        if (progressMessageId != 0)
        {
            progressMessage = this.context.getString(progressMessageId);
        }
    }
    
    public ProgressTask(Context context, String progressMessage)
    {
        this.context = context;
        this.progressMessage = progressMessage;
    }
    
    public Context context;
    
    @Override
    protected void showProgress()
    {
        super.showProgress();
        if (!ViewUtils.isEmpty(progressMessage))
        {
            try
            {
                // If the dialog cannot be shown, the task goes on without it; progressDialog stays
                // null, so handleResult skips the dismissal.
                progressDialog = Progress.show(context, progressMessage);
            }
            catch (Exception e)
            {
                
            }
        }
    }
    
    @Override
    protected void dispatchResult(Object result)
    {
        handleResult((JSONObject) result);
    }
    
    protected void handleResult(JSONObject json)
    {
        // The result goes to the parent's dispatchResult before the dialog is closed and before
        // either callback runs.
        super.dispatchResult(json);
        if (progressDialog != null)
        {
            progressDialog.hide();
            try
            {
                // Exceptions from dismiss are ignored, so a failed dismissal still lets the
                // callbacks run.
                progressDialog.dismiss();
            }
            catch (Exception e)
            {
            }
        }
        if (null != json)
        {
            String code = json.optString("", "");
            String message = json.optString("", "");
            // Both SUCCESS and SUCCESS_API count as success; any other code, including a missing
            // one, goes to onFailure.
            if (ResultCode.SUCCESS.code.equals(code)
                    || ResultCode.SUCCESS_API.code.equals(code))
            {
                // 请求成功
                onSuccess(json);
            }
            else
            {
                // 请求失败
                onFailure(json, code, message);
            }
        }
    }
    
    /**
     * 请求成功时调用
     * @param json
     */
    public abstract void onSuccess(JSONObject json);
    
    /**
     * 请求失败时调用
     * @param json
     */
    public void onFailure(JSONObject json, String code, String msg)
    {
        // By default a failure only shows the server's message as a centered toast.
        ViewUtils.showCenterToast(context, msg, 0);
    }
    
    @Override
    protected void hideProgress()
    {
        super.hideProgress();
    }
    
    protected JSONObject buildErrorResponse()
    {
        // Builds a reply string from the SYSTEM_ERROR code and message and parses it with
        // RequestSender's response parser, so the local error passes through handleResult like a
        // server reply.
        String tempStr = ""
                + ResultCode.SYSTEM_ERROR.code + ""
                + ResultCode.SYSTEM_ERROR.msg + "";
        return RequestSender.parseResponse(tempStr);
    }
    
}

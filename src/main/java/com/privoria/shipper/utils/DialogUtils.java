/*
 * Builds an alert dialog from optional parts, adding each part only when it is given.
 */
package com.privoria.shipper.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * Description :提示对话框
 */
public class DialogUtils {

    /**
     * 建一个提示框(调用方自己show)。标题、图标(0为无)、确定按钮、取消按钮各自为空时不显示；
     * 确定按钮执行listener，取消按钮只关闭对话框。
     */
    public static AlertDialog showAlertDialog(Context context, String title, String message, int iconId,
                                              String positiveText, String negativeText,
                                              DialogInterface.OnClickListener listener) {
        // The message is always set, even when it is null or empty.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            // With a null listener the positive button still closes the dialog, because
            // AlertDialog dismisses on a button click.
            builder.setPositiveButton(positiveText, listener);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The cancel button only dismisses the dialog; no callback reaches the caller.
                    dialog.dismiss();
                }
            });
        }
        return builder.create();
    }
}

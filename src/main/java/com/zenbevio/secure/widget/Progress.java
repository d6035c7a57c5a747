package com.zenbevio.secure.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The wait dialog shown while a task runs.
 */
public class Progress {

    /**
     * Shows a spinner with the message that the user cannot cancel; the caller dismisses it.
     */
    public static Dialog show(Context context, String message) {
        // The context must be able to show a window (an Activity); show() fails with an
        // application context.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        // Back presses and outside touches do not close it, so it stays up until dismiss is
        // called.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}

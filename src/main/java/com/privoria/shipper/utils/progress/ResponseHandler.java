/*
 * Bridges Android messaging to ProgressHandler: messages posted to this Handler run on the given
 * Looper's thread and are passed unchanged to progressHandler.handleMessage.
 */
package com.privoria.shipper.utils.progress;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Description :在指定线程处理进度消息，交回给ProgressHandler
 */
public class ResponseHandler extends Handler {
    private final ProgressHandler progressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        super(looper);
        this.progressHandler = progressHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        progressHandler.handleMessage(msg);
    }
}

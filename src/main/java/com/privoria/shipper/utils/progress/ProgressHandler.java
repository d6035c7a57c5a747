/*
 * Declares three steps that a subclass supplies. ResponseHandler passes each received Message to
 * handleMessage, and subclasses decide how sendMessage reaches it.
 */
package com.privoria.shipper.utils.progress;

import android.os.Message;

/**
 * Description :下载进度的回调。sendMessage在网络线程调用，由子类转到主线程，再交给onProgress
 */
public abstract class ProgressHandler {

    protected abstract void sendMessage(ProgressBean bean);

    protected abstract void handleMessage(Message message);

    protected abstract void onProgress(long bytesRead, long contentLength, boolean done);
}

/*
 * Relays download progress to the main thread: sendMessage wraps a ProgressBean in a message on a
 * main-looper handler, and handleMessage unpacks it into onProgress with bytes read, total length
 * and the done flag.
 */
package com.privoria.shipper.utils.progress;

import android.os.Looper;
import android.os.Message;

public abstract class DownloadProgressHandler extends ProgressHandler{
	private static final int DOWNLOAD_PROGRESS = 1;
    protected ResponseHandler mHandler =
            new ResponseHandler(this, Looper.getMainLooper());

	@Override
	protected void sendMessage(ProgressBean bean) {
		  mHandler.obtainMessage(DOWNLOAD_PROGRESS, bean).sendToTarget();
	}

	@Override
	protected void handleMessage(Message message) {
		switch (message.what){
			case DOWNLOAD_PROGRESS :
				ProgressBean progressInfo = (ProgressBean) message.obj;
				onProgress(progressInfo.getBytesRead(), progressInfo.getContentLength(), progressInfo.isDone());
				break;
		}
	}
}

package com.privoria.shipper.utils.progress;

/**
 * Progress of a download: bytes read so far, total length and whether it has finished.
 */
public class ProgressBean {
    private long bytesRead;
    /**
     * -1 when the server gives no length.
     */
    private long contentLength;
    /**
     * True only for the final read, which returned -1; bytesRead then holds the total.
     */
    private boolean done;

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}

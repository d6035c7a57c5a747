package com.privoria.shipper.bean.message;

/**
 * A message to the user: read flag (0 unread, 1 read), service type and id it is about, and
 * how a tap opens it (pushAction).
 */
public class PlatformMsgList {

    /**
     * This is the message's own id, an int; serviceId, a long, is the id of the record the message
     * concerns.
     */
    private int id;
    private String title;
    private String content;
    private long gmtCreate;
    private int checkFlag;
    /**
     * serviceType decides what serviceId refers to, so the two must be read together.
     */
    private int serviceType;
    private long serviceId;
    private int pushAction;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getCheckFlag() {
        return checkFlag;
    }

    public int getServiceType() {
        return serviceType;
    }

    public long getServiceId() {
        return serviceId;
    }

    public int getPushAction() {
        return pushAction;
    }
}

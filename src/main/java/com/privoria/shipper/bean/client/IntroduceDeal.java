package com.privoria.shipper.bean.client;

/**
 * One deal made with an introduced client.
 */
public class IntroduceDeal {

    /**
     * Content of one deal and its creation time.
     */
    private String dealContent;
    private long gmtCreate;

    public String getDealContent() {
        return dealContent;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }
}

/*
 * Read-only holder for one platform notice: id, title, txt and creation time. With no setters or
 * constructor, these fields change only through reflection.
 */
package com.privoria.shipper.bean.message;

/**
 * A notice of the platform.
 */
public class Gnotice {

    private long id;
    private String title;
    private String txt;
    private long gmtCreate;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }
}

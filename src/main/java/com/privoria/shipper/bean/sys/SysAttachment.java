package com.privoria.shipper.bean.sys;

import java.io.Serializable;

/**
 * A stored file (image) of a product or news item; it is served at the url followed by the id.
 * Serializable because products holding it are passed as extras.
 */
public class SysAttachment implements Serializable {
    /**
     * Appended after url to build the served address; a null id turns into "null".
     */
    private Long id;
    private String url;

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}

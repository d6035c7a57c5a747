package com.privoria.shipper.bean.service.statistics;

/**
 * An image file of a leased car; its address is the url followed by the id.
 */
public class LeaseFilesBean {
    /**
     * Appended after url to form the file address; a null id turns into the text "null".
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

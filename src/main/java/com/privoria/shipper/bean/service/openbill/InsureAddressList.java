package com.privoria.shipper.bean.service.openbill;

/**
 * A common insurance route; info holds "start||end".
 */
public class InsureAddressList {
    /**
     * Split into start then end; String.split needs the bars escaped, since it takes a regex.
     */
    private String info;

    public String getInfo() {
        return info;
    }
}

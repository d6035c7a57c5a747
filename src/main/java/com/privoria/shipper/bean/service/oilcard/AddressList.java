package com.privoria.shipper.bean.service.oilcard;

/**
 * A common mailing address; info holds "name||phone||address".
 */
public class AddressList {
    /**
     * To split this, escape the bars as "\\|\\|", because String.split takes a regex and a bare
     * "||" matches the empty string everywhere.
     */
    private String info;

    public String getInfo() {
        return info;
    }
}

package com.privoria.shipper.bean.prod;

/**
 * License service detail of an order.
 */
public class ProdDetialLicense {
    /**
     * Both fields stay null unless the reply fills them.
     */
    private String typeName;
    private String content;

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }
}

package com.privoria.shipper.bean.prod;

/**
 * One product row of the order init list; businessType names the kind of row and selected is its
 * check box state.
 */
public class ProdListInit {
    private String businessType;
    private String prodName;
    private double initPrice;
    /**
     * Read-only here: with no setter, selected keeps the value it was filled with.
     */
    private boolean selected;

    public String getBusinessType() {
        return businessType;
    }

    public String getProdName() {
        return prodName;
    }

    public double getInitPrice() {
        return initPrice;
    }

    public boolean isSelected() {
        return selected;
    }
}

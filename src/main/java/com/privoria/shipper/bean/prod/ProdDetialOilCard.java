package com.privoria.shipper.bean.prod;

/**
 * Oil card service detail of an order; prodTotal is the number of cards.
 */
public class ProdDetialOilCard {
    private String typeName;
    /**
     * An int count, 0 when unset; it is not a price.
     */
    private int prodTotal;
    private String content;

    public String getTypeName() {
        return typeName;
    }

    public int getProdTotal() {
        return prodTotal;
    }

    public String getContent() {
        return content;
    }
}

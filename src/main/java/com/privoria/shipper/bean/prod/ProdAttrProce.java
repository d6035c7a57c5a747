package com.privoria.shipper.bean.prod;

import java.util.List;

/**
 * One node of a product's attribute tree. Types 1 and 2 are groups holding children, type 3 is a
 * leaf with a value and its price.
 */
public class ProdAttrProce {
    private Long id;
    private int type;
    private String attrName;
    /**
     * Boxed, so null when unset; unboxing a null Double throws NullPointerException.
     */
    private Double attrValue;
    private Double actPrice;
    /**
     * Children of types 1 and 2; walk them recursively, as each child is itself a ProdAttrProce.
     */
    private List<ProdAttrProce> child;

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAttrName() {
        return attrName;
    }

    public Double getAttrValue() {
        return attrValue;
    }

    public Double getActPrice() {
        return actPrice;
    }

    public List<ProdAttrProce> getChild() {
        return child;
    }
}

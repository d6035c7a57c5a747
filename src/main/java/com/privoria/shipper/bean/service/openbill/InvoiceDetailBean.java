/*
 * Carries one invoice goods line as read-only values: name, code, specification and unit as text,
 * and quantity, prices, tax rate and tax as doubles. Nothing here assigns the fields or checks
 * that they agree, so any relation between quantity, price and tax is left to whatever fills them.
 */
package com.privoria.shipper.bean.service.openbill;

import java.io.Serializable;

/**
 * One goods line of an invoice. Held in OpenBillList and therefore Serializable.
 */
public class InvoiceDetailBean implements Serializable {
    private String productName;
    private String productCode;
    private String specification;
    private String unit;
    /**
     * Primitive doubles, so an unset amount reads as 0 rather than null.
     */
    private double quantity;
    private double priceTax;
    private double amountTax;
    private double taxRate;
    private double taxAmount;

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSpecification() {
        return specification;
    }

    public String getUnit() {
        return unit;
    }

    public double getQuantity() {
        return quantity;
    }

    public double getPriceTax() {
        return priceTax;
    }

    public double getAmountTax() {
        return amountTax;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public double getTaxAmount() {
        return taxAmount;
    }
}

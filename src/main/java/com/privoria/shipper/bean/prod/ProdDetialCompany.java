/*
 * Read-only detail of a company registration order, all text: industry, registered address,
 * taxable type, contact person and phone, enterprise name and code, company type, tax collection
 * and accounting. There are only getters, so a missing value reads as null.
 */
package com.privoria.shipper.bean.prod;

/**
 * Company registration service detail of an order.
 */
public class ProdDetialCompany {
    private String industryName;
    private String redAddressName;
    private String taxableTypeName;
    private String linkMan;
    private String linkPhone;
    private String enterpriseName;
    private String enterpriseCode;
    /**
     * Every ProdDetial bean here carries a content text, which lets code that shows it read each
     * order kind the same way.
     */
    private String content;
    private String companyTypeName;
    private String taxCollection;
    private String accountingName;

    public String getIndustryName() {
        return industryName;
    }

    public String getRedAddressName() {
        return redAddressName;
    }

    public String getTaxableTypeName() {
        return taxableTypeName;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public String getContent() {
        return content;
    }

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public String getTaxCollection() {
        return taxCollection;
    }

    public String getAccountingName() {
        return accountingName;
    }
}

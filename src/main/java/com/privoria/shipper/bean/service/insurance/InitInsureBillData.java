/*
 * Bundles a month string, a user id, a company name and one nested InsureBillList into a single
 * object. Each field is read and written through plain accessors, with no parsing or checks.
 */
package com.privoria.shipper.bean.service.insurance;

/**
 * 出单对象封装类
 */
public class InitInsureBillData {
    /**
     * Kept as a String, so no month format is enforced here and any text is accepted.
     */
    private String aptMonth;
    private String userId;
    private String companyName;
    /**
     * Stored by reference, and the getter returns that same object. Changes made through the
     * returned object show up in this one as well.
     */
    private InsureBillList invoice;

    public String getAptMonth() {
        return aptMonth;
    }

    public void setAptMonth(String aptMonth) {
        this.aptMonth = aptMonth;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public InsureBillList getInvoice() {
        return invoice;
    }

    public void setInvoice(InsureBillList invoice) {
        this.invoice = invoice;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String toString() {
        return "InitInsureBillData{" +
                "aptMonth='" + aptMonth + '\'' +
                ", userId='" + userId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", invoice=" + invoice +
                '}';
    }
}

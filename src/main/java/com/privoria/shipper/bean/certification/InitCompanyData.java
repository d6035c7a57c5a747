/*
 * Groups three company beans, permit, company and contact, into one holder whose setters and
 * getters simply store and return the same references.
 */
package com.privoria.shipper.bean.certification;

/**
 * Any of the three may be null, and toString then prints that slot as null; otherwise it uses each
 * bean's own toString.
 */
public class InitCompanyData {

    private CompanyPermitBean companyPermit;
    private CompanyBean company;
    private CompanyContactBean companyContact;

    public CompanyPermitBean getCompanyPermit() {
        return companyPermit;
    }

    public void setCompanyPermit(CompanyPermitBean companyPermit) {
        this.companyPermit = companyPermit;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public CompanyContactBean getCompanyContact() {
        return companyContact;
    }

    public void setCompanyContact(CompanyContactBean companyContact) {
        this.companyContact = companyContact;
    }

    @Override
    public String toString() {
        return "InitCompanyData{" +
                "companyPermit=" + companyPermit +
                ", company=" + company +
                ", companyContact=" + companyContact +
                '}';
    }
}

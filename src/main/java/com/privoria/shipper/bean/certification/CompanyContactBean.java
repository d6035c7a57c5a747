package com.privoria.shipper.bean.certification;

/**
 * The contact person of a company and the phone number.
 */
public class CompanyContactBean {

    private String contactPerson;
    /**
     * The contact's phone number.
     */
    private String cell;

    public String getContactPerson() {
        return contactPerson;
    }

    public String getCell() {
        return cell;
    }
}

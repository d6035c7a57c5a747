/*
 * Read-only record of a published freight line: start, end and transit places, a price list, three
 * phones, arrival time and a reference. Every field except arrivalTimeTotal is an object, so an
 * omitted value reads as null, while arrivalTimeTotal reads as 0. There are no setters.
 */
package com.privoria.shipper.bean.service.line;

import com.privoria.shipper.bean.line.PricesBean;

import java.util.List;

/**
 * A published line. Codes are area codes, the *Area fields their names; reachMode is "D" (direct)
 * or "T" (transit), auditStatus "1" to "4".
 */
public class PublishLineList {
    private Long id;
    /**
     * Kept as a String code, so checks against it must compare strings, such as "1", not ints.
     */
    private String auditStatus;
    private String transMethod;
    private String reachMode;
    /**
     * Start place as province, city and county codes; startArea holds the matching name.
     */
    private String strProvince;
    private String strCity;
    private String strCounty;
    private String startArea;
    /**
     * This is one String even though its name is plural, and nothing here splits it.
     */
    private String startCountyNames;
    /**
     * End place, laid out like the start fields: three codes, a name and a county names text.
     */
    private String endProvince;
    private String endCity;
    private String endCounty;
    private String endArea;
    private String endCountyNames;
    /**
     * Transit place as codes and a name. Unlike start and end, it has no county names field.
     */
    private String transitProvince;
    private String transitCity;
    private String transitCounty;
    private String transitArea;
    /**
     * Price entries of the line. No empty list is created, so this is null when absent.
     */
    private List<PricesBean> prices;
    /**
     * Three separate phone numbers, for contact, goods check and complaints, each kept as text.
     */
    private String contactTel;
    private String goodsChkTel;
    private String complaintTel;
    /**
     * Arrival time comes in two String parts, day and hour, next to arrivalTimeTotal, a primitive
     * int that is 0 when absent. This class does nothing to keep the three consistent.
     */
    private String arrivalTimeDay;
    private String arrivalTimeHour;
    private int arrivalTimeTotal;
    private String memo;
    /**
     * reference and referenceId are separate Strings, and nothing here ties the id to the name.
     */
    private String reference;
    private String referenceId;

    public Long getId() {
        return id;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getTransMethod() {
        return transMethod;
    }

    public String getReachMode() {
        return reachMode;
    }

    public String getStrProvince() {
        return strProvince;
    }

    public String getStrCity() {
        return strCity;
    }

    public String getStrCounty() {
        return strCounty;
    }

    public String getStartArea() {
        return startArea;
    }

    public String getStartCountyNames() {
        return startCountyNames;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getEndCounty() {
        return endCounty;
    }

    public String getEndArea() {
        return endArea;
    }

    public String getEndCountyNames() {
        return endCountyNames;
    }

    public String getTransitProvince() {
        return transitProvince;
    }

    public String getTransitCity() {
        return transitCity;
    }

    public String getTransitCounty() {
        return transitCounty;
    }

    public String getTransitArea() {
        return transitArea;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    public String getContactTel() {
        return contactTel;
    }

    public String getGoodsChkTel() {
        return goodsChkTel;
    }

    public String getComplaintTel() {
        return complaintTel;
    }

    public String getArrivalTimeDay() {
        return arrivalTimeDay;
    }

    public String getArrivalTimeHour() {
        return arrivalTimeHour;
    }

    public int getArrivalTimeTotal() {
        return arrivalTimeTotal;
    }

    public String getMemo() {
        return memo;
    }

    public String getReference() {
        return reference;
    }

    public String getReferenceId() {
        return referenceId;
    }
}

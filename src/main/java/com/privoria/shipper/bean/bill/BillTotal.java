/*
 * Holds one row of bill totals as 49 fields: 39 doubles, 9 Strings and the int ROW_ID. The doubles
 * form three groups, TAT, AT and ZZS. Each group has an unsuffixed value plus twelve values
 * numbered 01 to 12. Every field has a plain getter and setter, and toString prints them all. The
 * class adds, checks and derives nothing, so each value is only what a caller set. Fields are
 * declared in the unordered sequence of the sample above, which only affects the order in which
 * toString prints them.
 */
package com.privoria.shipper.bean.bill;

public class BillTotal {

    /**
     * TAT : 0
     * AT12 : 0
     * AT10 : 0
     * AT11 : 0
     * ZZS : 0
     * ROW_ID : 1
     * WORK_DATE_BEGIN : 20180323
     * AT : 0
     * ZZS09 : 0
     * ZZS07 : 0
     * ZZS08 : 0
     * ZZS05 : 0
     * ZZS06 : 0
     * ZZS03 : 0
     * ZZS04 : 0
     * ZZS01 : 0
     * ZZS02 : 92625
     * EXPERT_LINE_FLAG : N
     * TAT12 : 0
     * TAT10 : 0
     * TAT11 : 0
     * AT09 : 0
     * AT07 : 0
     * AT08 : 0
     * AT05 : 0
     * AT06 : 16473
     * AT03 : 0
     * AT04 : 0
     * AT01 : 0
     * ZZS12 : 0
     * AT02 : 0
     * ZZS10 : 0
     * ZZS11 : 0
     * TAT09 : 0
     * TAT07 : 0
     * TAT08 : 0
     * TAT05 : 0
     * TAT06 : 0
     * TAT03 : 0
     * TAT04 : 0
     * TAT01 : 0
     * TAT02 : 0
     */

    private double TAT;
    /**
     * This field and the other Strings without a sample entry (ZZS_USER_ID, ALERT_CELL,
     * PRINCIPAL_NAME, NAME, LEGAL_MAN, CUSTOMERID) stay null until their setters run, while unset
     * doubles read as 0.0.
     */
    private String USER_ID;
    /**
     * Numbered fields are independent; nothing ties AT12 to AT or to its neighbours, and the
     * declaration order here is 12, 10, 11 rather than numeric.
     */
    private double AT12;
    private double AT10;
    private double AT11;
    /**
     * Not computed from ZZS01 to ZZS12: in the sample ZZS02 is 92625 while ZZS is 0, and this
     * class keeps both as set.
     */
    private double ZZS;
    private String ZZS_USER_ID;
    private String ALERT_CELL;
    private String PRINCIPAL_NAME;
    private String NAME;
    /**
     * The only int field, so it defaults to 0 rather than 0.0 and prints without a decimal point.
     */
    private int ROW_ID;
    /**
     * An eight-digit sample value held as a String, so it prints exactly as given and is never
     * parsed here.
     */
    private String WORK_DATE_BEGIN;
    private double AT;
    private String LEGAL_MAN;
    private double ZZS09;
    private double ZZS07;
    private double ZZS08;
    private double ZZS05;
    private double ZZS06;
    private double ZZS03;
    private double ZZS04;
    private double ZZS01;
    private double ZZS02;
    /**
     * Kept as text, so any leading zeros or letters in an id are preserved.
     */
    private String CUSTOMERID;
    /**
     * A String flag; the sample value is N, and no check restricts it to any set of letters.
     */
    private String EXPERT_LINE_FLAG;
    private double TAT12;
    private double TAT10;
    private double TAT11;
    private double AT09;
    private double AT07;
    private double AT08;
    private double AT05;
    private double AT06;
    private double AT03;
    private double AT04;
    private double AT01;
    private double ZZS12;
    private double AT02;
    private double ZZS10;
    private double ZZS11;
    private double TAT09;
    private double TAT07;
    private double TAT08;
    private double TAT05;
    private double TAT06;
    private double TAT03;
    private double TAT04;
    private double TAT01;
    private double TAT02;

    /**
     * Returns the stored value only; it is not a total of TAT01 to TAT12, which all read 0 in the
     * sample.
     */
    public double getTAT() {
        return TAT;
    }

    public void setTAT(double TAT) {
        this.TAT = TAT;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public double getAT12() {
        return AT12;
    }

    /**
     * Stores the value as given with no rounding, so 16473.5 stays 16473.5.
     */
    public void setAT12(double AT12) {
        this.AT12 = AT12;
    }

    public double getAT10() {
        return AT10;
    }

    public void setAT10(double AT10) {
        this.AT10 = AT10;
    }

    public double getAT11() {
        return AT11;
    }

    public void setAT11(double AT11) {
        this.AT11 = AT11;
    }

    public double getZZS() {
        return ZZS;
    }

    /**
     * Accepts any double, including negatives or NaN; nothing here keeps it equal to the sum of
     * ZZS01 to ZZS12.
     */
    public void setZZS(double ZZS) {
        this.ZZS = ZZS;
    }

    public String getZZS_USER_ID() {
        return ZZS_USER_ID;
    }

    public void setZZS_USER_ID(String ZZS_USER_ID) {
        this.ZZS_USER_ID = ZZS_USER_ID;
    }

    public String getALERT_CELL() {
        return ALERT_CELL;
    }

    public void setALERT_CELL(String ALERT_CELL) {
        this.ALERT_CELL = ALERT_CELL;
    }

    public String getPRINCIPAL_NAME() {
        return PRINCIPAL_NAME;
    }

    public void setPRINCIPAL_NAME(String PRINCIPAL_NAME) {
        this.PRINCIPAL_NAME = PRINCIPAL_NAME;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getROW_ID() {
        return ROW_ID;
    }

    /**
     * Takes any int, including 0 or negatives; no uniqueness is enforced here.
     */
    public void setROW_ID(int ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    /**
     * Returns the text unchanged; no format check is made, so an empty or longer value passes
     * through.
     */
    public String getWORK_DATE_BEGIN() {
        return WORK_DATE_BEGIN;
    }

    public void setWORK_DATE_BEGIN(String WORK_DATE_BEGIN) {
        this.WORK_DATE_BEGIN = WORK_DATE_BEGIN;
    }

    public double getAT() {
        return AT;
    }

    public void setAT(double AT) {
        this.AT = AT;
    }

    public String getLEGAL_MAN() {
        return LEGAL_MAN;
    }

    public void setLEGAL_MAN(String LEGAL_MAN) {
        this.LEGAL_MAN = LEGAL_MAN;
    }

    public double getZZS09() {
        return ZZS09;
    }

    public void setZZS09(double ZZS09) {
        this.ZZS09 = ZZS09;
    }

    public double getZZS07() {
        return ZZS07;
    }

    public void setZZS07(double ZZS07) {
        this.ZZS07 = ZZS07;
    }

    public double getZZS08() {
        return ZZS08;
    }

    public void setZZS08(double ZZS08) {
        this.ZZS08 = ZZS08;
    }

    public double getZZS05() {
        return ZZS05;
    }

    public void setZZS05(double ZZS05) {
        this.ZZS05 = ZZS05;
    }

    public double getZZS06() {
        return ZZS06;
    }

    public void setZZS06(double ZZS06) {
        this.ZZS06 = ZZS06;
    }

    public double getZZS03() {
        return ZZS03;
    }

    public void setZZS03(double ZZS03) {
        this.ZZS03 = ZZS03;
    }

    public double getZZS04() {
        return ZZS04;
    }

    public void setZZS04(double ZZS04) {
        this.ZZS04 = ZZS04;
    }

    public double getZZS01() {
        return ZZS01;
    }

    public void setZZS01(double ZZS01) {
        this.ZZS01 = ZZS01;
    }

    /**
     * Returns 92625.0 for the sample row, a double even though the sample shows an integer.
     */
    public double getZZS02() {
        return ZZS02;
    }

    public void setZZS02(double ZZS02) {
        this.ZZS02 = ZZS02;
    }

    public String getCUSTOMERID() {
        return CUSTOMERID;
    }

    public void setCUSTOMERID(String CUSTOMERID) {
        this.CUSTOMERID = CUSTOMERID;
    }

    public String getEXPERT_LINE_FLAG() {
        return EXPERT_LINE_FLAG;
    }

    public void setEXPERT_LINE_FLAG(String EXPERT_LINE_FLAG) {
        this.EXPERT_LINE_FLAG = EXPERT_LINE_FLAG;
    }

    public double getTAT12() {
        return TAT12;
    }

    public void setTAT12(double TAT12) {
        this.TAT12 = TAT12;
    }

    public double getTAT10() {
        return TAT10;
    }

    public void setTAT10(double TAT10) {
        this.TAT10 = TAT10;
    }

    public double getTAT11() {
        return TAT11;
    }

    public void setTAT11(double TAT11) {
        this.TAT11 = TAT11;
    }

    public double getAT09() {
        return AT09;
    }

    public void setAT09(double AT09) {
        this.AT09 = AT09;
    }

    public double getAT07() {
        return AT07;
    }

    public void setAT07(double AT07) {
        this.AT07 = AT07;
    }

    public double getAT08() {
        return AT08;
    }

    public void setAT08(double AT08) {
        this.AT08 = AT08;
    }

    public double getAT05() {
        return AT05;
    }

    public void setAT05(double AT05) {
        this.AT05 = AT05;
    }

    /**
     * For the sample row this returns 16473.0 while getAT returns 0.0, so the unsuffixed value is
     * stored, not summed.
     */
    public double getAT06() {
        return AT06;
    }

    public void setAT06(double AT06) {
        this.AT06 = AT06;
    }

    public double getAT03() {
        return AT03;
    }

    public void setAT03(double AT03) {
        this.AT03 = AT03;
    }

    public double getAT04() {
        return AT04;
    }

    public void setAT04(double AT04) {
        this.AT04 = AT04;
    }

    public double getAT01() {
        return AT01;
    }

    public void setAT01(double AT01) {
        this.AT01 = AT01;
    }

    public double getZZS12() {
        return ZZS12;
    }

    public void setZZS12(double ZZS12) {
        this.ZZS12 = ZZS12;
    }

    public double getAT02() {
        return AT02;
    }

    public void setAT02(double AT02) {
        this.AT02 = AT02;
    }

    public double getZZS10() {
        return ZZS10;
    }

    public void setZZS10(double ZZS10) {
        this.ZZS10 = ZZS10;
    }

    public double getZZS11() {
        return ZZS11;
    }

    public void setZZS11(double ZZS11) {
        this.ZZS11 = ZZS11;
    }

    public double getTAT09() {
        return TAT09;
    }

    public void setTAT09(double TAT09) {
        this.TAT09 = TAT09;
    }

    public double getTAT07() {
        return TAT07;
    }

    public void setTAT07(double TAT07) {
        this.TAT07 = TAT07;
    }

    public double getTAT08() {
        return TAT08;
    }

    public void setTAT08(double TAT08) {
        this.TAT08 = TAT08;
    }

    public double getTAT05() {
        return TAT05;
    }

    public void setTAT05(double TAT05) {
        this.TAT05 = TAT05;
    }

    /**
     * In the sample TAT06 is 0 even though AT06 is 16473, so values with the same number vary
     * independently across the three groups.
     */
    public double getTAT06() {
        return TAT06;
    }

    public void setTAT06(double TAT06) {
        this.TAT06 = TAT06;
    }

    public double getTAT03() {
        return TAT03;
    }

    public void setTAT03(double TAT03) {
        this.TAT03 = TAT03;
    }

    public double getTAT04() {
        return TAT04;
    }

    public void setTAT04(double TAT04) {
        this.TAT04 = TAT04;
    }

    public double getTAT01() {
        return TAT01;
    }

    public void setTAT01(double TAT01) {
        this.TAT01 = TAT01;
    }

    /**
     * Like every numbered getter, returns 0.0 both when the value was never set and when it was
     * set to zero, so the two cases cannot be told apart.
     */
    public double getTAT02() {
        return TAT02;
    }

    public void setTAT02(double TAT02) {
        this.TAT02 = TAT02;
    }

    /**
     * Prints doubles through Double.toString, so the sample's 92625 appears as ZZS02=92625.0.
     * Strings are wrapped in single quotes, so an unset NAME appears as NAME='null'. Order follows
     * the field declarations.
     */
    @Override
    public String toString() {
        return "BillTotal{" +
                "TAT=" + TAT +
                ", USER_ID='" + USER_ID + '\'' +
                ", AT12=" + AT12 +
                ", AT10=" + AT10 +
                ", AT11=" + AT11 +
                ", ZZS=" + ZZS +
                ", ZZS_USER_ID='" + ZZS_USER_ID + '\'' +
                ", ALERT_CELL='" + ALERT_CELL + '\'' +
                ", PRINCIPAL_NAME='" + PRINCIPAL_NAME + '\'' +
                ", NAME='" + NAME + '\'' +
                ", ROW_ID=" + ROW_ID +
                ", WORK_DATE_BEGIN='" + WORK_DATE_BEGIN + '\'' +
                ", AT=" + AT +
                ", LEGAL_MAN='" + LEGAL_MAN + '\'' +
                ", ZZS09=" + ZZS09 +
                ", ZZS07=" + ZZS07 +
                ", ZZS08=" + ZZS08 +
                ", ZZS05=" + ZZS05 +
                ", ZZS06=" + ZZS06 +
                ", ZZS03=" + ZZS03 +
                ", ZZS04=" + ZZS04 +
                ", ZZS01=" + ZZS01 +
                ", ZZS02=" + ZZS02 +
                ", CUSTOMERID='" + CUSTOMERID + '\'' +
                ", EXPERT_LINE_FLAG='" + EXPERT_LINE_FLAG + '\'' +
                ", TAT12=" + TAT12 +
                ", TAT10=" + TAT10 +
                ", TAT11=" + TAT11 +
                ", AT09=" + AT09 +
                ", AT07=" + AT07 +
                ", AT08=" + AT08 +
                ", AT05=" + AT05 +
                ", AT06=" + AT06 +
                ", AT03=" + AT03 +
                ", AT04=" + AT04 +
                ", AT01=" + AT01 +
                ", ZZS12=" + ZZS12 +
                ", AT02=" + AT02 +
                ", ZZS10=" + ZZS10 +
                ", ZZS11=" + ZZS11 +
                ", TAT09=" + TAT09 +
                ", TAT07=" + TAT07 +
                ", TAT08=" + TAT08 +
                ", TAT05=" + TAT05 +
                ", TAT06=" + TAT06 +
                ", TAT03=" + TAT03 +
                ", TAT04=" + TAT04 +
                ", TAT01=" + TAT01 +
                ", TAT02=" + TAT02 +
                '}';
    }
}

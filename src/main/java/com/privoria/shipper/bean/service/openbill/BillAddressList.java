/*
 * Holds one invoice mailing address with its recipient and phone, as three plain strings that are
 * set and read without checks.
 */
package com.privoria.shipper.bean.service.openbill;

// 发票地址
public class BillAddressList {
    private String exprAddr;  // 详细地址
    private String exprRec;  // 发票收件人
    /**
     * The phone is a String, so leading zeros, plus signs and separators are kept exactly as
     * given; no format check applies.
     */
    private String exprPhone;  // 联系方式

    public String getExprAddr() {
        return exprAddr;
    }

    public void setExprAddr(String exprAddr) {
        this.exprAddr = exprAddr;
    }

    public String getExprRec() {
        return exprRec;
    }

    public void setExprRec(String exprRec) {
        this.exprRec = exprRec;
    }

    public String getExprPhone() {
        return exprPhone;
    }

    public void setExprPhone(String exprPhone) {
        this.exprPhone = exprPhone;
    }

    @Override
    public String toString() {
        return "BillAddressList{" +
                "exprAddr='" + exprAddr + '\'' +
                ", exprRec='" + exprRec + '\'' +
                ", exprPhone='" + exprPhone + '\'' +
                '}';
    }
}

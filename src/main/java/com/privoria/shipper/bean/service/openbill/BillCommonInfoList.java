/*
 * Holds one buyer's common invoicing details: name, taxpayer id, address, phone, bank and account.
 * Each is a String stored and returned as given with no validation. toString prints all six
 * quoted, with a null shown as 'null'.
 */
package com.privoria.shipper.bean.service.openbill;

// 企业开票常用信息
public class BillCommonInfoList {
    private String purchasesName;     // 名称
    /**
     * Kept as a String rather than a number, so letters and leading zeros survive. No length or
     * checksum rule is applied.
     */
    private String purchasesTaxId;    // 纳税人识别号
    private String purchasesAddr;     // 地址
    private String purchasesPhone;    // 电话
    private String purchasesBank;     // 开户银行
    /**
     * The account number is a String, so it can exceed the long range and keep its leading zeros.
     * For example, 0012 stays 0012, where parsing it to a number would give 12.
     */
    private String purchasesAccount;  // 开户账号

    public String getPurchasesName() {
        return purchasesName;
    }

    public void setPurchasesName(String purchasesName) {
        this.purchasesName = purchasesName;
    }

    public String getPurchasesTaxId() {
        return purchasesTaxId;
    }

    public void setPurchasesTaxId(String purchasesTaxId) {
        this.purchasesTaxId = purchasesTaxId;
    }

    public String getPurchasesAddr() {
        return purchasesAddr;
    }

    public void setPurchasesAddr(String purchasesAddr) {
        this.purchasesAddr = purchasesAddr;
    }

    public String getPurchasesPhone() {
        return purchasesPhone;
    }

    public void setPurchasesPhone(String purchasesPhone) {
        this.purchasesPhone = purchasesPhone;
    }

    public String getPurchasesBank() {
        return purchasesBank;
    }

    public void setPurchasesBank(String purchasesBank) {
        this.purchasesBank = purchasesBank;
    }

    public String getPurchasesAccount() {
        return purchasesAccount;
    }

    public void setPurchasesAccount(String purchasesAccount) {
        this.purchasesAccount = purchasesAccount;
    }

    @Override
    public String toString() {
        return "BillCommonInfoList{" +
                "purchasesName='" + purchasesName + '\'' +
                ", purchasesTaxId='" + purchasesTaxId + '\'' +
                ", purchasesAddr='" + purchasesAddr + '\'' +
                ", purchasesPhone='" + purchasesPhone + '\'' +
                ", purchasesBank='" + purchasesBank + '\'' +
                ", purchasesAccount='" + purchasesAccount + '\'' +
                '}';
    }
}

/*
 * Holds one bank account record as six Strings: holder name, account number, a bank code, province
 * and city codes, and branch name. It only stores and prints these values, with no checks on any
 * of them.
 */
package com.privoria.shipper.bean.bank;

public class History {

    /**
     * acceptName : 开户姓名
     * backAccount : 银行账号
     * acceptTypeCode : 13  ，   银行代码
     * bankProvinceCode : 110000
     * bankCityCode : 110100
     * branchName : 中国建设银行银行股份有限公司北京中关村分理处
     */

    private String acceptName;
    /**
     * A String rather than a number, so long account numbers and leading zeros survive unchanged.
     */
    private String backAccount;
    /**
     * A String, so a code such as "13" is kept exactly as received.
     */
    private String acceptTypeCode;
    /**
     * Takes six-digit codes like those in OrderSearchBean's strProvince and strCity samples.
     */
    private String bankProvinceCode;
    private String bankCityCode;
    private String branchName;

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getBackAccount() {
        return backAccount;
    }

    public void setBackAccount(String backAccount) {
        this.backAccount = backAccount;
    }

    public String getAcceptTypeCode() {
        return acceptTypeCode;
    }

    public void setAcceptTypeCode(String acceptTypeCode) {
        this.acceptTypeCode = acceptTypeCode;
    }

    public String getBankProvinceCode() {
        return bankProvinceCode;
    }

    public void setBankProvinceCode(String bankProvinceCode) {
        this.bankProvinceCode = bankProvinceCode;
    }

    public String getBankCityCode() {
        return bankCityCode;
    }

    public void setBankCityCode(String bankCityCode) {
        this.bankCityCode = bankCityCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Quotes every value; an unset field prints as 'null'.
     */
    @Override
    public String toString() {
        return "History{" +
                "acceptName='" + acceptName + '\'' +
                ", backAccount='" + backAccount + '\'' +
                ", acceptTypeCode='" + acceptTypeCode + '\'' +
                ", bankProvinceCode='" + bankProvinceCode + '\'' +
                ", bankCityCode='" + bankCityCode + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }
}

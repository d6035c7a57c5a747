/*
 * Carries one trial-balance row: the organization, user and account it belongs to, its period as
 * year, quarter and month, a subject with level, code, name and parent code, and debit and credit
 * amounts for the opening, current, year and total columns. A row can hold more rows of the same
 * type in its assist list, so nesting forms a tree of any depth; nothing here fills, sorts or sums
 * that list. Every accessor is a plain get or set with no checks, and toString prints each field,
 * recursing into the children.
 */
package com.privoria.shipper.bean.service.accounting;

import java.util.List;

public class AcctTrialBalance {
    /**
     * Every reference-typed field, including the boxed numbers, starts as null, so an unset id or
     * amount reads as null rather than 0.
     */
    private Long id;
    private Long orgId;
    private String orgName;
    private String userId;
    private String userName;
    private String accountId;
    private String accountName;
    /**
     * dataYear and dataQuarter are Integer while dataMonth is a String, so the month is compared
     * as text; no format or range is enforced for any of the three.
     */
    private Integer dataYear;
    private Integer dataQuarter;
    private String dataMonth;
    /**
     * subjectLevel is stored as given; nothing here checks it against the depth of the assist tree
     * or against parentSubjectCode.
     */
    private Integer subjectLevel;
    private String subjectCode;
    private String subjectName;
    /**
     * isAssist is an Integer rather than a boolean and accepts any value or null; assistStatus
     * further down is likewise unchecked.
     */
    private Integer isAssist;
    private String assistCode;
    private String assistName;
    /**
     * The amounts are Double, so any may be null, and unboxing a null one into a double throws
     * NullPointerException. Being binary floating point, a sum such as 0.1 + 0.2 gives
     * 0.30000000000000004, so totals built from these fields may need rounding before they are
     * compared.
     */
    private Double initialDebit;
    private Double initialCredit;
    private Double debit;
    private Double credit;
    private Double yearDebit;
    private Double yearCredit;
    private Double totalDebit;
    private Double totalCredit;
    private Integer assistStatus;
    /**
     * gmtCreate is a primitive long, so it defaults to 0 and can never be null, unlike the boxed
     * fields around it.
     */
    private long gmtCreate;
    private Double assistMoney;
    /**
     * parentSubjectCode is free text; no check ties it to the subjectCode of any other row.
     */
    private String parentSubjectCode;
    /**
     * Child rows of this same type, forming the nested tree; null until set.
     */
    private List<AcctTrialBalance> assist;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Integer getDataYear() {
        return dataYear;
    }

    public void setDataYear(Integer dataYear) {
        this.dataYear = dataYear;
    }

    public Integer getDataQuarter() {
        return dataQuarter;
    }

    public void setDataQuarter(Integer dataQuarter) {
        this.dataQuarter = dataQuarter;
    }

    public String getDataMonth() {
        return dataMonth;
    }

    public void setDataMonth(String dataMonth) {
        this.dataMonth = dataMonth;
    }

    public Integer getSubjectLevel() {
        return subjectLevel;
    }

    public void setSubjectLevel(Integer subjectLevel) {
        this.subjectLevel = subjectLevel;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getIsAssist() {
        return isAssist;
    }

    public void setIsAssist(Integer isAssist) {
        this.isAssist = isAssist;
    }

    public String getAssistCode() {
        return assistCode;
    }

    public void setAssistCode(String assistCode) {
        this.assistCode = assistCode;
    }

    public String getAssistName() {
        return assistName;
    }

    public void setAssistName(String assistName) {
        this.assistName = assistName;
    }

    public Double getInitialDebit() {
        return initialDebit;
    }

    public void setInitialDebit(Double initialDebit) {
        this.initialDebit = initialDebit;
    }

    public Double getInitialCredit() {
        return initialCredit;
    }

    public void setInitialCredit(Double initialCredit) {
        this.initialCredit = initialCredit;
    }

    public Double getDebit() {
        return debit;
    }

    public void setDebit(Double debit) {
        this.debit = debit;
    }

    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    public Double getYearDebit() {
        return yearDebit;
    }

    public void setYearDebit(Double yearDebit) {
        this.yearDebit = yearDebit;
    }

    public Double getYearCredit() {
        return yearCredit;
    }

    public void setYearCredit(Double yearCredit) {
        this.yearCredit = yearCredit;
    }

    public Double getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(Double totalDebit) {
        this.totalDebit = totalDebit;
    }

    public Double getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(Double totalCredit) {
        this.totalCredit = totalCredit;
    }

    public Integer getAssistStatus() {
        return assistStatus;
    }

    public void setAssistStatus(Integer assistStatus) {
        this.assistStatus = assistStatus;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Double getAssistMoney() {
        return assistMoney;
    }

    public void setAssistMoney(Double assistMoney) {
        this.assistMoney = assistMoney;
    }

    public String getParentSubjectCode() {
        return parentSubjectCode;
    }

    public void setParentSubjectCode(String parentSubjectCode) {
        this.parentSubjectCode = parentSubjectCode;
    }

    public List<AcctTrialBalance> getAssist() {
        return assist;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later additions or removals made through that
     * list show up in this row and through getAssist.
     */
    public void setAssist(List<AcctTrialBalance> assist) {
        this.assist = assist;
    }



    /**
     * String fields are wrapped in single quotes and numbers are not; each child in assist prints
     * through this same method, so the output grows with the whole subtree, and a row reachable
     * from its own assist list would recurse until the stack overflows.
     */
    @Override
    public String toString() {
        return "AcctTrialBalance{" +
                "id=" + id +
                ", orgId=" + orgId +
                ", orgName='" + orgName + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", accountId='" + accountId + '\'' +
                ", accountName='" + accountName + '\'' +
                ", dataYear=" + dataYear +
                ", dataQuarter=" + dataQuarter +
                ", dataMonth='" + dataMonth + '\'' +
                ", subjectLevel=" + subjectLevel +
                ", subjectCode='" + subjectCode + '\'' +
                ", subjectName='" + subjectName + '\'' +
                ", isAssist=" + isAssist +
                ", assistCode='" + assistCode + '\'' +
                ", assistName='" + assistName + '\'' +
                ", initialDebit=" + initialDebit +
                ", initialCredit=" + initialCredit +
                ", debit=" + debit +
                ", credit=" + credit +
                ", yearDebit=" + yearDebit +
                ", yearCredit=" + yearCredit +
                ", totalDebit=" + totalDebit +
                ", totalCredit=" + totalCredit +
                ", assistStatus=" + assistStatus +
                ", gmtCreate=" + gmtCreate +
                ", assistMoney=" + assistMoney +
                ", parentSubjectCode='" + parentSubjectCode + '\'' +
                ", assist=" + assist +
                '}';
    }
}

/*
 * Holds one financial setup for an organization and year, with its FinancialInfoPer entries in
 * perList, as plain fields with setters and getters and no checks. Creation and last-update data
 * are kept as separate user id, user name and time triples, and nothing here fills them in
 * automatically.
 */
package com.privoria.shipper.bean.financial;

import java.util.List;

public class FinancialInfo {

    private Long id;
    /**
     * The year is kept as a String rather than a number, so its format is stored exactly as set.
     */
    private String dateYear;//年
    private String sysOrgName;
    /**
     * sysOrg is the numeric Long id paired with sysOrgName above; setting one never updates the
     * other.
     */
    private Long sysOrg;//机构
    private String policy;//分期政策
    /**
     * cashType and companyClass are boxed Integers, so null stands for unset while 0 is a stored
     * value; unboxing a null throws NullPointerException.
     */
    private Integer cashType;//账期类型
    private String cashMemo;//账期备注
    private Integer companyClass;//机构类型
    private String memo;//备注
    private String createUserId;//创建人id
    private String createUser;//创建人name
    /**
     * gmtCreate and gmtUpdate are primitive long and read 0 until set; no unit is applied in this
     * class.
     */
    private long gmtCreate;//创建时间
    private String updateUserId;//最后操作人id
    private String updateUser;//最后操作人name
    private long gmtUpdate;//更新时间
    /**
     * perList is stored and returned by reference, so a caller's changes to the returned list show
     * up here; it is null until setPerList runs.
     */
    private List<FinancialInfoPer> perList;


    public FinancialInfo() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setDateYear(String dateYear) {
        this.dateYear = dateYear;
    }

    public String getDateYear() {
        return dateYear;
    }

    public void setSysOrg(Long sysOrg) {
        this.sysOrg = sysOrg;
    }

    public Long getSysOrg() {
        return sysOrg;
    }

    public void setSysOrgName(String sysOrgName) {
        this.sysOrgName = sysOrgName;
    }

    public String getSysOrgName() {
        return sysOrgName;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getPolicy() {
        return policy;
    }

    public void setCashType(Integer cashType) {
        this.cashType = cashType;
    }

    public Integer getCashType() {
        return cashType;
    }

    public void setCashMemo(String cashMemo) {
        this.cashMemo = cashMemo;
    }

    public String getCashMemo() {
        return cashMemo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }


    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setGmtUpdate(long gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public List<FinancialInfoPer> getPerList() {
        return perList;
    }

    public void setPerList(List<FinancialInfoPer> perList) {
        this.perList = perList;
    }

    /**
     * The companyClass accessors come last rather than beside their field; placement has no
     * effect.
     */
    public Integer getCompanyClass() {
        return companyClass;
    }

    public void setCompanyClass(Integer companyClass) {
        this.companyClass = companyClass;
    }
}

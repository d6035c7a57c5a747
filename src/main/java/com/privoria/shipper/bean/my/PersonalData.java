/*
 * Groups four parts of one user's profile: login info, the member-center summary, and two service
 * contacts stored as separate fields of the same type. It only holds references and does no lookup
 * or checks, so any part the caller did not set stays null.
 */
package com.privoria.shipper.bean.my;

public class PersonalData {

    /** 用户基本信息*/
    private LogonUserBean logonUser;
    /** 个人中心*/
    private VipCenterBean vipCenter;
    /** 财务*/
    private UserServiceSalesman accountant;
    /** 营业经理*/
    private UserServiceSalesman manager;

    /**
     * All four references start as null.
     */
    public PersonalData() {
    }

    public LogonUserBean getLogonUser() {
        return logonUser;
    }

    public void setLogonUser(LogonUserBean logonUser) {
        this.logonUser = logonUser;
    }

    public VipCenterBean getVipCenter() {
        return vipCenter;
    }

    public void setVipCenter(VipCenterBean vipCenter) {
        this.vipCenter = vipCenter;
    }

    /**
     * accountant and manager share the type UserServiceSalesman but are separate fields; setting
     * one never fills the other.
     */
    public UserServiceSalesman getAccountant() {
        return accountant;
    }

    public void setAccountant(UserServiceSalesman accountant) {
        this.accountant = accountant;
    }

    public UserServiceSalesman getManager() {
        return manager;
    }

    public void setManager(UserServiceSalesman manager) {
        this.manager = manager;
    }

    @Override
    public String toString() {
        // Relies on each nested object's own toString, so missing parts print as null.
        return "PersonalData{" +
                "logonUser=" + logonUser +
                ", vipCenter=" + vipCenter +
                ", accountant=" + accountant +
                ", manager=" + manager +
                '}';
    }
}

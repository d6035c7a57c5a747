/*
 * Read-only snapshot of the logged-on user from the login answer; every id, userId and principalId
 * included, is kept as a String, and roles and orgs are nested lists of SysRole and SysOrg.
 */
package com.privoria.shipper.bean.login;

import com.privoria.shipper.bean.sys.SysOrg;
import com.privoria.shipper.bean.sys.SysRole;

import java.util.List;

/**
 * The logged-on user as the login answers it: ids, names, member type (person or company),
 * roles and organisations.
 */
public class LoginData {

    private String userId;
    private String logonName;
    private String realName;
    private String principalId;
    private String principalName;
    private String companyName;
    private String contactMan;
    private String cell;
    /**
     * Kept as a String, so telling a person from a company means comparing text rather than an
     * enum.
     */
    private String memberType;
    /**
     * Left null when never set, so check before looping.
     */
    private List<SysRole> roles;
    private List<SysOrg> orgs;

    public String getUserId() {
        return userId;
    }

    public String getLogonName() {
        return logonName;
    }

    public String getRealName() {
        return realName;
    }

    public String getPrincipalId() {
        return principalId;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactMan() {
        return contactMan;
    }

    public String getCell() {
        return cell;
    }

    public String getMemberType() {
        return memberType;
    }

    public List<SysRole> getRoles() {
        return roles;
    }

    public List<SysOrg> getOrgs() {
        return orgs;
    }
}

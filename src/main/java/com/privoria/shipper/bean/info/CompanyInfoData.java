/*
 * Holds three related objects side by side: a LogonUserBean, a nested CompanyBean and a
 * CompanyContactBean, in a mutable container whose only logic is plain get/set pairs and toString.
 * Callers create it with the implicit no-argument constructor and fill it through setters in any
 * order, and any member not set stays null. CompanyBean carries the company record as flat fields,
 * where numeric fields start at 0 and string fields at null until set. No setter checks its
 * argument, so null, empty or negative values are stored exactly as given.
 */
package com.privoria.shipper.bean.info;

import com.privoria.shipper.bean.certification.CompanyContactBean;
import com.privoria.shipper.bean.my.LogonUserBean;

public class CompanyInfoData {
    /**
     * Starts null; getLogonUser returns null until setLogonUser has been called.
     */
    private LogonUserBean logonUser;
    private CompanyBean company;

    /**
     * The field carries a leading g, but its accessors are getCompanyContact and
     * setCompanyContact, so under JavaBean naming the exposed property is companyContact; toString
     * still prints the field name gcompanyContact.
     */
    private CompanyContactBean gcompanyContact;

    public LogonUserBean getLogonUser() {
        return logonUser;
    }

    /**
     * Stores the reference it receives, so later changes made through that same LogonUserBean
     * object are visible through this holder too.
     */
    public void setLogonUser(LogonUserBean logonUser) {
        this.logonUser = logonUser;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    /**
     * Reads the g-prefixed field; the property name comes from the method name, not from the
     * field.
     */
    public CompanyContactBean getCompanyContact() {
        return gcompanyContact;
    }

    public void setCompanyContact(CompanyContactBean gcompanyContact) {
        this.gcompanyContact = gcompanyContact;
    }

    @Override
    public String toString() {
        // Concatenation calls each member's own toString, so the company part expands into
        // CompanyBean's full field list, and a null member prints as the text null instead of
        // throwing.
        return "CompanyInfoData{" +
                "logonUser=" + logonUser +
                ", company=" + company + ", gcompanyContact=" + gcompanyContact +
                '}';
    }


    /**
     * Static nested class, so a CompanyBean can be created without an outer CompanyInfoData; the
     * outer class only keeps a reference to one.
     */
    public static class CompanyBean {
        /**
         * int defaulting to 0, so an id that was never set cannot be told apart from an id of 0.
         */
        private int id;
        private String userId;
        private String companyName;
        private String mainGroup;
        private String subGroup;
        private String saicName;
        private String companyType;
        private String companyIntro;
        private String saicRegisterNo;
        private String country;
        private String province;
        private String city;
        private String cnCity;
        private String workAddress;
        private String legalMan;
        /**
         * int, so it holds at most 2147483647; setRegisterAmount applies no range check and
         * accepts negative values.
         */
        private int registerAmount;
        private String workScope;
        private String address;
        /**
         * int defaulting to 0 with no range check, like lastYearTurnover below.
         */
        private int employeeNumber;
        private int lastYearTurnover;
        private String serverPublished;
        /**
         * long defaulting to 0 until setGmtCreate is called; gmtModified below behaves the same
         * way, and nothing keeps the two in any order.
         */
        private long gmtCreate;
        private long gmtModified;
        private String memo;
        /**
         * Free string with no fixed set of allowed values enforced here.
         */
        private String status;
        private String toolsPublished;
        private String otherPublished;
        /**
         * int with no range check; any value, including a negative one, is stored.
         */
        private int activityLevel;
        private String companyClass;
        private String figureTemplate;
        /**
         * The reg-prefixed location fields are separate from country, province, city, cnCity,
         * workAddress and address; setting one group never changes the other.
         */
        private String regCountry;
        private String regProvince;
        private String regCity;
        private String regCnCity;
        private String regAddress;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getMainGroup() {
            return mainGroup;
        }

        public void setMainGroup(String mainGroup) {
            this.mainGroup = mainGroup;
        }

        public String getSubGroup() {
            return subGroup;
        }

        public void setSubGroup(String subGroup) {
            this.subGroup = subGroup;
        }

        public String getSaicName() {
            return saicName;
        }

        public void setSaicName(String saicName) {
            this.saicName = saicName;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getCompanyIntro() {
            return companyIntro;
        }

        public void setCompanyIntro(String companyIntro) {
            this.companyIntro = companyIntro;
        }

        public String getSaicRegisterNo() {
            return saicRegisterNo;
        }

        public void setSaicRegisterNo(String saicRegisterNo) {
            this.saicRegisterNo = saicRegisterNo;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCnCity() {
            return cnCity;
        }

        public void setCnCity(String cnCity) {
            this.cnCity = cnCity;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public void setWorkAddress(String workAddress) {
            this.workAddress = workAddress;
        }

        public String getLegalMan() {
            return legalMan;
        }

        public void setLegalMan(String legalMan) {
            this.legalMan = legalMan;
        }

        public int getRegisterAmount() {
            return registerAmount;
        }

        /**
         * Stores the value as given; a caller passing a long amount must narrow it to int first,
         * and values beyond the int range would wrap.
         */
        public void setRegisterAmount(int registerAmount) {
            this.registerAmount = registerAmount;
        }

        public String getWorkScope() {
            return workScope;
        }

        public void setWorkScope(String workScope) {
            this.workScope = workScope;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getEmployeeNumber() {
            return employeeNumber;
        }

        /**
         * Accepts any int, including 0 and negative counts, with no validation.
         */
        public void setEmployeeNumber(int employeeNumber) {
            this.employeeNumber = employeeNumber;
        }

        public int getLastYearTurnover() {
            return lastYearTurnover;
        }

        public void setLastYearTurnover(int lastYearTurnover) {
            this.lastYearTurnover = lastYearTurnover;
        }

        public String getServerPublished() {
            return serverPublished;
        }

        public void setServerPublished(String serverPublished) {
            this.serverPublished = serverPublished;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        /**
         * Stores the raw long unchanged; no conversion or check is applied.
         */
        public void setGmtCreate(long gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public long getGmtModified() {
            return gmtModified;
        }

        public void setGmtModified(long gmtModified) {
            this.gmtModified = gmtModified;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getToolsPublished() {
            return toolsPublished;
        }

        public void setToolsPublished(String toolsPublished) {
            this.toolsPublished = toolsPublished;
        }

        public String getOtherPublished() {
            return otherPublished;
        }

        public void setOtherPublished(String otherPublished) {
            this.otherPublished = otherPublished;
        }

        public int getActivityLevel() {
            return activityLevel;
        }

        public void setActivityLevel(int activityLevel) {
            this.activityLevel = activityLevel;
        }

        public String getCompanyClass() {
            return companyClass;
        }

        public void setCompanyClass(String companyClass) {
            this.companyClass = companyClass;
        }

        public String getFigureTemplate() {
            return figureTemplate;
        }

        public void setFigureTemplate(String figureTemplate) {
            this.figureTemplate = figureTemplate;
        }

        public String getRegCountry() {
            return regCountry;
        }

        public void setRegCountry(String regCountry) {
            this.regCountry = regCountry;
        }

        public String getRegProvince() {
            return regProvince;
        }

        /**
         * Like every other setter here, it overwrites the previous value, and passing null clears
         * it.
         */
        public void setRegProvince(String regProvince) {
            this.regProvince = regProvince;
        }

        public String getRegCity() {
            return regCity;
        }

        public void setRegCity(String regCity) {
            this.regCity = regCity;
        }

        public String getRegCnCity() {
            return regCnCity;
        }

        public void setRegCnCity(String regCnCity) {
            this.regCnCity = regCnCity;
        }

        public String getRegAddress() {
            return regAddress;
        }

        public void setRegAddress(String regAddress) {
            this.regAddress = regAddress;
        }

        @Override
        public String toString() {
            // Fields print in declaration order; string fields are wrapped in single quotes and
            // numeric ones are not, so id 5 with companyName null prints id=5, companyName='null',
            // with the quotes around the word null.
            return "CompanyBean{" +
                    "id=" + id +
                    ", userId='" + userId + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", mainGroup='" + mainGroup + '\'' +
                    ", subGroup='" + subGroup + '\'' +
                    ", saicName='" + saicName + '\'' +
                    ", companyType='" + companyType + '\'' +
                    ", companyIntro='" + companyIntro + '\'' +
                    ", saicRegisterNo='" + saicRegisterNo + '\'' +
                    ", country='" + country + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", cnCity='" + cnCity + '\'' +
                    ", workAddress='" + workAddress + '\'' +
                    ", legalMan='" + legalMan + '\'' +
                    ", registerAmount=" + registerAmount +
                    ", workScope='" + workScope + '\'' +
                    ", address='" + address + '\'' +
                    ", employeeNumber=" + employeeNumber +
                    ", lastYearTurnover=" + lastYearTurnover +
                    ", serverPublished='" + serverPublished + '\'' +
                    ", gmtCreate=" + gmtCreate +
                    ", gmtModified=" + gmtModified +
                    ", memo='" + memo + '\'' +
                    ", status='" + status + '\'' +
                    ", toolsPublished='" + toolsPublished + '\'' +
                    ", otherPublished='" + otherPublished + '\'' +
                    ", activityLevel=" + activityLevel +
                    ", companyClass='" + companyClass + '\'' +
                    ", figureTemplate='" + figureTemplate + '\'' +
                    ", regCountry='" + regCountry + '\'' +
                    ", regProvince='" + regProvince + '\'' +
                    ", regCity='" + regCity + '\'' +
                    ", regCnCity='" + regCnCity + '\'' +
                    ", regAddress='" + regAddress + '\'' +
                    '}';
        }
    }
}

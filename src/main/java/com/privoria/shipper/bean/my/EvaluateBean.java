/*
 * Carries one party's rating summary: counts and rates of good, medium and bad reviews, a review
 * total, a deal count, three star averages, the reviewer's id and name, a role code and two
 * creation and modification stamps. All values are stored as given, so rates and totals are never
 * recomputed from counts and may disagree with them. The numeric fields are primitives, so any
 * field not supplied reads as 0 rather than null, while the two String fields stay null. toString
 * is the only method that does more than read or write a field.
 */
package com.privoria.shipper.bean.my;

public class EvaluateBean {

    /**
     * id : 4
     * goodNum : 3
     * goodRate : 14.29
     * mediumNum : 16
     * mediumRate : 76.19
     * badNum : 2
     * badRate : 9.52
     * totalNum : 21
     * dealLevelTotal : 214
     * serviceStarsAverage : 3
     * arrivalStarsAverage : 3
     * roleType : 1
     * gmtCreate : 1469197979000
     * gmtModified : 1469197979000
     */
    private int id;

    /**
     * 评价人id
     */
    private String evaUserId;

    /**
     * 评价人名
     */
    private String evaUserName;
    /**
     * 好评数
     */
    private int goodNum;

    /**
     * 好评率
     */
    private double goodRate;

    /**
     * 中等评价数
     */
    private int mediumNum;

    /**
     * 中等评价率
     */
    private double mediumRate;

    /**
     * 差评数
     */
    private int badNum;

    /**
     * 差评率
     */
    private double badRate;

    /**
     * 评价总数
     */
    private int totalNum;

    /**
     * 交易次数
     */
    private int dealLevelTotal;

    /**
     * 服务平均星级
     */
    private double serviceStarsAverage;

    /**
     * 到货平均星级
     */
    private double arrivalStarsAverage;

    /**
     * 角色
     */
    private int roleType;

    /**
     * Held as a raw long and never converted here; an unset stamp reads as 0.
     */
    private long gmtCreate;

    private long gmtModified;

    /**
     * 货物物流赔偿保障 star
     */
    private double transportationStarsAverage;

    /**
     * Leaves every numeric field at 0 and both String fields null, so a bean that is only partly
     * filled still returns numbers from its getters without throwing.
     */
    public EvaluateBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEvaUserId() {
        return evaUserId;
    }

    public void setEvaUserId(String evaUserId) {
        this.evaUserId = evaUserId;
    }

    public String getEvaUserName() {
        return evaUserName;
    }

    public void setEvaUserName(String evaUserName) {
        this.evaUserName = evaUserName;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    /**
     * goodRate is not derived from goodNum and totalNum. In the sample, 3 good out of 21 matches
     * 14.29, but calling setGoodNum later leaves the rate unchanged, so both must be set together.
     */
    public double getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(double goodRate) {
        this.goodRate = goodRate;
    }

    public int getMediumNum() {
        return mediumNum;
    }

    public void setMediumNum(int mediumNum) {
        this.mediumNum = mediumNum;
    }

    public double getMediumRate() {
        return mediumRate;
    }

    public void setMediumRate(double mediumRate) {
        this.mediumRate = mediumRate;
    }

    public int getBadNum() {
        return badNum;
    }

    public void setBadNum(int badNum) {
        this.badNum = badNum;
    }

    public double getBadRate() {
        return badRate;
    }

    public void setBadRate(double badRate) {
        this.badRate = badRate;
    }

    /**
     * totalNum is stored on its own; in the sample 3 + 16 + 2 equals 21, but no code here enforces
     * that sum.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * The deal count is independent of the review counts, so it can be larger than totalNum, as in
     * the sample's 214 against 21.
     */
    public int getDealLevelTotal() {
        return dealLevelTotal;
    }

    public void setDealLevelTotal(int dealLevelTotal) {
        this.dealLevelTotal = dealLevelTotal;
    }

    /**
     * Star averages are doubles, so fractional values are kept, though the sample shows whole
     * numbers.
     */
    public double getServiceStarsAverage() {
        return serviceStarsAverage;
    }

    public void setServiceStarsAverage(double serviceStarsAverage) {
        this.serviceStarsAverage = serviceStarsAverage;
    }

    public double getArrivalStarsAverage() {
        return arrivalStarsAverage;
    }

    public void setArrivalStarsAverage(double arrivalStarsAverage) {
        this.arrivalStarsAverage = arrivalStarsAverage;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    /**
     * The getter returns 0.0 whenever this average was never set.
     */
    public double getTransportationStarsAverage() {
        return transportationStarsAverage;
    }

    public void setTransportationStarsAverage(double transportationStarsAverage) {
        this.transportationStarsAverage = transportationStarsAverage;
    }

    @Override
    public String toString() {
        // The two String fields are wrapped in single quotes, so a missing name prints as 'null'
        // and an empty one as ''; numbers print bare.
        return "EvaluateBean{" +
                "id=" + id +
                ", evaUserId='" + evaUserId + '\'' +
                ", evaUserName='" + evaUserName + '\'' +
                ", goodNum=" + goodNum +
                ", goodRate=" + goodRate +
                ", mediumNum=" + mediumNum +
                ", mediumRate=" + mediumRate +
                ", badNum=" + badNum +
                ", badRate=" + badRate +
                ", totalNum=" + totalNum +
                ", dealLevelTotal=" + dealLevelTotal +
                ", serviceStarsAverage=" + serviceStarsAverage +
                ", arrivalStarsAverage=" + arrivalStarsAverage +
                ", roleType=" + roleType +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                ", transportationStarsAverage=" + transportationStarsAverage +
                '}';
    }
}

/*
 * Carries the filters of an order search as thirteen String fields and lets Android pass them
 * between components as a Parcel. Setters fill the fields one at a time. writeToParcel then writes
 * all thirteen in a fixed sequence, and CREATOR.createFromParcel builds a new instance and reads
 * them back in that same sequence. The sequence is the only link between the two methods, so a
 * field added, removed or moved in one must change the same way in the other, or each later value
 * lands in the wrong field. No setter checks its value, so codes beyond those in the sample are
 * stored unchanged.
 */
package com.privoria.shipper.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderSearchBean implements Parcelable {

    /**
     * nearlyMonth : 1       //0：近一月 1：近三个月  2：近半年  3：近一年
     * status : 0            //0：进行中的订单  1：已完成订单  2：已拒绝订单
     * strProvince : 110000
     * strCity : 110100
     * strCounty : 110101
     * endProvince : 120000
     * endCity : 120000
     * endCounty : 120102
     * horFlag : Y        //是否整车
     * orderSource : 1    //1：平台货源
     */

    private String orderNum;
    /**
     * Kept as a String like every field here, so a code such as "1" travels as text and no range
     * check is applied.
     */
    private String nearlyMonth;
    private String status;
    private String strProvince;
    private String strCity;
    private String strCounty;
    private String endProvince;
    private String endCity;
    private String endCounty;
    private String horFlag;
    private String orderSource;
    /**
     * This field and the next have no entry in the sample above; they are the twelfth and
     * thirteenth values written to and read from the Parcel.
     */
    private String hostUserName;
    private String rendUserName;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getNearlyMonth() {
        return nearlyMonth;
    }

    public void setNearlyMonth(String nearlyMonth) {
        this.nearlyMonth = nearlyMonth;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStrProvince() {
        return strProvince;
    }

    public void setStrProvince(String strProvince) {
        this.strProvince = strProvince;
    }

    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public String getStrCounty() {
        return strCounty;
    }

    public void setStrCounty(String strCounty) {
        this.strCounty = strCounty;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndCounty() {
        return endCounty;
    }

    public void setEndCounty(String endCounty) {
        this.endCounty = endCounty;
    }

    public String getHorFlag() {
        return horFlag;
    }

    public void setHorFlag(String horFlag) {
        this.horFlag = horFlag;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getHostUserName() {
        return hostUserName;
    }

    public void setHostUserName(String hostUserName) {
        this.hostUserName = hostUserName;
    }
    public String getRendUserName() {
        return rendUserName;
    }

    public void setRendUserName(String rendUserName) {
        this.rendUserName = rendUserName;
    }

    /**
     * Wraps each value in single quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "OrderSearchBean{" +
                "orderNum='" + orderNum + '\'' +
                ", nearlyMonth='" + nearlyMonth + '\'' +
                ", status='" + status + '\'' +
                ", strProvince='" + strProvince + '\'' +
                ", strCity='" + strCity + '\'' +
                ", strCounty='" + strCounty + '\'' +
                ", endProvince='" + endProvince + '\'' +
                ", endCity='" + endCity + '\'' +
                ", endCounty='" + endCounty + '\'' +
                ", horFlag='" + horFlag + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", hostUserName='" + hostUserName + '\'' +
                ", rendUserName='" + rendUserName + '\'' +
                '}';
    }

    /**
     * Returns 0 because only Strings are written, with no file descriptors to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen fields in declaration order and ignores flags. Parcel.writeString
     * accepts null, so unset fields travel as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNum);
        dest.writeString(nearlyMonth);
        dest.writeString(status);
        dest.writeString(strProvince);
        dest.writeString(strCity);
        dest.writeString(strCounty);
        dest.writeString(endProvince);
        dest.writeString(endCity);
        dest.writeString(endCounty);
        dest.writeString(horFlag);
        dest.writeString(orderSource);
        dest.writeString(hostUserName);
        dest.writeString(rendUserName);
    }

    /**
     * Uses the implicit no-arg constructor and assigns the private fields directly, which the
     * nested class may do. Each readString must mirror the write order above: for example, the
     * eleventh read fills orderSource because orderSource is the eleventh write.
     */
    public static final Creator<OrderSearchBean> CREATOR = new Creator<OrderSearchBean>() {
        @Override
        public OrderSearchBean createFromParcel(Parcel in) {
            OrderSearchBean orderSearchBean = new OrderSearchBean();
            orderSearchBean.orderNum=in.readString();
            orderSearchBean.nearlyMonth=in.readString();
            orderSearchBean.status=in.readString();
            orderSearchBean.strProvince=in.readString();
            orderSearchBean.strCity=in.readString();
            orderSearchBean.strCounty=in.readString();
            orderSearchBean.endProvince=in.readString();
            orderSearchBean.endCity=in.readString();
            orderSearchBean.endCounty=in.readString();
            orderSearchBean.horFlag=in.readString();
            orderSearchBean.orderSource=in.readString();
            orderSearchBean.hostUserName=in.readString();
            orderSearchBean.rendUserName=in.readString();
            return orderSearchBean;
        }

        @Override
        public OrderSearchBean[] newArray(int size) {
            return new OrderSearchBean[size];
        }
    };

}

/*
 * Holds one order's route, parties and charges as plain strings, including amounts, rates and the
 * start date, so no parsing or arithmetic happens here. Setters store values unchecked and getters
 * return them as stored. As a Parcelable, an instance can pass through an Android Parcel:
 * writeToParcel writes eighteen of its thirty-four fields in a fixed order, and CREATOR reads them
 * back in that same order into a new object. Fields outside that set, such as id, the fee totals
 * and the promotion data, are not carried and are null in the rebuilt copy.
 */
package com.privoria.shipper.bean.placeorder;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a String, so an amount such as 1200.50 is kept as the text "1200.50" and any
 * caller doing sums must parse it first.
 */
public class PlaceOrderInfo implements Parcelable{
    //订单ID
    private String id;
    //省级
    private String strCountry;
    //地级市
    private String strProvince;
    //县级
    private String strCity;
    //乡镇
    private String strCounty;
    //地址
    private String strAddress;
    //省级
    private String endCountry;
    //地级市
    private String endProvince;
    //县级
    private String endCity;
    //乡镇
    private String endCounty;
    //地址
    private String endAddress;
    //货运端（托运人）登录ID
    private String hostUserId;
    //承运端（承运人）登录ID
    private String rendUserId;
    //货运端（托运人）名称
    private String hostUserName;
    //承运端（承运人）名称
    private String rendUserName;
    //提货区域
    private String startArea;
    //卸货区域
    private String endArea;
    //线路ID
    private String carLineId;
    //来源端
    private String orderSource;
    //确认要货日期
    private String transportStartDate;
    //总运费
    private String freightCost;
    //送货费
    private String deliveryAmount;
    //其他费用
    private String otherAmount;
    //应付总金额
    private String totalAmount;
    //首付款支付
    private String balanceWay;
    //首付款支付(已支付金额)
    private String balanceWayPhase1;
    //垫付费用
    private String advanceCost;
    //油卡扣款金额
    private String fuelCardAmount;
    //优惠活动名称
    private String promotionName;
    //优惠费率
    private String promotionDiscount;
    //优惠金额
    private String promotionAmount;
    //货物总价值
    private String goodsValue;
    //运抵险保险费
    private String ownInsuranceCost;
    //运抵险保险费率
    private String ownInsuranceCharges;


    /**
     * The accessors below neither validate nor copy: a setter accepts null or any text, and a
     * getter returns null until its setter or CREATOR fills the field.
     */
    public String getId() {
        return id;
    }

    /**
     * id is not written to a Parcel, so a value set here is absent after the object has been
     * passed through one.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getStrCountry() {
        return strCountry;
    }

    /**
     * Like strAddress, endCountry and endAddress, this field is skipped by writeToParcel.
     */
    public void setStrCountry(String strCountry) {
        this.strCountry = strCountry;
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

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public String getEndCountry() {
        return endCountry;
    }

    public void setEndCountry(String endCountry) {
        this.endCountry = endCountry;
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

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public String getHostUserId() {
        return hostUserId;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public String getRendUserId() {
        return rendUserId;
    }

    public void setRendUserId(String rendUserId) {
        this.rendUserId = rendUserId;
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

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public String getCarLineId() {
        return carLineId;
    }

    public void setCarLineId(String carLineId) {
        this.carLineId = carLineId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getFreightCost() {
        return freightCost;
    }

    /**
     * freightCost, deliveryAmount, otherAmount, totalAmount, balanceWay, balanceWayPhase1,
     * advanceCost and fuelCardAmount are all left out of the parcel, so a receiver that rebuilds
     * the order through CREATOR sees them as null.
     */
    public void setFreightCost(String freightCost) {
        this.freightCost = freightCost;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBalanceWay() {
        return balanceWay;
    }

    public void setBalanceWay(String balanceWay) {
        this.balanceWay = balanceWay;
    }

    public String getBalanceWayPhase1() {
        return balanceWayPhase1;
    }

    public void setBalanceWayPhase1(String balanceWayPhase1) {
        this.balanceWayPhase1 = balanceWayPhase1;
    }

    public String getPromotionName() {
        return promotionName;
    }

    /**
     * The three promotion fields are also not parceled.
     */
    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(String promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public String getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(String promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public String getOwnInsuranceCharges() {
        return ownInsuranceCharges;
    }

    public void setOwnInsuranceCharges(String ownInsuranceCharges) {
        this.ownInsuranceCharges = ownInsuranceCharges;
    }

    public String getTransportStartDate() {
        return transportStartDate;
    }

    public void setTransportStartDate(String transportStartDate) {
        this.transportStartDate = transportStartDate;
    }

    public String getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(String deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getAdvanceCost() {
        return advanceCost;
    }

    public void setAdvanceCost(String advanceCost) {
        this.advanceCost = advanceCost;
    }

    public String getFuelCardAmount() {
        return fuelCardAmount;
    }

    public void setFuelCardAmount(String fuelCardAmount) {
        this.fuelCardAmount = fuelCardAmount;
    }

    public String getOwnInsuranceCost() {
        return ownInsuranceCost;
    }

    public void setOwnInsuranceCost(String ownInsuranceCost) {
        this.ownInsuranceCost = ownInsuranceCost;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    /**
     * goodsValue is parceled, so it survives a Parcel round trip along with the two insurance
     * fields.
     */
    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    @Override
    public String toString() {
        // Lists all thirty-four fields in declaration order, including the ones the parcel drops;
        // a null field prints inside the quotes, e.g. id='null', which looks the same as the
        // literal text null.
        return "PlaceOrderInfo{" +
                "id='" + id + '\'' +
                ", strCountry='" + strCountry + '\'' +
                ", strProvince='" + strProvince + '\'' +
                ", strCity='" + strCity + '\'' +
                ", strCounty='" + strCounty + '\'' +
                ", strAddress='" + strAddress + '\'' +
                ", endCountry='" + endCountry + '\'' +
                ", endProvince='" + endProvince + '\'' +
                ", endCity='" + endCity + '\'' +
                ", endCounty='" + endCounty + '\'' +
                ", endAddress='" + endAddress + '\'' +
                ", hostUserId='" + hostUserId + '\'' +
                ", rendUserId='" + rendUserId + '\'' +
                ", hostUserName='" + hostUserName + '\'' +
                ", rendUserName='" + rendUserName + '\'' +
                ", startArea='" + startArea + '\'' +
                ", endArea='" + endArea + '\'' +
                ", carLineId='" + carLineId + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", transportStartDate='" + transportStartDate + '\'' +
                ", freightCost='" + freightCost + '\'' +
                ", deliveryAmount='" + deliveryAmount + '\'' +
                ", otherAmount='" + otherAmount + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", balanceWay='" + balanceWay + '\'' +
                ", balanceWayPhase1='" + balanceWayPhase1 + '\'' +
                ", advanceCost='" + advanceCost + '\'' +
                ", fuelCardAmount='" + fuelCardAmount + '\'' +
                ", promotionName='" + promotionName + '\'' +
                ", promotionDiscount='" + promotionDiscount + '\'' +
                ", promotionAmount='" + promotionAmount + '\'' +
                ", goodsValue='" + goodsValue + '\'' +
                ", ownInsuranceCost='" + ownInsuranceCost + '\'' +
                ", ownInsuranceCharges='" + ownInsuranceCharges + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors, so the
        // CONTENTS_FILE_DESCRIPTOR bit is not needed.
        return 0;
    }

    /**
     * Values are written one after another with no names or count, so createFromParcel must
     * consume them in exactly this order; the flags argument i is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parties and route line come first; if the hostUserId and rendUserId writes were swapped
        // without the same swap in createFromParcel, the shipper value would land in rendUserId
        // and vice versa.
        parcel.writeString(hostUserId);
        parcel.writeString(rendUserId);
        parcel.writeString(hostUserName);
        parcel.writeString(rendUserName);
        parcel.writeString(carLineId);
        parcel.writeString(orderSource);
        // The origin is written from province down to county, then startArea; strCountry and
        // strAddress are not written.
        parcel.writeString(strProvince);
        parcel.writeString(strCity);
        parcel.writeString(strCounty);
        parcel.writeString(startArea);
        // The destination follows the same pattern, without endCountry and endAddress.
        parcel.writeString(endProvince);
        parcel.writeString(endCity);
        parcel.writeString(endCounty);
        parcel.writeString(endArea);
        // From the date and money group only these four go out; freight, delivery, other, total,
        // balance, advance, fuel card and promotion values do not.
        parcel.writeString(transportStartDate);
        parcel.writeString(goodsValue);
        parcel.writeString(ownInsuranceCost);
        parcel.writeString(ownInsuranceCharges);

    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so renaming
     * it or making it non-static breaks reading.
     */
    public static final Creator<PlaceOrderInfo> CREATOR = new Creator<PlaceOrderInfo>() {
        @Override
        public PlaceOrderInfo createFromParcel(Parcel parcel) {
            // Starts from the default constructor, so the sixteen fields not read below stay null.
            PlaceOrderInfo infoShipping = new PlaceOrderInfo();
            // Reads mirror writeToParcel line for line; readString returns null where a null
            // string was written.
            infoShipping.hostUserId = parcel.readString();
            infoShipping.rendUserId = parcel.readString();
            infoShipping.hostUserName = parcel.readString();
            infoShipping.rendUserName = parcel.readString();
            infoShipping.carLineId = parcel.readString();
            infoShipping.orderSource = parcel.readString();
            infoShipping.strProvince = parcel.readString();
            infoShipping.strCity = parcel.readString();
            infoShipping.strCounty = parcel.readString();
            infoShipping.startArea = parcel.readString();
            infoShipping.endProvince = parcel.readString();
            infoShipping.endCity = parcel.readString();
            infoShipping.endCounty = parcel.readString();
            infoShipping.endArea = parcel.readString();
            infoShipping.transportStartDate = parcel.readString();
            infoShipping.goodsValue = parcel.readString();
            infoShipping.ownInsuranceCost = parcel.readString();
            infoShipping.ownInsuranceCharges = parcel.readString();

            // The result is a new object and shares no reference with the instance that was
            // written.
            return infoShipping;
        }

        @Override
        public PlaceOrderInfo[] newArray(int i) {
            // Lets the framework allocate typed arrays when unparceling several orders; the slots
            // start null and are filled by createFromParcel.
            return new PlaceOrderInfo[i];

        }
    };
}

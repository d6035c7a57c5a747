/*
 * Holds one car row of a CarPageInfo list as plain mutable fields, each with a getter and setter
 * that only read or assign it, with no validation. Origin and destination are kept as parallel str
 * and end sets of code-and-name strings, and toString prints every field.
 */
package com.privoria.shipper.bean.car;

/**
 * There is no explicit constructor, so the implicit no-argument one leaves String fields null, int
 * and long fields 0 and double fields 0.0 until a setter runs; an unset number cannot be told
 * apart from a real zero.
 */
public class CarListBean {

    /**
     * id and carId are separate String fields, and nothing here ties one to the other or checks
     * either for null or uniqueness.
     */
    private String id;
    /**
     * Both gmt values are primitive long, so an absent value reads as 0 rather than null; no unit
     * or time zone is applied here.
     */
    private long gmtCreate;
    private long gmtModified;
    private String userId;
    private String carId;
    /**
     * Origin location: each level has a code field and a matching Name field, for example
     * strProvince with strProvinceName, and the setters never check that the two agree.
     */
    private String strCountry;
    private String strCountryName;
    private String strProvince;
    private String strProvinceName;
    private String strCity;
    private String strCityName;
    /**
     * The county level keeps only a name, with no code field beside it, unlike country, province
     * and city; the end side below follows the same pattern.
     */
    private String strCountyName;
    /**
     * Destination location mirrors the str fields one for one, so a change to one side's shape
     * usually needs the same change on the other side and in toString.
     */
    private String endCountry;
    private String endCountryName;
    private String endProvince;
    private String endProvinceName;
    private String endCity;
    private String endCityName;
    private String endCountyName;
    /**
     * These ints are stored exactly as given; no range or allowed set of values is enforced in
     * this class.
     */
    private int deliveryDirection;
    private int goodsSourceType;
    /**
     * Both amounts are double and default to 0.0; no rounding or scale is applied when they are
     * set.
     */
    private double referencePrice;
    private double rebateAmount;
    private int lineType;
    private int status;
    private int waybillCount;
    private String carNum;
    /**
     * carLength is numeric while actualLoad below is a String, so any arithmetic on the load needs
     * the caller to parse it first.
     */
    private double carLength;
    private String carType;
    private String actualLoad;
    private String carImg;
    private String address;
    private String area;
    /**
     * favoritesId is an int, unlike the String id fields, so 0 is both the default and a possible
     * stored value.
     */
    private int favoritesId;
    /**
     * cell is held as a String, which keeps any leading zeros or symbols exactly as set.
     */
    private String cell;
    private int mcStatus;
    private int favoritesCarType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * The location setters take the value as is, including null or empty strings.
     */
    public String getStrCountry() {
        return strCountry;
    }

    public void setStrCountry(String strCountry) {
        this.strCountry = strCountry;
    }

    public String getStrCountryName() {
        return strCountryName;
    }

    public void setStrCountryName(String strCountryName) {
        this.strCountryName = strCountryName;
    }

    public String getStrProvince() {
        return strProvince;
    }

    public void setStrProvince(String strProvince) {
        this.strProvince = strProvince;
    }

    public String getStrProvinceName() {
        return strProvinceName;
    }

    public void setStrProvinceName(String strProvinceName) {
        this.strProvinceName = strProvinceName;
    }

    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity) {
        this.strCity = strCity;
    }

    public String getStrCityName() {
        return strCityName;
    }

    public void setStrCityName(String strCityName) {
        this.strCityName = strCityName;
    }

    public String getStrCountyName() {
        return strCountyName;
    }

    public void setStrCountyName(String strCountyName) {
        this.strCountyName = strCountyName;
    }

    public String getEndCountry() {
        return endCountry;
    }

    public void setEndCountry(String endCountry) {
        this.endCountry = endCountry;
    }

    public String getEndCountryName() {
        return endCountryName;
    }

    public void setEndCountryName(String endCountryName) {
        this.endCountryName = endCountryName;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public void setEndProvinceName(String endProvinceName) {
        this.endProvinceName = endProvinceName;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndCountyName() {
        return endCountyName;
    }

    public void setEndCountyName(String endCountyName) {
        this.endCountyName = endCountyName;
    }

    /**
     * deliveryDirection, goodsSourceType and lineType come back exactly as set, or 0 if never set.
     */
    public int getDeliveryDirection() {
        return deliveryDirection;
    }

    public void setDeliveryDirection(int deliveryDirection) {
        this.deliveryDirection = deliveryDirection;
    }

    public int getGoodsSourceType() {
        return goodsSourceType;
    }

    public void setGoodsSourceType(int goodsSourceType) {
        this.goodsSourceType = goodsSourceType;
    }

    public double getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(double referencePrice) {
        this.referencePrice = referencePrice;
    }

    public double getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(double rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWaybillCount() {
        return waybillCount;
    }

    public void setWaybillCount(int waybillCount) {
        this.waybillCount = waybillCount;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public double getCarLength() {
        return carLength;
    }

    public void setCarLength(double carLength) {
        this.carLength = carLength;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getFavoritesId() {
        return favoritesId;
    }

    public void setFavoritesId(int favoritesId) {
        this.favoritesId = favoritesId;
    }

    public String getCell() {
        return cell;
    }

    public void setCell(String cell) {
        this.cell = cell;
    }

    /**
     * The actualLoad accessors sit after cell rather than in field order; method order has no
     * effect on behaviour.
     */
    public String getActualLoad() {
        return actualLoad;
    }

    public void setActualLoad(String actualLoad) {
        this.actualLoad = actualLoad;
    }

    /**
     * mcStatus is stored separately from status, and neither setter changes the other.
     */
    public int getMcStatus() {
        return mcStatus;
    }

    public void setMcStatus(int mcStatus) {
        this.mcStatus = mcStatus;
    }

    public int getFavoritesCarType() {
        return favoritesCarType;
    }

    public void setFavoritesCarType(int favoritesCarType) {
        this.favoritesCarType = favoritesCarType;
    }

    /**
     * Builds the text by plain concatenation: String fields are wrapped in single quotes and
     * numbers are not, so a null carNum prints as carNum='null' and an unset carLength as
     * carLength=0.0.
     */
    @Override
    public String toString() {
        // Lists all fields in declaration order; a field added to the class must be added here by
        // hand to appear in the output.
        return "CarListBean{" +
                "id='" + id + '\'' +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                ", userId='" + userId + '\'' +
                ", carId='" + carId + '\'' +
                ", strCountry='" + strCountry + '\'' +
                ", strCountryName='" + strCountryName + '\'' +
                ", strProvince='" + strProvince + '\'' +
                ", strProvinceName='" + strProvinceName + '\'' +
                ", strCity='" + strCity + '\'' +
                ", strCityName='" + strCityName + '\'' +
                ", strCountyName='" + strCountyName + '\'' +
                ", endCountry='" + endCountry + '\'' +
                ", endCountryName='" + endCountryName + '\'' +
                ", endProvince='" + endProvince + '\'' +
                ", endProvinceName='" + endProvinceName + '\'' +
                ", endCity='" + endCity + '\'' +
                ", endCityName='" + endCityName + '\'' +
                ", endCountyName='" + endCountyName + '\'' +
                ", deliveryDirection=" + deliveryDirection +
                ", goodsSourceType=" + goodsSourceType +
                ", referencePrice=" + referencePrice +
                ", rebateAmount=" + rebateAmount +
                ", lineType=" + lineType +
                ", status=" + status +
                ", waybillCount=" + waybillCount +
                ", carNum='" + carNum + '\'' +
                ", carLength=" + carLength +
                ", carType='" + carType + '\'' +
                ", actualLoad='" + actualLoad + '\'' +
                ", carImg='" + carImg + '\'' +
                ", address='" + address + '\'' +
                ", area='" + area + '\'' +
                ", favoritesId=" + favoritesId +
                ", cell='" + cell + '\'' +
                ", mcStatus=" + mcStatus +
                ", favoritesCarType=" + favoritesCarType +
                '}';
    }
}

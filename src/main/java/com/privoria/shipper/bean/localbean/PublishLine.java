/*
 * Carries one published transport line between Android components as a Parcelable: its transport
 * and arrival modes, its start, transit and end places each split into province, city, county and
 * area, and an image path. writeToParcel flattens the eighteen strings in a fixed order, and
 * CREATOR.createFromParcel rebuilds a fresh object by reading them back through the setters in
 * that same order. The two lists share nothing but their order, so a round trip stays correct only
 * while they stay aligned field for field.
 */
package com.privoria.shipper.bean.localbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发布线路
 */
public class PublishLine implements Parcelable {
    /**
     * Returns 0 because no field is a file descriptor; every field is a plain String.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eighteen strings with no tags or count, so a field written here must be read at the
     * same position in createFromParcel. For example, swapping strCity and strCounty here alone
     * would make every rebuilt line report the county as its city. writeString accepts null and
     * the matching readString returns null, so unset fields survive the trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(transMethod);
        dest.writeString(reachMode);
        dest.writeString(strProvince);
        dest.writeString(strCity);
        dest.writeString(strCounty);
        dest.writeString(startArea);
        dest.writeString(startCountyNames);
        dest.writeString(transitProvince);
        dest.writeString(transitCity);
        dest.writeString(transitCounty);
        dest.writeString(transitArea);
        dest.writeString(endProvince);
        dest.writeString(endCity);
        dest.writeString(endCounty);
        dest.writeString(endArea);
        dest.writeString(endCountyNames);
        dest.writeString(imagePath);
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparcelling, so it
     * must keep that name and stay static.
     */
    public static final Parcelable.Creator<PublishLine> CREATOR = new Parcelable.Creator<PublishLine>() {
        public PublishLine createFromParcel(Parcel in) {
            // Starts from the no-argument constructor, so all fields are null until the reads
            // below fill them.
            PublishLine p = new PublishLine();
            // Reads follow the write order exactly, id first and imagePath last; a new field must
            // be added at the same index in both methods, or every later field shifts by one.
            p.setId(in.readString());
            p.setTransMethod(in.readString());
            p.setReachMode(in.readString());
            p.setStrProvince(in.readString());
            p.setStrCity(in.readString());
            p.setStrCounty(in.readString());
            p.setStartArea(in.readString());
            p.setStartCountyNames(in.readString());
            p.setTransitProvince(in.readString());
            p.setTransitCity(in.readString());
            p.setTransitCounty(in.readString());
            p.setTransitArea(in.readString());
            p.setEndProvince(in.readString());
            p.setEndCity(in.readString());
            p.setEndCounty(in.readString());
            p.setEndArea(in.readString());
            p.setEndCountyNames(in.readString());
            p.setImagePath(in.readString());
            return p;
        }

        // Returns an array of the given size filled with nulls, as the Parcelable contract expects
        // for typed array reads.
        public PublishLine[] newArray(int size) {
            return new PublishLine[size];
        }
    };

    //线路ID
    private String id;
    //运输方式
    private String transMethod;
    //到达方式
    private String reachMode;
    //起始-省
    private String strProvince;
    //起始-市
    private String strCity;
    //起始-县
    private String strCounty;
    //起始区域
    private String startArea;
    //起始区县名
    private String startCountyNames;
    //过境省
    private String transitProvince;
    //过境市
    private String transitCity;
    //过境县
    private String transitCounty;
    //过境区域
    private String transitArea;

    //目的省
    private String endProvince;
    //目的市
    private String endCity;
    //目的县
    private String endCounty;
    //目的区域
    private String endArea;
    //目的区县名
    private String endCountyNames;

    //地址
    private String imagePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTransMethod() {
        return transMethod;
    }

    public void setTransMethod(String transMethod) {
        this.transMethod = transMethod;
    }

    public String getReachMode() {
        return reachMode;
    }

    public void setReachMode(String reachMode) {
        this.reachMode = reachMode;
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

    public String getStartArea() {
        return startArea;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public String getStartCountyNames() {
        return startCountyNames;
    }

    public void setStartCountyNames(String startCountyNames) {
        this.startCountyNames = startCountyNames;
    }

    public String getTransitProvince() {
        return transitProvince;
    }

    public void setTransitProvince(String transitProvince) {
        this.transitProvince = transitProvince;
    }

    public String getTransitCity() {
        return transitCity;
    }

    public void setTransitCity(String transitCity) {
        this.transitCity = transitCity;
    }

    public String getTransitCounty() {
        return transitCounty;
    }

    public void setTransitCounty(String transitCounty) {
        this.transitCounty = transitCounty;
    }

    public String getTransitArea() {
        return transitArea;
    }

    public void setTransitArea(String transitArea) {
        this.transitArea = transitArea;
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

    public String getEndArea() {
        return endArea;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }


    public String getEndCountyNames() {
        return endCountyNames;
    }

    public void setEndCountyNames(String endCountyNames) {
        this.endCountyNames = endCountyNames;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}

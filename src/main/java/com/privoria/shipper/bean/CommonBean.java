/*
 * Pairs an int image value with a String type; the constructor sets both, and each can be replaced
 * later through its own setter.
 */
package com.privoria.shipper.bean;

public class CommonBean {
    private  int adImage;
    private String adType;
    public CommonBean(int adImage, String adType) {
        this.adImage = adImage;
        this.adType = adType;
    }
    public int getAdImage() {
        return adImage;
    }

    public void setAdImage(int adImage) {
        this.adImage = adImage;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}

package com.privoria.shipper.bean.app;

/**
 * One banner of the app: type 0 opens url in the web view, otherwise nativeType names the
 * screen to open.
 */
public class AppBanner {

    /**
     * 0 opens url in the web view; any other value goes by nativeType, and url is then unused.
     */
    private int type;
    private String title;
    private String url;
    private String nativeType;
    /**
     * Picture shown for the banner.
     */
    private String imgUrl;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getNativeType() {
        return nativeType;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

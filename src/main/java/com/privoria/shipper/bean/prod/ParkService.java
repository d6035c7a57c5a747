package com.privoria.shipper.bean.prod;

/**
 * One entry of the park service menu, built in code: tag is the service type code, image a drawable
 * resource id.
 */
public class ParkService {
    private String tag;
    /**
     * A drawable resource id, not a URL; 0 is never a valid Android resource id.
     */
    private int image;
    private String title;
    private String memo;

    public ParkService(String tag, int image, String title, String memo) {
        this.tag = tag;
        this.image = image;
        this.title = title;
        this.memo = memo;
    }

    public String getTag() {
        return tag;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getMemo() {
        return memo;
    }
}

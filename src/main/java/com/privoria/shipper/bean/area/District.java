package com.privoria.shipper.bean.area;

/**
 * A district (county) of the area list with its area code; checked marks the picked ones.
 */
public class District {

    private String name;
    /**
     * Spelled areacode; it identifies the district, while name is only shown.
     */
    private String areacode;
    /**
     * Several districts may be checked at once.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

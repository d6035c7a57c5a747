package com.privoria.shipper.bean.area;

import java.util.List;

/**
 * A city of the area list with its districts; checked marks the one picked on screen.
 */
public class City {

    private String name;
    /**
     * Null until set; the districts belong to this city only.
     */
    private List<District> districtList;
    /**
     * Screen state, set through setChecked; it is not part of the area data.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<District> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<District> districtList) {
        this.districtList = districtList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package com.privoria.shipper.bean.area;

import java.util.List;

/**
 * A province of the area list with its cities; checked marks the one picked on screen.
 */
public class Province {

    private String name;
    /**
     * Holds a list despite its singular name.
     */
    private List<City> city;
    /**
     * Screen state marking the one picked province.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

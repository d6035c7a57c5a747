package com.privoria.shipper.bean.manager;

/**
 * One shortcut of the manager grid: its position id, the name shown and the icon drawable.
 */
public class Item {

    private int id;
    private String name;
    private int drawable;

    /**
     * drawable is a drawable resource id; nothing can change the fields after this.
     */
    public Item(int id, String name, int drawable) {
        this.id = id;
        this.name = name;
        this.drawable = drawable;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}

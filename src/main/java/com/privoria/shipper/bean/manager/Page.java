package com.privoria.shipper.bean.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of the manager grid: its shortcuts in order, changed in place as the user drags,
 * moves or deletes them.
 */
public class Page {

    private List<Item> items = new ArrayList<Item>();

    public List<Item> getItems() {
        // Returns the live list, not a copy, so a caller's changes alter this page directly.
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    /**
     * Puts the item at the end of this page.
     */
    public void addItem(Item item) {
        items.add(item);
    }

    /**
     * Takes the item at the position off this page and gives it back.
     */
    public Item removeItem(int position) {
        return items.remove(position);
    }

    /**
     * Like removeItem but drops the item; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        items.remove(position);
    }

    public void swapItems(int firstPosition, int secondPosition) {
        Collections.swap(items, firstPosition, secondPosition);
    }
}

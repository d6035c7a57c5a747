/*
 * Holds one list of AllSupplyData items alongside an int pages value; both are plain settable
 * fields, and no link between them is enforced.
 */
package com.privoria.shipper.bean.wantsupply;

import com.privoria.shipper.bean.supply.AllSupplyData;

import java.util.List;

public class WantSupplyFreight {

    private int pages;
    /**
     * Stored by reference, not copied, so changes to the caller's list show through getList.
     */
    private List<AllSupplyData> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<AllSupplyData> getList() {
        return list;
    }

    public void setList(List<AllSupplyData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "WantSupplyFreight{" +
                "pages=" + pages +
                ", list=" + list +
                '}';
    }
}

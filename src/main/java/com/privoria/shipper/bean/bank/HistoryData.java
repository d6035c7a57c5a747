package com.privoria.shipper.bean.bank;

import java.util.List;

/**
 * The bank accounts the user transferred to before.
 */
public class HistoryData {

    /**
     * Stays null when the answer holds no list.
     */
    private List<History> list;

    public List<History> getList() {
        return list;
    }
}

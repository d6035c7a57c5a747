/*
 * Read-only page holder: no code here assigns list or pages, so unless filled reflectively they
 * stay null and 0.
 */
package com.privoria.shipper.bean.service.oilcard;

import java.util.List;

/**
 * One page of common mailing addresses.
 */
public class AddressData {
    private List<AddressList> list;
    private int pages;

    public List<AddressList> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}

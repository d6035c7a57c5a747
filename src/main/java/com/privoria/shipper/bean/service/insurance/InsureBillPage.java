/*
 * Holds one page of insurance invoices with the total page count. Both are null or 0 when the
 * reply omits them.
 */
package com.privoria.shipper.bean.service.insurance;

import java.util.List;

/**
 * One page of insurance invoices.
 */
public class InsureBillPage {
    private List<InsureBillList> list;
    private int pages;

    public List<InsureBillList> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}

/*
 * Holds one page of contract rows plus the total page count, which can be compared with the
 * current page to decide whether more pages exist.
 */
package com.privoria.shipper.bean.service.contract;

import java.util.List;

/**
 * One page of contracts.
 */
public class ContractData {
    private List<ContractList> list;
    private int pages;

    public List<ContractList> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }
}

/*
 * Joins one FinancialInfo, which itself carries a perList, with a separate giveList of
 * FinancialGive items; both are stored and returned by reference, and no toString is defined.
 */
package com.privoria.shipper.bean.financial;

import java.util.List;

public class FinancialData {

    private FinancialInfo financialInfo;
    private List<FinancialGive> giveList;

    public FinancialInfo getFinancialInfo() {
        return financialInfo;
    }

    public void setFinancialInfo(FinancialInfo financialInfo) {
        this.financialInfo = financialInfo;
    }

    public List<FinancialGive> getGiveList() {
        return giveList;
    }

    public void setGiveList(List<FinancialGive> giveList) {
        this.giveList = giveList;
    }
}

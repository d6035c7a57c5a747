/*
 * Pairs a boolean flag with one InsureBillPage. The flag is false until it is set, and the page
 * may be null, which toString prints as "null".
 */
package com.privoria.shipper.bean.service.insurance;

/**
 * 出单大类信息
 */
public class InsureBillData {
    private boolean couldSub;
    private InsureBillPage pageInfo;

    public boolean isCouldSub() {
        return couldSub;
    }

    public void setCouldSub(boolean couldSub) {
        this.couldSub = couldSub;
    }

    public InsureBillPage getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(InsureBillPage pageInfo) {
        this.pageInfo = pageInfo;
    }

    @Override
    public String toString() {
        return "InsureBillData{" +
                "couldSub=" + couldSub +
                ", pageInfo=" + pageInfo +
                '}';
    }
}

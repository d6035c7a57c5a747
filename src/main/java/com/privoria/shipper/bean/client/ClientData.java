/*
 * Pairs a salesman phone string and an Introduce object with a PageInfoBean page of Client items,
 * so a client list arrives together with those two page-level values.
 */
package com.privoria.shipper.bean.client;

import com.privoria.shipper.bean.PageInfoBean;

public class ClientData {

    private String salesmanPhone;
    private Introduce introduce;
    private PageInfoBean<Client> pageInfo;

    public String getSalesmanPhone() {
        return salesmanPhone;
    }

    public void setSalesmanPhone(String salesmanPhone) {
        this.salesmanPhone = salesmanPhone;
    }

    public Introduce getIntroduce() {
        return introduce;
    }

    public void setIntroduce(Introduce introduce) {
        this.introduce = introduce;
    }

    public PageInfoBean<Client> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean<Client> pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Only salesmanPhone is quoted; introduce and pageInfo print through their own toString, or as
     * null when unset.
     */
    @Override
    public String toString() {
        return "ClientData{" +
                "salesmanPhone='" + salesmanPhone + '\'' +
                ", introduce=" + introduce +
                ", pageInfo=" + pageInfo +
                '}';
    }
}

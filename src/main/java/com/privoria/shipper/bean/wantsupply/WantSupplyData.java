/*
 * Wraps a single WantSupplyFreight under freightPage, which stays null until setFreightPage is
 * called; toString then prints freightPage=null.
 */
package com.privoria.shipper.bean.wantsupply;

public class WantSupplyData {

    private WantSupplyFreight freightPage;

    public WantSupplyFreight getFreightPage() {
        return freightPage;
    }

    public void setFreightPage(WantSupplyFreight freightPage) {
        this.freightPage = freightPage;
    }

    @Override
    public String toString() {
        return "WantSupplyData{" +
                "freightPage=" + freightPage +
                '}';
    }
}

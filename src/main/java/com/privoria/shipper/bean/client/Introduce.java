package com.privoria.shipper.bean.client;

/**
 * The salesman who looks after the introduced clients.
 */
public class Introduce {

    /**
     * Only the salesman's user name is kept.
     */
    private String salesmanUserName;

    public String getSalesmanUserName() {
        return salesmanUserName;
    }
}

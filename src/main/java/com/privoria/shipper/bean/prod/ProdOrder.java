package com.privoria.shipper.bean.prod;

import java.io.Serializable;

/**
 * A service order. Serializable because it is passed to the detail screens as the "serviceOrder"
 * extra; paramInfo is a JSON text naming the prodType.
 */
public class ProdOrder implements Serializable {
    private Long id;
    private String prodName;
    private Double actPrice;
    private String prodMemo;
    private String memo;
    private long gmtCreate;
    /**
     * A boxed Integer, null when unset; compare with equals, because == on Integers above 127
     * checks identity.
     */
    private Integer status;
    /**
     * Held as raw JSON text; callers parse it to read prodType.
     */
    private String paramInfo;

    public Long getId() {
        return id;
    }

    public String getProdName() {
        return prodName;
    }

    public Double getActPrice() {
        return actPrice;
    }

    public String getProdMemo() {
        return prodMemo;
    }

    public String getMemo() {
        return memo;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getParamInfo() {
        return paramInfo;
    }
}

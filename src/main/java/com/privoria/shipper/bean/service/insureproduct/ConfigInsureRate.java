package com.privoria.shipper.bean.service.insureproduct;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One step of an insurance rate table: the rate that applies up to insureMoney. Held in
 * UserInsureProduct and therefore Serializable.
 */
public class ConfigInsureRate implements Serializable {
    /**
     * BigDecimal keeps money exact; compare with compareTo, because equals also checks scale, so
     * 1.0 and 1.00 differ.
     */
    private BigDecimal insureMoney;
    private BigDecimal insureRate;

    public BigDecimal getInsureMoney() {
        return insureMoney;
    }

    public BigDecimal getInsureRate() {
        return insureRate;
    }
}

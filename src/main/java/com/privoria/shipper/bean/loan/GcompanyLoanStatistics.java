package com.privoria.shipper.bean.loan;

import java.math.BigDecimal;

/**
 * The bank loan of the company: when it began, the amount (in ten thousand yuan) and the
 * amounts drawn (ljdke) and paid back (ljhke).
 */
public class GcompanyLoanStatistics {

    private long loanTermBegin;
    /**
     * BigDecimal keeps exact amounts. In ten thousand yuan: 50 means 500,000 yuan.
     */
    private BigDecimal loanAmount;
    /**
     * Amounts drawn (ljdke) and paid back (ljhke).
     */
    private BigDecimal ljdke;
    private BigDecimal ljhke;

    public long getLoanTermBegin() {
        return loanTermBegin;
    }

    public BigDecimal getLoanAmount() {
        return loanAmount;
    }

    public BigDecimal getLjdke() {
        return ljdke;
    }

    public BigDecimal getLjhke() {
        return ljhke;
    }
}

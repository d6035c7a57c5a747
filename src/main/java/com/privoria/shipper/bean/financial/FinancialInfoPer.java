package com.privoria.shipper.bean.financial;

/**
 * One person entry of a financial application.
 */
public class FinancialInfoPer {
}

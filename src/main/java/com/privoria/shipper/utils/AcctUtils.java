/*
 * Gets the year-to-date debit and credit totals for one account key from a trial-balance map. A
 * missing map, account or amount becomes 0.
 */
package com.privoria.shipper.utils;

import com.privoria.shipper.bean.service.accounting.AcctTrialBalance;

import java.util.Map;

/**
 * Description :会计科目余额的取值
 */
public class AcctUtils {

    // 科目本年累计借方金额，科目不存在或金额为空时为0
    public static double getYearDebitByKey(Map<String, AcctTrialBalance> map, String key) {
        // The null checks must come first because the boxed amount is unboxed on return; each
        // check looks the key up in the map again.
        if (map == null || map.get(key) == null || map.get(key).getYearDebit() == null) {
            return 0;
        }
        return map.get(key).getYearDebit();
    }

    // 科目本年累计贷方金额，科目不存在或金额为空时为0
    public static double getYearCreditByKey(Map<String, AcctTrialBalance> map, String key) {
        if (map == null || map.get(key) == null || map.get(key).getYearCredit() == null) {
            return 0;
        }
        return map.get(key).getYearCredit();
    }
}

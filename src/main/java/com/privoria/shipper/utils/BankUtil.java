/*
 * Maps a bank name to its list icon; the name is ignored and the one default icon is returned.
 */
package com.privoria.shipper.utils;

import com.privoria.shipper.R;

/**
 * Description :银行图标
 */
public class BankUtil {

    // 银行卡列表的图标。应用只带一个通用的银行图标，所有银行都显示它
    public static int getBankIcon(String bankName) {
        return R.mipmap.bank_default;
    }
}

/*
 * Holds one shared input filter that limits money input to two decimal places.
 */
package com.privoria.shipper.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Description :金额输入框的过滤器
 */
public class Filter {
    // 小数点后最多的位数
    private static final int DECIMAL_DIGITS = 2;

    /**
     * 金额输入：小数点后最多两位。输入后小数位会超过两位的内容整体不接受，删除总是接受。
     */
    public static InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit, then counts the digits after the
            // first dot. For example, typing "5" at the end of "12.34" gives "12.345", which has
            // three decimals, so the edit is refused.
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            if (dot >= 0 && result.length() - dot - 1 > DECIMAL_DIGITS) {
                // Returning the replaced part of dest leaves the field unchanged; returning null
                // accepts the edit as typed.
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    };
}

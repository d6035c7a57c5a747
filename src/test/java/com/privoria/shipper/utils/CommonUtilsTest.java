/*
 * Pins CommonUtils' two-decimal money rounding, its count formatting, and the lookup of a state
 * name from a code list built by ToListUtils.
 */
package com.privoria.shipper.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void moneyHasTwoDecimalsRoundedHalfUp() {
        // In double arithmetic 100 * 0.13 is slightly above 13, yet the result must still read
        // 13.00.
        assertEquals("13.00", CommonUtils.round(100 * 0.13));
        // 0.125 rounding to 0.13 shows that ties round away from zero, not to even. 2.675, stored
        // just below 2.675 as a double, still gives 2.68, so rounding works from the decimal form.
        assertEquals("0.13", CommonUtils.round(0.125));
        assertEquals("2.68", CommonUtils.round(2.675));
        // count = money / price keeps up to six decimals without trailing zeros
        assertEquals("2", CommonUtils.dealNumber(10.0 / 5));
        assertEquals("0.333333", CommonUtils.dealNumber(1.0 / 3));
    }

    @Test
    public void stateLabelFromCodeList() {
        Map<String, Object> names = new LinkedHashMap<>();
        names.put("1", "待审核");
        names.put("2", "已开票");
        List<Map<String, Object>> list = ToListUtils.toList(names);
        assertEquals(2, list.size());
        assertEquals("已开票", CommonUtils.dealState("2", list));
        // An unknown code and a null code both give an empty string rather than an error.
        assertEquals("", CommonUtils.dealState("9", list));
        assertEquals("", CommonUtils.dealState(null, list));
    }
}

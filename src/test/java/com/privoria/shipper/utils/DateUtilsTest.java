/*
 * Checks DateUtils' formatters and parsers against one instant built in the default time zone, so
 * the expected strings hold in any zone the test runs in.
 */
package com.privoria.shipper.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void formatsAndParses() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds and other fields, so the formatted seconds and the
        // parsed Date compare exactly.
        calendar.clear();
        calendar.set(2020, Calendar.JANUARY, 2, 8, 5, 9);
        long time = calendar.getTimeInMillis();
        assertEquals("2020-01-02 08:05:09", DateUtils.formatDate(time));
        assertEquals("2020-01-02", DateUtils.formatDate2(time));
        assertEquals("2020-01-02 08:05", DateUtils.formatDate3(time));
        // the calendar picker reports unpadded dates
        assertEquals("2020-01-02", DateUtils.getDate("2020-1-2"));
        // Input that is already zero-padded passes through unchanged.
        assertEquals("2020-12-25", DateUtils.getDate("2020-12-25"));
        // Reusing the cleared calendar gives local midnight of the same day, which stringToDate
        // must return.
        calendar.set(2020, Calendar.JANUARY, 2, 0, 0, 0);
        assertEquals(calendar.getTime(), DateUtils.stringToDate("2020-01-02"));
    }
}

/*
 * Pins RegexUtils' validators and display masks, giving each rule one input that passes and at
 * least one that fails.
 */
package com.privoria.shipper.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegexUtilsTest {

    @Test
    public void phoneAndPasswordRules() {
        assertTrue(RegexUtils.isPhone("13812345678"));
        // A second digit of 2 is refused, and ten digits are too short.
        assertFalse(RegexUtils.isPhone("12812345678"));
        assertFalse(RegexUtils.isPhone("1381234567"));
        assertTrue(RegexUtils.isTellPhone("010-12345678"));
        // A landline number without the area-code prefix and hyphen fails.
        assertFalse(RegexUtils.isTellPhone("12345678"));
        assertTrue(RegexUtils.isPassword("abc123"));
        // Five characters is too short, and an underscore is outside the allowed set.
        assertFalse(RegexUtils.isPassword("abc12"));
        assertFalse(RegexUtils.isPassword("abc_123"));
    }

    @Test
    public void idNumberChecksumAndBirthDate() {
        assertTrue(RegexUtils.personIdValidation("11010519491231002X"));
        // The check character may also be a lower-case x.
        assertTrue(RegexUtils.personIdValidation("11010519491231002x"));
        // last character does not match the weighted checksum
        assertFalse(RegexUtils.personIdValidation("110105194912310021"));
        // right checksum, but 1949-02-30 is no date
        assertFalse(RegexUtils.personIdValidation("110105194902300020"));
    }

    @Test
    public void masksForDisplay() {
        // The masks keep a phone's first three and last four digits, only a name's first
        // character, and an ID's first three and last four characters.
        assertEquals("138****5678", RegexUtils.dealPhone("13812345678"));
        assertEquals("张**", RegexUtils.dealString("张三丰"));
        assertEquals("110***********002X", RegexUtils.dealIdNumber("11010519491231002X"));
        // With three parts the first is dropped; with two, the text is kept as it is.
        assertEquals("南京市-玄武区", RegexUtils.dealArea("江苏省-南京市-玄武区"));
        assertEquals("江苏省-南京市", RegexUtils.dealArea("江苏省-南京市"));
    }
}

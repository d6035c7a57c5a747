/*
 * Feeds an EditText that carries Filter.lengthfilter with both single characters and a
 * multi-character insertion, checking that at most two decimals get through.
 */
package com.privoria.shipper.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Test
    public void amountKeepsAtMostTwoDecimals() {
        EditText money = new EditText(RuntimeEnvironment.getApplication());
        money.setFilters(new InputFilter[]{Filter.lengthfilter});
        // append runs the InputFilter on each change, just as typing does.
        money.append("12.3");
        money.append("4");
        assertEquals("12.34", money.getText().toString());
        // A third decimal is dropped and the text stays as it was.
        money.append("5");
        assertEquals("12.34", money.getText().toString());
        // digits before the point are still accepted
        money.getText().insert(0, "9");
        // The digit is inserted at index 0, before the point, so the decimal limit does not apply
        // to it.
        assertEquals("912.34", money.getText().toString());
        // a paste that would leave three decimals is refused whole
        money.setText("");
        // 1.234 arrives as one insertion and is rejected whole rather than cut to 1.23.
        money.append("1.234");
        assertEquals("", money.getText().toString());
    }
}

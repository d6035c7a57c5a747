// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter: the
// value formatter the code hands to PieData. No values are drawn, so nothing is formatted.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}

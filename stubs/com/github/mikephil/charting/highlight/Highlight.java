// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight: the type of a
// selected value, as OnChartValueSelectedListener receives it.
package com.github.mikephil.charting.highlight;

public class Highlight {
}

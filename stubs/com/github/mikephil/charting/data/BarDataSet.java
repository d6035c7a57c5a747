// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet: keeps the bars,
// the label and the settings the code gives it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    private List<BarEntry> values;
    private final String label;
    private int[] colors = new int[0];
    private boolean drawIcons;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        // MPAndroidChart also recomputes min and max here.
        this.values = values;
    }

    public void setDrawIcons(boolean drawIcons) {
        this.drawIcons = drawIcons;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }
}

// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet: keeps the slices,
// the label and the settings the code gives it.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> values;
    private final String label;
    private int[] colors = new int[0];
    private float sliceSpace;
    private float selectionShift;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public void setSliceSpace(float sliceSpace) {
        // MPAndroidChart clamps this to 0 to 20 dp.
        this.sliceSpace = sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }
}

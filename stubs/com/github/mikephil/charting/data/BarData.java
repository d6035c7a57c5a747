// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData: holds the data sets
// of a bar chart, the value text size and the bar width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {

    private final List<IBarDataSet> dataSets;
    private float valueTextSize;
    private float barWidth;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        // Out-of-range index throws here; MPAndroidChart returns null.
        return dataSets.get(index);
    }

    /**
     * The sets are read where they are held, so nothing derived needs recomputing here.
     */
    public void notifyDataChanged() {
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}

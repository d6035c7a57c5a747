// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.IBarDataSet: the
// type BarData keeps its data sets as.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}

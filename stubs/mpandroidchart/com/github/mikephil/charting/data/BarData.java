/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.data;

import java.util.List;

/** The bar series of a BarChart and the width of a bar in x units. */
public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float width) { mBarWidth = width; }
}

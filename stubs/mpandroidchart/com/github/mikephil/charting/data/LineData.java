/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.data;

/** The line series of a LineChart. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}

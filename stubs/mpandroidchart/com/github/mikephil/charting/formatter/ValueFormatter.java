/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Base of the app's axis formatters: getAxisLabel gives the label of a value. */
public abstract class ValueFormatter implements IAxisValueFormatter {
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        return getAxisLabel(value, axis);
    }
}

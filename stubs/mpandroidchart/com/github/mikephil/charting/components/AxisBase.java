/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** An axis: its range, the number and spacing of its labels, their formatter and its colours. */
public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected float mGranularity = 0f;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    /**
     * Returns null when no formatter was set, so labels print the raw float (20 as "20.0"); the
     * library returns a default decimal formatter instead.
     */
    public IAxisValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setValueFormatter(IAxisValueFormatter formatter) { mAxisValueFormatter = formatter; }
    public int getGridColor() { return mGridColor; }
    public void setGridColor(int color) { mGridColor = color; }
    public int getAxisLineColor() { return mAxisLineColor; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public int getLabelCount() { return mLabelCount; }
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }
    public boolean isForceLabelsEnabled() { return mForceLabels; }
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }

    /** Sets the range from the data, unless a fixed minimum or maximum was given. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        // A fixed minimum is kept when the range is zero; the library lowers it by one as well.
        if (max - min == 0f) {
            max = max + 1f;
            if (!mCustomAxisMin) {
                min = min - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The label values: evenly spaced when forced, else on steps no finer than the granularity. */
    public float[] labelValues() {
        float range = mAxisMaximum - mAxisMinimum;
        if (mForceLabels) {
            float[] values = new float[mLabelCount];
            float step = range / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) {
                values[i] = mAxisMinimum + step * i;
            }
            return values;
        }
        // The step is not rounded to a round number, as the library's axis renderer does.
        float step = Math.max(range / (mLabelCount - 1), mGranularity);
        if (step <= 0f) {
            return new float[] {mAxisMinimum};
        }
        if (mGranularity > 0f) {
            step = (float) Math.ceil(step / mGranularity) * mGranularity;
        }
        float first = (float) Math.ceil(mAxisMinimum / step) * step;
        int count = (int) Math.floor((mAxisMaximum - first) / step) + 1;
        float[] values = new float[Math.max(count, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = first + step * i;
        }
        return values;
    }

    public String getFormattedLabel(float value) {
        return mAxisValueFormatter == null ? String.valueOf(value) : mAxisValueFormatter.getFormattedValue(value, this);
    }
}

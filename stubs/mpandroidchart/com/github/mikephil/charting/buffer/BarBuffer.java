/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** The corners (left, top, right, bottom) of each bar of a series, in values. */
public class BarBuffer {
    public final float[] buffer;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setInverted(boolean inverted) { mInverted = inverted; }
    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }

    /**
     * Reads only each entry's single y value; the library also splits stacked entries into one bar
     * per stack value.
     */
    public void feed(BarDataSet data) {
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        count = Math.min(count, buffer.length / 4);
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry entry = data.getEntryForIndex(i);
            float y = entry.getY() * phaseY;
            float top = y >= 0 ? y : 0f;
            float bottom = y <= 0 ? y : 0f;
            if (mInverted) {
                float swap = top;
                top = bottom;
                bottom = swap;
            }
            buffer[i * 4] = entry.getX() - half;
            buffer[i * 4 + 1] = top;
            buffer[i * 4 + 2] = entry.getX() + half;
            buffer[i * 4 + 3] = bottom;
        }
        for (int i = count * 4; i < buffer.length; i++) {
            buffer[i] = 0f;
        }
    }
}

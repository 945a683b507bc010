/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.animation;

/** How far an entry animation has got in x and y; 1 when the chart is fully drawn. */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }
    public void setPhaseX(float phase) { mPhaseX = phase; }
    public float getPhaseY() { return mPhaseY; }
    public void setPhaseY(float phase) { mPhaseY = phase; }
}

/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Maps values to pixels: value matrix (scale and flip), touch matrix, then the offsets. */
public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        RectF content = mViewPortHandler.getContentRect();
        // A zero range scales by 1 here; MPAndroidChart divides anyway and turns the infinite
        // scale into 0.
        float scaleX = deltaX == 0f ? 1f : content.width() / deltaX;
        float scaleY = deltaY == 0f ? 1f : content.height() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    /**
     * Has no inverted-axis flag, unlike MPAndroidChart's prepareMatrixOffset.
     */
    public void prepareMatrixOffset() {
        RectF content = mViewPortHandler.getContentRect();
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(content.left, content.bottom);
    }

    public Matrix getValueMatrix() { return mMatrixValueToPx; }
    public Matrix getOffsetMatrix() { return mMatrixOffset; }

    public void pointValuesToPixel(float[] points) {
        mMatrixValueToPx.mapPoints(points);
        mViewPortHandler.getMatrixTouch().mapPoints(points);
        mMatrixOffset.mapPoints(points);
    }

    public void rectValueToPixel(RectF rect) {
        mMatrixValueToPx.mapRect(rect);
        mViewPortHandler.getMatrixTouch().mapRect(rect);
        mMatrixOffset.mapRect(rect);
    }
}

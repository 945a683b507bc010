/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.Transformer;

/** A chart with an x axis and left and right y axes: draws grid, axis lines and labels, then the data. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom = false;
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /**
     * Always false here; the library returns the inverted setting of the given axis.
     */
    public boolean isInverted(YAxis.AxisDependency axis) { return false; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isScaleEnabled() { return mScaleEnabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoom; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    /** Extra x range on each side of the data (half a bar for bar charts). */
    protected float xSpace() { return 0f; }

    @Override
    protected void drawChart(Canvas canvas) {
        // Axis ranges are worked out here on every draw, whereas the library works them out in
        // notifyDataSetChanged, so getAxisMinimum and getAxisMaximum keep old values until the
        // next draw.
        float xMin = mData.getEntryCount() == 0 ? 0f : mData.getXMin() - xSpace();
        float xMax = mData.getEntryCount() == 0 ? 1f : mData.getXMax() + xSpace();
        // Both y axes get the combined range of all series, with the minimum never above zero and
        // no top or bottom spacing; the library ranges each axis over its own series and adds 10%
        // spacing by default.
        float yMin = mData.getEntryCount() == 0 ? 0f : Math.min(mData.getYMin(), 0f);
        float yMax = mData.getEntryCount() == 0 ? 1f : mData.getYMax();
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);

        float textHeight = Math.max(mXAxis.getTextSize(), mAxisLeft.getTextSize());
        float left = mAxisLeft.isEnabled() ? textHeight * 2.5f : 10f;
        float right = mAxisRight.isEnabled() ? textHeight * 2.5f : 10f;
        boolean labelsBelow = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float bottom = mXAxis.isEnabled() && labelsBelow ? textHeight * 1.6f : 10f;
        float top = mXAxis.isEnabled() && !labelsBelow ? textHeight * 1.6f : 10f;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);

        prepare(mLeftAxisTransformer, mAxisLeft);
        prepare(mRightAxisTransformer, mAxisRight);

        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer, false);
        drawXAxis(canvas, labelsBelow);
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
        }
    }

    private void prepare(Transformer transformer, YAxis axis) {
        transformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum(),
                axis.getAxisMaximum() - axis.getAxisMinimum(), axis.getAxisMinimum());
        transformer.prepareMatrixOffset();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer transformer, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        style(axis);
        mAxisPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = leftSide ? content.left : content.right;
        canvas.drawLine(x, content.top, x, content.bottom, mAxisPaint);
        for (float value : axis.labelValues()) {
            float[] point = {0f, value};
            transformer.pointValuesToPixel(point);
            mAxisPaint.setColor(axis.getGridColor());
            canvas.drawLine(content.left, point[1], content.right, point[1], mAxisPaint);
            mAxisPaint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(value), leftSide ? x - 8f : x + 8f, point[1] + axis.getTextSize() / 3f, mAxisPaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean labelsBelow) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        style(mXAxis);
        mAxisPaint.setTextAlign(Paint.Align.CENTER);
        float y = labelsBelow ? content.bottom : content.top;
        canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
        mAxisPaint.setColor(mXAxis.getTextColor());
        for (float value : mXAxis.labelValues()) {
            float[] point = {value, 0f};
            mLeftAxisTransformer.pointValuesToPixel(point);
            float textY = labelsBelow ? y + mXAxis.getTextSize() * 1.2f : y - mXAxis.getTextSize() * 0.4f;
            canvas.drawText(mXAxis.getFormattedLabel(value), point[0], textY, mAxisPaint);
        }
    }

    private void style(AxisBase axis) {
        mAxisPaint.setColor(axis.getAxisLineColor());
        mAxisPaint.setTextSize(axis.getTextSize());
        mAxisPaint.setStrokeWidth(1f);
    }
}

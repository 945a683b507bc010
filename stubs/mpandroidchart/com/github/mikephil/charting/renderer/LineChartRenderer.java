/* Replacement for MPAndroidChart (not served here): only the members this app calls. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each line series as a path (straight, stepped or smoothed) and fills below it if asked. */
public class LineChartRenderer extends DataRenderer {
    protected final LineChart mChart;
    private final Path mPath = new Path();

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas canvas) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
    }

    protected void drawDataSet(Canvas canvas, LineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        int count = (int) Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX());
        float[] points = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry entry = dataSet.getEntryForIndex(i);
            points[i * 2] = entry.getX();
            points[i * 2 + 1] = entry.getY() * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(points);
        mPath.reset();
        for (int i = 0; i < count; i++) {
            float x = points[i * 2];
            float y = points[i * 2 + 1];
            if (i == 0) {
                mPath.moveTo(x, y);
                continue;
            }
            float prevX = points[i * 2 - 2];
            float prevY = points[i * 2 - 1];
            switch (dataSet.getMode()) {
                case STEPPED:
                    mPath.lineTo(x, prevY);
                    mPath.lineTo(x, y);
                    break;
                case CUBIC_BEZIER:
                case HORIZONTAL_BEZIER:
                    // Cubic mode bends from the two joined points only, scaled by the intensity;
                    // MPAndroidChart's cubic mode also looks at the points before and after them.
                    float dx = (x - prevX) * (dataSet.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER ? 0.5f : dataSet.getCubicIntensity() * 2f);
                    mPath.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                    break;
                default:
                    mPath.lineTo(x, y);
                    break;
            }
        }
        if (dataSet.isDrawFilledEnabled() && count > 1) {
            float fillY = dataSet.getFillFormatter() == null ? 0f : dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart);
            float[] base = {points[0], fillY, points[count * 2 - 2], fillY};
            float[] baseValues = {dataSet.getEntryForIndex(0).getX(), fillY, dataSet.getEntryForIndex(count - 1).getX(), fillY};
            trans.pointValuesToPixel(baseValues);
            Path fill = new Path(mPath);
            fill.lineTo(base[2], baseValues[3]);
            fill.lineTo(base[0], baseValues[1]);
            fill.close();
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(dataSet.getColor());
            // A fixed alpha of 85 with the line color, where MPAndroidChart takes the set's fill
            // alpha and fill color.
            mRenderPaint.setAlpha(85);
            canvas.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setColor(dataSet.getColor());
        canvas.drawPath(mPath, mRenderPaint);
        if (dataSet.isDrawCirclesEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                // The radius is twice the line width, in the line color, unlike MPAndroidChart,
                // which uses the set's circle radius and circle colors.
                canvas.drawCircle(points[i * 2], points[i * 2 + 1], dataSet.getLineWidth() * 2f, mRenderPaint);
            }
        }
    }
}

/*
 * Draws bar charts with rounded corners in place of the library's square bars. drawDataSet first
 * paints one full-height rounded shadow per entry when shadows are on, then fills the chart's bar
 * buffer for the data set, turns it into pixels and paints each visible bar as a rounded
 * rectangle. Both passes walk entries from left to right, skip bars left of the view and stop at
 * the first bar past its right edge. The shared barRect holds each shadow's bounds in turn, while
 * each bar body gets a new RectF.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class RoundedBarChartRenderer extends BarChartRenderer {

    /**
     * Corner radius in pixels, used for both the x and y radius of shadows and bars.
     */
    public final float radius = 30.0F;
    /**
     * Reused for every shadow rectangle; only left and right are set from the entry, and top and
     * bottom are replaced by the content rect after mapping.
     */
    public final RectF barRect = new RectF();

    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void drawDataSet(Canvas canvas, BarDataSet dataSet, int index) {
        // A null canvas draws nothing at all.
        if (canvas != null) {
            YAxis.AxisDependency axis = dataSet.getAxisDependency();
            BarDataProvider chartProvider = this.mChart;
            Transformer pointTransformer = chartProvider.getTransformer(axis);

            this.mBarBorderPaint.setColor(dataSet.getBarBorderColor());
            // Zero dp converts to a zero-pixel stroke.
            this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(0.0F));
            // null check on the animator
            this.mAnimator.getClass();

            if (this.mChart.isDrawBarShadowEnabled()) {
                this.mShadowPaint.setColor(dataSet.getBarShadowColor());
                float maxBarWidth = this.mChart.getBarData().getBarWidth() / 2.0F;
                // The ceiling of count times 1.0 is the count itself, so every entry gets a
                // shadow; for 7 entries min is 7.
                int min = Math.min((int) Math.ceil((float) dataSet.getEntryCount() * 1.0F), dataSet.getEntryCount());

                for (int i_idx = 0; i_idx < min; ++i_idx) {
                    BarEntry entry = dataSet.getEntryForIndex(i_idx);
                    final RectF barRect = this.barRect;
                    final float x = entry.getX();
                    barRect.left = x - maxBarWidth;
                    barRect.right = x + maxBarWidth;

                    // Value, touch and offset matrices are applied in that order to turn chart
                    // values into screen pixels.
                    pointTransformer.getValueMatrix().mapRect(barRect);
                    mViewPortHandler.getMatrixTouch().mapRect(barRect);
                    pointTransformer.getOffsetMatrix().mapRect(barRect);

                    // Bars whose right edge is left of the content area are skipped; the first bar
                    // whose left edge is past the right edge ends the loop.
                    if (mViewPortHandler.isInBoundsLeft(barRect.right)) {
                        if (!mViewPortHandler.isInBoundsRight(barRect.left)) {
                            break;
                        }

                        RectF handlerContentRect = mViewPortHandler.getContentRect();
                        barRect.top = handlerContentRect.top;
                        barRect.bottom = handlerContentRect.bottom;
                        canvas.drawRoundRect(barRect, radius, radius, this.mShadowPaint);
                    }
                }
            }

            BarBuffer buffer = mBarBuffers[index];
            // Both phases at 1 draw bars at full size, so the animator's progress does not scale
            // them.
            buffer.setPhases((float) 1, (float) 1);
            chartProvider.isInverted(dataSet.getAxisDependency());
            // The isInverted result above is not used; the buffer is always set as not inverted.
            buffer.setInverted(false);

            float barWidth = this.mChart.getBarData().getBarWidth();

            buffer.setBarWidth(barWidth);

            // Feeding writes four floats per bar (left, top, right, bottom) in chart values, which
            // pointValuesToPixel then turns into pixels in place.
            buffer.feed(dataSet);

            float[] pointArray = buffer.buffer;
            pointTransformer.pointValuesToPixel(pointArray);
            // With a single color the paint is set once here instead of once per bar.
            boolean hasSingleItem = dataSet.getColors().size() == 1;
            if (hasSingleItem) {
                this.mRenderPaint.setColor(dataSet.getColor());
            }

            int offset;
            int pointIndex;

            for (offset = 0; offset < pointArray.length; offset += 4) {
                pointIndex = offset + 2;

                float right = pointArray[pointIndex];
                if (mViewPortHandler.isInBoundsLeft(right)) {
                    if (!mViewPortHandler.isInBoundsRight(pointArray[offset])) {
                        // Returning ends drawing for this data set, since later bars lie further
                        // right.
                        return;
                    }

                    if (!hasSingleItem) {
                        // Colors repeat by bar number: with 3 colors the bar at offset 16 is bar 4
                        // and takes color 4 % 3 = 1.
                        this.mRenderPaint.setColor(dataSet.getColors().get(offset / 4 % dataSet.getColors().size()));
                    }

                    canvas.drawRoundRect(
                            new RectF(pointArray[offset],
                                    pointArray[offset + 1],
                                    pointArray[pointIndex],
                                    pointArray[offset + 3]),
                            radius, radius, this.mRenderPaint);
                }
            }
        }
    }
}

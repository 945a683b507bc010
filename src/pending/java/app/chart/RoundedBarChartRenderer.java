package app.chart;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.BarChart;

import app.chartanimation.PhaseAnimator;

import app.chartaxis.AxisSide;

import app.chartbase.AxisChart;

import app.chartbuffer.BarBuffer;

import app.chartdata.BarSeries;
import app.chartdata.ChartEntry;

import app.chartprovider.BarProvider;

import app.chartrenderer.BarRenderer;

import app.chartutils.ChartUtils;
import app.chartutils.PointTransformer;
import app.chartutils.ViewPort;

public final class RoundedBarChartRenderer extends BarRenderer {

    /**
     * Corner radius in pixels for both shadow and bar rectangles; equal x and y radii give
     * circular corners.
     */
    public final float radius = 30.0F;
    /**
     * Reused for every shadow bar so no rect is allocated per entry.
     */
    public final RectF barRect = new RectF();

    public RoundedBarChartRenderer(BarProvider chart, PhaseAnimator animator, ViewPort viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public final void drawDataSet(Canvas canvas, BarSeries dataSet, int index) {
        // A null canvas draws nothing.
        if (canvas != null) {
            AxisSide axis = dataSet.axisSide;
            AxisChart chartProvider = (AxisChart) this.chart;
            PointTransformer pointTransformer = chartProvider.getTransformer(axis);

            this.borderPaint.setColor(dataSet.borderColor);
            this.borderPaint.setStrokeWidth(ChartUtils.dpToPixels(0.0F));
            // null check on the animator
            this.animator.getClass();

            if (((BarChart) this.chart).m1) {
                this.shadowPaint.setColor(dataSet.shadowColor);
                // Half the bar width in value units; with width 0.8 a shadow spans x-0.4 to x+0.4
                // before mapping to pixels.
                float maxBarWidth = this.chart.getBarData().barWidth / 2.0F;
                // The 1.0 factor leaves ceil with nothing to round, so this equals the entry count
                // and every entry is visited.
                int min = Math.min((int) Math.ceil((float) dataSet.entries.size() * 1.0F), dataSet.entries.size());

                for (int i_idx = 0; i_idx < min; ++i_idx) {
                    ChartEntry entry = dataSet.getEntry(i_idx);
                    final RectF barRect = this.barRect;
                    final float x = entry.x;
                    barRect.left = x - maxBarWidth;
                    barRect.right = x + maxBarWidth;

                    ((Matrix) pointTransformer.valueMatrix).mapRect(barRect);
                    ((ViewPort) pointTransformer.viewPort).touchMatrix.mapRect(barRect);
                    ((Matrix) pointTransformer.offsetMatrix).mapRect(barRect);

                    // Stopping at the first bar past the right edge relies on entries ascending in
                    // x; bars left of the view are skipped.
                    if (((ViewPort) viewPortHandler).isInBoundsLeft(barRect.right)) {
                        if (!((ViewPort) viewPortHandler).isInBoundsRight(barRect.left)) {
                            break;
                        }

                        // The shadow spans the full content height, not the bar's value.
                        RectF handlerContentRect = ((ViewPort) viewPortHandler).contentRect;
                        barRect.top = handlerContentRect.top;
                        barRect.bottom = handlerContentRect.bottom;
                        canvas.drawRoundRect(barRect, radius, radius, this.shadowPaint);
                    }
                }
            }

            BarBuffer buffer = buffers[index];
            // Phases fixed at 1 draw bars at full size with no animation scaling.
            buffer.phaseX = (float) 1;
            buffer.phaseY = (float) 1;
            chartProvider.isInverted(dataSet.axisSide);
            // Inversion is always off for this renderer.
            buffer.inverted = false;

            float barWidth = this.chart.getBarData().barWidth;

            buffer.barWidth = barWidth;

            buffer.feed(dataSet);

            // After valuesToPixels, each bar is four floats: left, top, right, bottom in pixels.
            float[] pointArray = buffer.buffer;
            pointTransformer.valuesToPixels(pointArray);
            // With one color the paint is set once; otherwise colors cycle per bar, so bar 5 with
            // 3 colors uses colors[2].
            boolean hasSingleItem = dataSet.colors.size() == 1;
            if (hasSingleItem) {
                this.renderPaint.setColor(dataSet.getColor());
            }

            int offset;
            int pointIndex;

            for (offset = 0; offset < pointArray.length; offset += 4) {
                pointIndex = offset + 2;

                float right = pointArray[pointIndex];
                if (((ViewPort) viewPortHandler).isInBoundsLeft(right)) {
                    // Later bars lie further right, so drawing ends at the first one past the
                    // right edge.
                    if (!((ViewPort) viewPortHandler).isInBoundsRight(pointArray[offset])) {
                        return;
                    }

                    if (!hasSingleItem) {
                        this.renderPaint.setColor(dataSet.colors.get(offset / 4 % dataSet.colors.size()));
                    }

                    canvas.drawRoundRect(
                            new RectF(pointArray[offset],
                                    pointArray[offset + 1],
                                    pointArray[pointIndex],
                                    pointArray[offset + 3]),
                            radius, radius, this.renderPaint);
                }
            }
        }
    }
}

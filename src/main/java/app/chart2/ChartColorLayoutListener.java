/*
 * Styles a count badge and attaches it once the layout pass has run. onGlobalLayout writes each
 * setting twice, into the state's overrides and into its current style, then re-measures,
 * re-bounds or redraws only where that setting changes size or look. The anchor view comes from
 * the binding held here, and the container comes from the fragment's own binding. The listener
 * removes itself from the anchor view's observer at the end of its first call.
 */
package app.chart2;

import app.ui.binding.ActivityBinding;

import kotlin.jvm.internal.Intrinsics;
import app.ui.widget.TextLabel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewTreeObserver;

import app.util3.BadgeAttachUtils;

import compat.ColorCompat;

import app.badge.CountBadgeDrawable;
import app.badge.CountBadgeState;
import app.badge.CountBadgeStyle;

import app.shape.FillShapeDrawable;

/**
 * Once the anchor view of the binding has been laid out, builds a count badge,
 * styles it with the fragment's colors and dimensions, attaches it to that view
 * and then unregisters itself.
 */
public final class ChartColorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final DashboardFragment fragment;
  public final ActivityBinding binding;
  /**
   * Used as the badge's count, not as a width; onGlobalLayout clamps negative values to 0.
   */
  public final int targetWidth;

  public ChartColorLayoutListener(
      DashboardFragment fragment, ActivityBinding binding, int targetWidth) {
    this.fragment = fragment;
    this.binding = binding;
    this.targetWidth = targetWidth;
  }

  @Override
  public final void onGlobalLayout() {
    DashboardFragment obj = this.fragment;
    Context context = obj.requireContext();
    CountBadgeDrawable yChartDrawable = new CountBadgeDrawable(context, null);
    // Clamps at zero, so a targetWidth of -3 gives a count of 0 and 7 stays 7.
    int forCanvasWidth = Math.max(0, this.targetWidth);
    CountBadgeState y2ChartModel = yChartDrawable.state;
    CountBadgeStyle fiscalPeriod = y2ChartModel.current;
    int y2ChartWidth = fiscalPeriod.count;
    TextLabel textLabel = yChartDrawable.textLabel;
    // Both writes are skipped when the count already matches, so an unchanged count causes no
    // re-measure.
    if (y2ChartWidth != forCanvasWidth) {
      // The overrides and the current style always receive the same value, here and for every
      // later setting, so the two never disagree.
      y2ChartModel.overrides.count = forCanvasWidth;
      fiscalPeriod.count = forCanvasWidth;
      // Only a badge without text is re-measured, re-bounded and redrawn for a new count; with
      // text set, the count change does not trigger a re-layout here.
      if (!y2ChartModel.hasText()) {
        textLabel.needsMeasure = true;
        yChartDrawable.onNumberChanged();
        yChartDrawable.updateBounds();
        yChartDrawable.invalidateSelf();
      }
    }
    Integer defaultColor = ColorCompat.getColor(obj.requireContext(), 2131099752);
    y2ChartModel.overrides.backgroundColor = defaultColor;
    fiscalPeriod.backgroundColor = defaultColor;
    // The fill is built from current.backgroundColor, which was just set, so it always carries the
    // resource color.
    ColorStateList fillColor = ColorStateList.valueOf(y2ChartModel.current.backgroundColor);
    FillShapeDrawable background = yChartDrawable.background;
    // The fill is replaced and the badge redrawn only when the stored fill differs from the new
    // one.
    if (background.drawableState.fillColor != fillColor) {
      background.setFillColor(fillColor);
      yChartDrawable.invalidateSelf();
    }
    int colorTextTertiary =
        ColorCompat.getColor(obj.requireContext(), 2131099785);
    // Compares against the paint's actual color, so re-applying the same text color causes no
    // update.
    if (textLabel.paint.getColor() != colorTextTertiary) {
      y2ChartModel.overrides.labelTextColor = colorTextTertiary;
      fiscalPeriod.labelTextColor = colorTextTertiary;
      yChartDrawable.onTextColorChanged();
    }
    Context verticalContext = obj.requireContext();
    Intrinsics.checkNotNullExpressionValue(verticalContext, "requireContext(...)");
    // The cast truncates fractional pixels, e.g. 8.75 becomes 8.
    int dp8 = (int) verticalContext.getResources().getDimension(2131166117);
    y2ChartModel.overrides.paddingTop = dp8;
    fiscalPeriod.paddingTop = dp8;
    // updateBounds runs after every padding write, so the bounds always match the padding set so
    // far.
    yChartDrawable.updateBounds();
    y2ChartModel.overrides.paddingBottom = dp8;
    fiscalPeriod.paddingBottom = dp8;
    yChartDrawable.updateBounds();
    Context horizontalContext = obj.requireContext();
    Intrinsics.checkNotNullExpressionValue(horizontalContext, "requireContext(...)");
    int dp1 = (int) horizontalContext.getResources().getDimension(2131166117);
    y2ChartModel.overrides.paddingLeft = dp1;
    fiscalPeriod.paddingLeft = dp1;
    yChartDrawable.updateBounds();
    y2ChartModel.overrides.paddingRight = dp1;
    fiscalPeriod.paddingRight = dp1;
    yChartDrawable.updateBounds();
    ActivityBinding actFullscreenCstone2Binding = this.binding;
    // The anchor comes from this listener's binding, while the container comes from the fragment's
    // binding.
    BadgeAttachUtils.attach(
        yChartDrawable,
        actFullscreenCstone2Binding.anchorView,
        ((ActivityBinding) obj.getBinding()).badgeContainer);
    // Without this removal, every later layout pass would build and attach another badge.
    actFullscreenCstone2Binding.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }
}

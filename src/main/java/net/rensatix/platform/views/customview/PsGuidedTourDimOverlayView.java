/*
 * Draws a dim layer over its whole area, either as one full rectangle or, once a bottom margin has
 * been given, with a rounded rectangular window left undimmed. Four spacing values (corner radius,
 * floating-button padding and size, highlight margin) are held in Lazy holders, so each supplier
 * runs on first read during drawing. setBottomMargin switches the view from full dim to cutout
 * mode and requests a redraw. onDraw then rebuilds the reused rectangles and path on each pass.
 */
package net.rensatix.platform.views.customview;

import lang.Lazy;

import app.ui.widget.NullChecks;

import app.decor.DimensionSupplier;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import compat.ColorCompat;

public final class PsGuidedTourDimOverlayView extends View {
    public final Paint dimPaint;
    public final Lazy cornerRadiusDelegate;
    public final RectF overlayRect;
    public final RectF highlightRect;
    public final Path cutoutPath;
    public final Lazy floatingButtonPaddingDelegate;
    public final Lazy floatingButtonSizeDelegate;
    public final Lazy highlightMarginDelegate;
    /**
     * Starts true and is cleared only by setBottomMargin, which never sets it back.
     */
    public boolean fullDim;
    /**
     * Y coordinate, in view pixels, of the cutout's lower edge before the highlight margin is
     * subtracted.
     */
    public float bottomMargin;

    private final float getCornerRadius() {
        return ((Number) this.cornerRadiusDelegate.getValue()).floatValue();
    }

    private final float getFloatingButtonPadding() {
        return ((Number) this.floatingButtonPaddingDelegate.getValue()).floatValue();
    }

    private final float getFloatingButtonSize() {
        return ((Number) this.floatingButtonSizeDelegate.getValue()).floatValue();
    }

    private final float getHighlightMargin() {
        return ((Number) this.highlightMarginDelegate.getValue()).floatValue();
    }

    public PsGuidedTourDimOverlayView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        NullChecks.checkNotNullParameter(context, "context");
        this.dimPaint = new Paint();
        this.overlayRect = new RectF();
        this.highlightRect = new RectF();
        this.cutoutPath = new Path();
        this.fullDim = true;
        // The suppliers are built here but run only when a getter first reads their Lazy holder,
        // which happens inside onDraw.
        this.floatingButtonPaddingDelegate = new Lazy(new DimensionSupplier(this, 1));
        this.floatingButtonSizeDelegate = new Lazy(new DimensionSupplier(this, 2));
        this.highlightMarginDelegate = new Lazy(new DimensionSupplier(this, 3));
        this.cornerRadiusDelegate = new Lazy(new DimensionSupplier(this, 0));
        Paint paint = this.dimPaint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorCompat.getColor(context, 2131099760));
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        NullChecks.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Paint dimPaint = this.dimPaint;
        if (this.fullDim) {
            // Full-dim mode skips the path work and fills the whole view.
            canvas.drawRect(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight(), dimPaint);
        } else {
            RectF overlayRect = this.overlayRect;
            overlayRect.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
            // Example: padding 16, size 56, margin 8, width 400 and bottomMargin 600 give a
            // highlight of left 16, top 80 (16+56+8), right 384 and bottom 592.
            this.highlightRect.set(this.getFloatingButtonPadding(), this.getFloatingButtonPadding() + this.getFloatingButtonSize() + this.getHighlightMargin(), (float) this.getWidth() - this.getFloatingButtonPadding(), this.bottomMargin - this.getHighlightMargin());
            Path cutoutPath = this.cutoutPath;
            // The path is a reused field, so it must be reset, or earlier passes' shapes would
            // pile up.
            cutoutPath.reset();
            cutoutPath.addRect(this.overlayRect, Path.Direction.CW);
            // The counter-clockwise rounded rect cuts the highlight out of the dim fill
            cutoutPath.addRoundRect(this.highlightRect, this.getCornerRadius(), this.getCornerRadius(), Path.Direction.CCW);
            canvas.drawPath(cutoutPath, dimPaint);
        }
    }

    public final void setBottomMargin(final float margin) {
        this.bottomMargin = margin;
        // Switches permanently to cutout mode; invalidate queues onDraw with the new edge.
        this.fullDim = false;
        this.invalidate();
    }
}

package app.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import app.shape.FillShapeDrawable;
import app.ui.widget.TextLabel;

/**
 * A small pill that shows a number (the applied filters' count) over the top-right corner of an
 * anchor view; app.util3.BadgeAttachUtils places it. Colours and padding come from state.current.
 */
public class CountBadgeDrawable extends Drawable {
    public final CountBadgeState state;
    public final TextLabel textLabel = new TextLabel(null);
    public final FillShapeDrawable background = new FillShapeDrawable();
    /** The anchor's bounds in the coordinates of the view that draws the badge. */
    public final Rect anchorBounds = new Rect();

    public CountBadgeDrawable(Context context, CountBadgeStyle saved) {
        state = new CountBadgeState(saved);
        background.setShape(GradientDrawable.RECTANGLE);
        textLabel.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                context.getResources().getDisplayMetrics()));
        if (state.current.backgroundColor != null) {
            background.setFillColor(android.content.res.ColorStateList.valueOf(state.current.backgroundColor));
        }
        if (state.current.labelTextColor != null) {
            textLabel.paint.setColor(state.current.labelTextColor);
        }
    }

    /** What the badge shows: its text, else its count (nothing while no count is set). */
    public String label() {
        if (state.hasText()) {
            return state.text;
        }
        return state.current.count < 0 ? null : String.valueOf(state.current.count);
    }

    public void onNumberChanged() {
        textLabel.needsMeasure = true;
        updateBounds();
        invalidateSelf();
    }

    public void onTextColorChanged() {
        if (state.current.labelTextColor != null) {
            textLabel.paint.setColor(state.current.labelTextColor);
        }
        invalidateSelf();
    }

    /** Sizes the pill around the label plus padding, centred on the anchor's top-right corner. */
    public void updateBounds() {
        if (textLabel.needsMeasure) {
            textLabel.measure(label());
        }
        CountBadgeStyle style = state.current;
        int height = Math.round(textLabel.textAscent) + style.paddingTop + style.paddingBottom;
        int width = Math.max(height, Math.round(textLabel.textWidth) + style.paddingLeft + style.paddingRight);
        int centerX = anchorBounds.right;
        int centerY = anchorBounds.top;
        setBounds(centerX - width / 2, centerY - height / 2, centerX - width / 2 + width, centerY - height / 2 + height);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        String label = label();
        if (bounds.isEmpty() || label == null) {
            return;
        }
        background.setBounds(bounds);
        background.setCornerRadius(bounds.height() / 2f);
        background.draw(canvas);
        textLabel.paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        canvas.drawText(label, bounds.exactCenterX(), bounds.exactCenterY() + textLabel.textAscent / 2f, textLabel.paint);
    }

    @Override
    public void setAlpha(int alpha) {
        textLabel.paint.setAlpha(alpha);
        background.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

package app.shape;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * A filled shape (the count badge's pill): its fill colour is kept in drawableState.fillColor, so
 * callers can compare before refilling.
 */
public class FillShapeDrawable extends GradientDrawable {
    public final FillState drawableState = new FillState();

    public void setFillColor(ColorStateList fillColor) {
        drawableState.fillColor = fillColor;
        setColor(fillColor);
    }

    /** The fill the shape was last given (null until setFillColor). */
    public static final class FillState {
        public ColorStateList fillColor;
    }
}

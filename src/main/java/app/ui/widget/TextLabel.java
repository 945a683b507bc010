/*
 * Styles and measures one string for a weakly held StatefulView, caching its width and ascent.
 * applyStyle pushes a TextStyle into the shared paint, marks the label for remeasure and refreshes
 * the owner; measure then reads that same paint and clears the flag.
 */
package app.ui.widget;

import android.content.Context;
import android.text.TextPaint;

import app.ui.switches.StateCallback;
import app.ui.text.TextStyle;

import java.lang.ref.WeakReference;

public final class TextLabel {
    public final TextPaint paint = new TextPaint(1);
    public final StateCallback callback = new StateCallback(1, this);
    public boolean needsMeasure = true;
    /**
     * Held weakly, so the label never keeps its view alive; once the reference is cleared, state
     * copying and refresh are skipped.
     */
    public WeakReference owner = new WeakReference(null);
    public TextStyle style;
    public float textAscent;
    public float textWidth;

    public TextLabel(StatefulView statefulView) {
        this.owner = new WeakReference(statefulView);
    }

    public final void measure(String str) {
        TextPaint textPaint = this.paint;
        this.textWidth = str == null ? 0.0f : textPaint.measureText((CharSequence) str, 0, str.length());
        // Font-metrics ascent is negative above the baseline, so abs turns it into a positive
        // height; a null string gives 0 for both width and ascent.
        this.textAscent = str != null ? Math.abs(textPaint.getFontMetrics().ascent) : 0.0f;
        this.needsMeasure = false;
    }

    public final void applyStyle(TextStyle textStyle, Context context) {
        StateCallback stateCallback = this.callback;
        // Reapplying the same instance does nothing; a null style clears the field without setting
        // needsMeasure, yet the owner is still refreshed.
        if (this.style != textStyle) {
            this.style = textStyle;
            boolean styled = false;
            if (textStyle != null) {
                TextPaint textPaint = this.paint;
                textStyle.updateMeasureState(context, textPaint, stateCallback);
                StatefulView statefulView = (StatefulView) this.owner.get();
                if (statefulView != null) {
                    // Copied between the two updates so that updateDrawState works against the
                    // owner's current drawable state.
                    textPaint.drawableState = statefulView.getState();
                }
                textStyle.updateDrawState(context, textPaint, stateCallback);
                styled = true;
            }
            if (styled) {
                this.needsMeasure = true;
            }
            StatefulView statefulView2 = (StatefulView) this.owner.get();
            if (statefulView2 != null) {
                statefulView2.refresh();
                statefulView2.onStateChange(statefulView2.getState());
            }
        }
    }
}

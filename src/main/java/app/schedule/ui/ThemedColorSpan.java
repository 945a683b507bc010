/*
 * Foreground color span whose color is resolved from a color resource through the TextView's
 * resources at every draw.
 */
package app.schedule.ui;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import res.ResourceHelper;

public final class ThemedColorSpan extends ForegroundColorSpan {
    public final int colorResId;
    public final TextView textView;

    public ThemedColorSpan(TextView textView, int i) {
        super(i);
        this.colorResId = i;
        this.textView = textView;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        super.updateDrawState(textPaint);
        // Replaces the color that super applied, which is the raw resource id passed to the
        // constructor, with the resolved color.
        textPaint.setColor(ResourceHelper.getColor(textView.getContext().getResources(), this.colorResId));
    }
}

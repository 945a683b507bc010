/*
 * Text span that draws its range in a font resource resolved through the given TextView's context.
 */
package app.schedule.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import res.ResourceHelper;

public final class FontFamilySpan extends TypefaceSpan {
    public final TextView textView;
    public final int fontResId;

    public FontFamilySpan(TextView textView, int i) {
        // No family name is passed; the typeface comes from fontResId in updateDrawState instead.
        super((String) null);
        this.textView = textView;
        this.fontResId = i;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        super.updateDrawState(textPaint);
        Context context = this.textView.getContext();
        int i = this.fontResId;
        Typeface font = ResourceHelper.getFontFamily(context, i);
        // Style 0 is Typeface.NORMAL, and the font is looked up again on every draw pass.
        textPaint.setTypeface(Typeface.create(font, 0));
    }
}

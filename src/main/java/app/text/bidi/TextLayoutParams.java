/*
 * Holds the settings that shape text layout (a TextPaint, a direction heuristic, a line break
 * strategy and a hyphenation frequency) and gives them value equality. Values come either from the
 * four-argument constructor or from a platform PrecomputedText.Params. equals, hashCode and
 * toString read paint attributes on demand from the stored TextPaint, so changing that paint after
 * construction changes how the object compares. Branches on Build.VERSION.SDK_INT pick the locale
 * API and which fields take part.
 */
package app.text.bidi;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final int breakStrategy;
    public final TextDirectionHeuristic direction;
    public final int hyphenationFrequency;
    public final TextPaint paint;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and up the values are also passed through a PrecomputedText.Params.Builder
        // before being stored; lower levels skip the builder.
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(textPaint).setBreakStrategy(breakStrategy);
            TaskBuilderCompat.buildParams(builder.setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirectionHeuristic));
        }
        this.paint = textPaint;
        this.direction = textDirectionHeuristic;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        int i = Build.VERSION.SDK_INT;
        boolean matches;
        // On API 23 and up, a differing break strategy or hyphenation frequency settles inequality
        // at once; below 23 these two are not compared.
        if (i >= 23 && (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency)) {
            matches = false;
        } else {
            TextPaint textPaint = this.paint;
            TextPaint otherPaint = textLayoutParams.paint;
            // Paint attributes are compared one by one, and float fields use ==, so a text size of
            // 14.0 against 14.5 makes the objects unequal.
            if (textPaint.getTextSize() == otherPaint.getTextSize() && textPaint.getTextScaleX() == otherPaint.getTextScaleX() && textPaint.getTextSkewX() == otherPaint.getTextSkewX() && textPaint.getLetterSpacing() == otherPaint.getLetterSpacing() && TextUtils.equals(textPaint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) && textPaint.getFlags() == otherPaint.getFlags()) {
                boolean sameLocale;
                // Paint gained a multi-locale LocaleList in API 24; older levels compare the
                // single Locale.
                if (i >= 24) {
                    LocaleList textLocales = textPaint.getTextLocales();
                    sameLocale = otherPaint.getTextLocales().equals(textLocales);
                } else {
                    sameLocale = textPaint.getTextLocale().equals(otherPaint.getTextLocale());
                }
                if (sameLocale) {
                    // Two null typefaces count as equal; a null on only one side does not.
                    if (textPaint.getTypeface() == null) {
                        matches = otherPaint.getTypeface() == null;
                    } else {
                        matches = textPaint.getTypeface().equals(otherPaint.getTypeface());
                    }
                } else {
                    matches = false;
                }
            } else {
                matches = false;
            }
        }
        if (!matches) {
            return false;
        }
        // Direction heuristics are compared by reference, so two distinct instances with the same
        // behaviour are unequal.
        return this.direction == textLayoutParams.direction;
    }

    @Override
    public final int hashCode() {
        TextDirectionHeuristic textDirectionHeuristic = this.direction;
        int i = Build.VERSION.SDK_INT;
        int hyphenation = this.hyphenationFrequency;
        int strategy = this.breakStrategy;
        TextPaint textPaint = this.paint;
        // Both branches hash the same eleven values in the same order and differ only in using the
        // LocaleList on API 24 and up or the single Locale below.
        if (i >= 24) {
            return Objects.hash(new Object[]{Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocales(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), textDirectionHeuristic, Integer.valueOf(strategy), Integer.valueOf(hyphenation)});
        }
        return Objects.hash(new Object[]{Float.valueOf(textPaint.getTextSize()), Float.valueOf(textPaint.getTextScaleX()), Float.valueOf(textPaint.getTextSkewX()), Float.valueOf(textPaint.getLetterSpacing()), Integer.valueOf(textPaint.getFlags()), textPaint.getTextLocale(), textPaint.getTypeface(), Boolean.valueOf(textPaint.isElegantTextHeight()), textDirectionHeuristic, Integer.valueOf(strategy), Integer.valueOf(hyphenation)});
    }

    @Override
    public final String toString() {
        // Builds a brace-wrapped, comma-separated key=value list such as {textSize=14.0,
        // textScaleX=1.0, ...}; font variation settings appear only on API 26 and up.
        StringBuilder sb = new StringBuilder("{");
        TextPaint textPaint = this.paint;
        sb.append("textSize=" + textPaint.getTextSize());
        sb.append(", textScaleX=" + textPaint.getTextScaleX());
        sb.append(", textSkewX=" + textPaint.getTextSkewX());
        int i = Build.VERSION.SDK_INT;
        sb.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        if (i >= 24) {
            sb.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            sb.append(", textLocale=" + textPaint.getTextLocale());
        }
        sb.append(", typeface=" + textPaint.getTypeface());
        if (i >= 26) {
            sb.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb.append(", textDir=" + this.direction);
        sb.append(", breakStrategy=" + this.breakStrategy);
        sb.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the four values out of a platform Params; the paint is kept exactly as getTextPaint
     * returns it.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.direction = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}

/*
 * Leading-margin span that draws its text label in the margin of the first line it covers, either
 * as plain text or on a filled circle. The margin width, label, context and showBullet flag are
 * public fields set after construction, and getLeadingMargin only reports margin.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;

public final class BulletSpan implements LeadingMarginSpan {
    public static final BulletSpanCompanion Companion = new BulletSpanCompanion();
    public Context context;
    public int margin;
    public String text;
    public boolean showBullet;

    public BulletSpan() {
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(p, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(layout, "layout");
        // Layout calls this for every line; comparing the span's start with the line's start
        // limits drawing to the span's first line.
        if (((Spanned) text).getSpanStart(this) == start) {
            if (this.showBullet) {
                Context ctx = this.context;
                // Bullet mode needs a context for dp conversion and colours; without one nothing
                // is drawn at all, not even plain text.
                if (ctx != null) {
                    int padding = app.ui.widget.Intrinsics.dpToPx(3.0f, ctx);
                    int diameter = app.ui.widget.Intrinsics.dpToPx(27.0f, ctx);
                    Paint paint = new Paint();
                    // ovalTop is baseline minus half the diameter minus the padding; if dpToPx
                    // gives 81 and 9 at baseline 100, that is 100 - 40.5 - 9 = 50.5.
                    float centered = ((float) baseline) - (((float) diameter) / 2.0f);
                    float paddingPx = (float) padding;
                    float ovalTop = centered - paddingPx;
                    paint.setColor(ResourcesCompat.getColor(ctx.getResources(), 2131099752, null));
                    canvas.drawOval((float) x, ovalTop, (float) diameter, ovalTop + ((float) diameter), paint);
                    Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
                    paint.setTextSize(p.getTextSize());
                    paint.setTypeface(Typeface.create(p.getTypeface(), 0));
                    paint.setColor(ResourcesCompat.getColor(ctx.getResources(), 2131099785, null));
                    // The label takes the line's text size, the normal style of its typeface and a
                    // second colour, and its baseline sits padding pixels below the line's
                    // baseline.
                    paint.getFontMetrics(fontMetrics);
                    String label = this.text;
                    // Label is centred horizontally inside the circle
                    canvas.drawText(label, (((float) diameter) - paint.measureText(label)) / ((float) 2), ((float) baseline) + paddingPx, paint);
                    return;
                }
                return;
            }
            // Without the bullet, the label is drawn at x on the line's baseline with the layout's
            // own paint.
            canvas.drawText(this.text, (float) x, (float) baseline, p);
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return this.margin;
    }
}

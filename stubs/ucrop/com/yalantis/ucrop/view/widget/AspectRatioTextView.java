/*
 * Stand-in for uCrop's AspectRatioTextView (see GestureCropImageView): an aspect ratio choice. q0 and
 * r0 are the ratio's x and y, o0 their quotient (0 keeps the image's own ratio); n() shows the ratio.
 */
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

public class AspectRatioTextView extends AppCompatTextView {
    public float o0;
    public float q0;
    public float r0;
    private String title;

    public AspectRatioTextView(Context context) {
        this(context, null);
    }

    public AspectRatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** Sets the ratio x:y, with an optional title shown instead of the numbers. */
    public void setAspectRatio(String title, float x, float y) {
        this.title = title;
        q0 = x;
        r0 = y;
        o0 = x == 0f || y == 0f ? 0f : x / y;
        n();
    }

    public void n() {
        if (title != null && !title.isEmpty()) {
            setText(title);
        } else {
            setText(String.format(Locale.US, "%d:%d", (int) q0, (int) r0));
        }
    }
}

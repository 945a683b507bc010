/*
 * Stand-in for MaterialNumberPicker (com.github.stephenvinouze), which no registry here serves: the
 * platform NumberPicker, inflatable from layouts, which is all the app uses of it (value range, wrap,
 * value and the value-change listener).
 */
package com.github.stephenvinouze.materialnumberpickercore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {
    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

package app.ui.text;

import android.content.Context;

import com.google.android.material.resources.TextAppearance;

/** A label's text appearance (size, colour, font) read from a text appearance style resource. */
public class TextStyle extends TextAppearance {
    public TextStyle(Context context, int styleResId) {
        super(context, styleResId);
    }
}

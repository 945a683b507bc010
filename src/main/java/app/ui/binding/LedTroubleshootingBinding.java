/*
 * Holds the ScrollView root of the LED troubleshooting screen with one image and one text view.
 * There is no inflate or bind here, so the caller finds the views and passes them in, and getRoot
 * returns the ScrollView.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout led_troubleshooting: a ScrollView root and the views the screen keeps.
 */
public final class LedTroubleshootingBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImageView imageView;

    public final TextView textView;

    public LedTroubleshootingBinding(ScrollView rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}

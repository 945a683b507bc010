/*
 * Holds a ConstraintLayout root with one button, one image and one title text, each set once by
 * the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout button_image_text: a ConstraintLayout root and the views the screen keeps.
 */
public final class ButtonImageTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final ImageView imageView;

    public final TextView titleView;

    public ButtonImageTextBinding(ConstraintLayout rootView, MaterialButton button, ImageView imageView, TextView titleView) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers can use constraint APIs
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Pairs a LinearLayout root with two MaterialButtons and two TextViews passed in by its caller; no
 * lookup or null check happens here, so a null argument stays null in its field.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout dual_button_text: a LinearLayout root and the views the screen keeps.
 */
public final class DualButtonTextBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final TextView firstText;

    public final TextView secondText;

    public DualButtonTextBinding(LinearLayout rootView, MaterialButton button1, MaterialButton button2, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Narrows the return type to LinearLayout, so callers get the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the LinearLayout root of the two_button2 layout, a primary and a secondary button, and one
 * text view for each. It has no inflate or bind method: the constructor receives every view, and
 * getRoot returns the root given to it.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout two_button2: a LinearLayout root and the views the screen keeps.
 */
public final class TwoButtonBinding2 implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final TextView primaryText;

    public final TextView secondaryText;

    public TwoButtonBinding2(LinearLayout rootView, MaterialButton primaryButton, MaterialButton secondaryButton, TextView primaryText, TextView secondaryText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

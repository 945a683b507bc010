/*
 * Carries a ScrollView root with two MaterialButtons and a whole ConstraintBackIconBinding rather
 * than a bare view. The back-icon views are therefore reached through that binding's own fields.
 * The constructor just stores what it receives.
 */
package app.ui.binding;

import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout included_buttons_text: a ScrollView root and the views the screen keeps.
 */
public final class IncludedButtonsTextBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton button1;

    public final MaterialButton button2;

    public final ConstraintBackIconBinding backIconBinding;

    public IncludedButtonsTextBinding(ScrollView rootView, MaterialButton button1, MaterialButton button2, ConstraintBackIconBinding backIconBinding) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.backIconBinding = backIconBinding;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}

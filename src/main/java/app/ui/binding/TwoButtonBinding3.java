/*
 * Holds the ScrollView root of the two_button3 layout with a back button, a primary button and a
 * secondary button. It has no inflate or bind method, and getRoot returns whatever root was passed
 * to the constructor.
 */
package app.ui.binding;

import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout two_button3, built view by view by its factory.
 */
public final class TwoButtonBinding3 implements ViewBinding {
    public final ScrollView rootView;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public TwoButtonBinding3(ScrollView rootView, PsArrowBackButtonView backButton, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}

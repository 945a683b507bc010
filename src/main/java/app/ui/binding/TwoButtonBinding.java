/*
 * Holds the ScrollView root of the two_button layout, a back button and two action buttons. It has
 * no inflate or bind method, so the views are supplied through the constructor, and getRoot
 * returns the root given there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the two_button layout. */
public final class TwoButtonBinding implements ViewBinding {
    public final ScrollView root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    public TwoButtonBinding(ScrollView root, PsArrowBackButtonView backButton, MaterialButton firstButton, MaterialButton secondButton) {
        this.root = root;
        this.backButton = backButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}

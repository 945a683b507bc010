/*
 * Keeps a ScrollView root with a back arrow and two buttons, one for an action and one for a
 * status, as final fields. Everything is passed to the constructor in field order and stays fixed.
 * getRoot returns the root typed as ScrollView, so callers need no cast.
 */
package app.ui.binding;

import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout arrow_back2: a ScrollView root and the views the screen keeps.
 */
public final class ArrowBackBinding2 implements ViewBinding {
    public final ScrollView rootView;

    public final PsArrowBackButtonView backButton;

    public final MaterialButton actionButton;

    public final MaterialButton statusButton;

    public ArrowBackBinding2(ScrollView rootView, PsArrowBackButtonView backButton, MaterialButton actionButton, MaterialButton statusButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.statusButton = statusButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}

/*
 * Holds a ConstraintLayout root with two MaterialButtons and a back button, all supplied through
 * the constructor; there is no inflate or bind, so whoever builds it must look up the views and
 * pass them in.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding of layout 2131558694, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ConstraintDualButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final PsArrowBackButtonView backButton;

    public ConstraintDualButtonBinding(ConstraintLayout root, MaterialButton button, MaterialButton button1, PsArrowBackButtonView backButton) {
        this.root = root;
        this.button = button;
        this.button1 = button1;
        this.backButton = backButton;
    }

    /**
     * Returns the root typed only as View, unlike the ConstraintLayout field.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Pairs a ConstraintLayout root with a back arrow and two buttons, named button and button1,
 * stored once by the constructor. getRoot returns the root typed as plain View. Which of the two
 * buttons each name refers to is fixed only by the order in which a caller passes them.
 */
package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding of layout 2131558692, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ArrowDualButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final MaterialButton button1;

    public ArrowDualButtonBinding(ConstraintLayout root, PsArrowBackButtonView backButton, MaterialButton button, MaterialButton button1) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.button1 = button1;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

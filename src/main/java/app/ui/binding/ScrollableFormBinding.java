/*
 * Keeps a form screen's back-arrow view, two plain Buttons and a toolbar title under a
 * ConstraintLayout root. Despite the class name, the root is not a ScrollView, and getRoot returns
 * the ConstraintLayout type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the scrollable_form layout. */
public final class ScrollableFormBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PsArrowBackButtonView backButton;
    /**
     * A plain android.widget.Button, unlike the MaterialButton fields of the neighbouring
     * bindings.
     */
    public final Button firstButton;
    public final Button secondButton;
    public final TextView toolbarTitle;

    public ScrollableFormBinding(ConstraintLayout root, PsArrowBackButtonView backButton, Button firstButton, Button secondButton, TextView toolbarTitle) {
        this.root = root;
        this.backButton = backButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

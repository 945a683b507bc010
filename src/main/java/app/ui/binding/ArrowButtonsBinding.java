/*
 * Holds the views of a screen with a back arrow, two buttons, a graphic and two lines of text
 * under a ConstraintLayout root. The constructor takes them in field order and stores them once,
 * and nothing here checks them for null. getRoot is declared to return View, so code that wants
 * ConstraintLayout methods goes through the root field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding of layout 2131558684, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ArrowButtonsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final ImageView graphic;
    public final TextView primaryText;
    public final TextView secondaryText;

    public ArrowButtonsBinding(ConstraintLayout root, PsArrowBackButtonView backButton, MaterialButton button, MaterialButton button1, ImageView graphic, TextView primaryText, TextView secondaryText) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.button1 = button1;
        this.graphic = graphic;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

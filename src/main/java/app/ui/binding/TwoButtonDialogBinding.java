/*
 * Holds the LinearLayout root of the two_button_dialog layout, two buttons and a back button, all
 * supplied by the constructor's caller. getPositiveButton returns the same object as firstButton,
 * so both names reach one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the two_button_dialog layout. */
public final class TwoButtonDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final PsArrowBackButtonView backButton;

    /**
     * Any argument may be null; the fields store whatever is passed, unchecked.
     */
    public TwoButtonDialogBinding(LinearLayout root, MaterialButton firstButton, MaterialButton secondButton, PsArrowBackButtonView backButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.backButton = backButton;
    }

    /** The primary (confirming) button: the first one, as the linking screen's "get started". */
    public MaterialButton getPositiveButton() {
        return firstButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}

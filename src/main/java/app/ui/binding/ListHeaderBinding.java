/*
 * Holds a header row: a ConstraintLayout root with a back button, one button and one text view.
 * The caller finds these views and passes them to the constructor, since there is no inflate or
 * bind here. getRoot returns the ConstraintLayout for use wherever a ViewBinding is taken.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the list_header layout. */
public final class ListHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final TextView text;

    public ListHeaderBinding(ConstraintLayout root, PsArrowBackButtonView backButton, MaterialButton button, TextView text) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

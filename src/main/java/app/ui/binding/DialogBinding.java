package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout dialog (ActionDialog2's content: title, description and the button
 * row), which TextViewAccessor inflates and checks.
 */
public final class DialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout llButtonContainer;
    public final TextView tvDescription;
    public final TextView tvTitle;

    public DialogBinding(ConstraintLayout rootView, LinearLayout llButtonContainer, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.llButtonContainer = llButtonContainer;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

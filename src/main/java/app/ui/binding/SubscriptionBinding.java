/*
 * Holds the views of a subscription screen: a subscribe button and a back-arrow button under a
 * ConstraintLayout root. The caller finds and passes them in, since no inflate or bind method is
 * declared here.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout subscription: a ConstraintLayout root and the views the screen keeps.
 */
public final class SubscriptionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnSubscribe;

    public final PsArrowBackButtonView arrowButton;

    /**
     * Values are stored unchecked. The two buttons have different types, so they cannot be swapped
     * by mistake.
     */
    public SubscriptionBinding(ConstraintLayout rootView, MaterialButton btnSubscribe, PsArrowBackButtonView arrowButton) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.arrowButton = arrowButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

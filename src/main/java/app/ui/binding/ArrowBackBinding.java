/*
 * Holds the troubleshooting screen's back button, icon, main text and hint alongside its
 * FrameLayout root. All five references come in through the constructor and never change. getRoot
 * returns the root, and since no bind method is declared here, the caller supplies every view.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout fragment_product_setup_troubleshooting: a FrameLayout root and the views the screen keeps.
 */
public final class ArrowBackBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final PsArrowBackButtonView back;

    public final ImageView icon;

    public final TextView text;

    public final TextView hint;

    public ArrowBackBinding(FrameLayout rootView, PsArrowBackButtonView back, ImageView icon, TextView text, TextView hint) {
        this.rootView = rootView;
        this.back = back;
        this.icon = icon;
        this.text = text;
        this.hint = hint;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}

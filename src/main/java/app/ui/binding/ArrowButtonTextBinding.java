/*
 * Holds a scroll view root, a back arrow, one button and a primary text as final fields set by the
 * constructor. Unlike the bindings that narrow getRoot, this one declares View as the return type,
 * so callers needing the ScrollView read the root field instead.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding of layout 2131558693, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ArrowButtonTextBinding implements ViewBinding {
    public final ScrollView root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final TextView primaryText;

    public ArrowButtonTextBinding(ScrollView root, PsArrowBackButtonView backButton, MaterialButton button, TextView primaryText) {
        this.root = root;
        this.backButton = backButton;
        this.button = button;
        this.primaryText = primaryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

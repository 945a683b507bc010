package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout 2131558702, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ProgressTextBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ProgressTextBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

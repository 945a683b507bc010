package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no child views: the ConstraintLayout is both the only field and the root.
 */
public final class RootLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return this.root;
    }

    public RootLayoutBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }
}

package app.ui.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout 2131558712, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class ImageProgressTextsBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ImageProgressTextsBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Wraps a layout made of a single ConstraintLayout with no bound children, and getRoot returns
 * that same layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding3 implements ViewBinding {
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return this.root;
    }

    public ConstraintRootBinding3(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }
}

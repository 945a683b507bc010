/*
 * Binding over a lone ConstraintLayout; the constructor stores it and getRoot returns it
 * unchanged, so the binding exposes no children of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRootBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public ConstraintRootBinding2(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}

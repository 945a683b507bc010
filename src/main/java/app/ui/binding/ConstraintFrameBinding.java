/*
 * Keeps a ConstraintLayout and a FrameLayout as public fields; getRoot returns the constraint
 * layout, and the frame is reached directly through frameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final FrameLayout frameLayout;

    public ConstraintFrameBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.constraintLayout;
    }
}

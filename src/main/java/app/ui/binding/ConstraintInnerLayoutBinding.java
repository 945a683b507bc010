/*
 * Wraps a ConstraintLayout root together with a nested IncludedLayoutBinding, giving access to the
 * included views through that binding's fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintInnerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final IncludedLayoutBinding inner;

    public ConstraintInnerLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull IncludedLayoutBinding inner
    ) {
        this.root = root;
        this.inner = inner;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only the outer ConstraintLayout is returned here.
        return root;
    }

}

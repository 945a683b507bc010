/*
 * Wraps a ConstraintLayout root together with a nested ItemPetDetailsBinding, so the inner views
 * are reached through that second binding's own fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintInnerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ItemPetDetailsBinding inner;

    public ConstraintInnerBinding(
            @NonNull ConstraintLayout root,
            @NonNull ItemPetDetailsBinding inner
    ) {
        this.root = root;
        this.inner = inner;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer layout, not the nested binding's root.
        return root;
    }

}

/*
 * Pairs a ConstraintLayout root with one MaterialButton from the same layout, so callers reach the
 * button through a field instead of an id lookup.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton button;

    public ConstraintButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton button
    ) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root, not the button, is what must be placed in the view hierarchy.
        return root;
    }

}

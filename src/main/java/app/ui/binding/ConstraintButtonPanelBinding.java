/*
 * Bundles a ConstraintLayout root with a single MaterialButton so a screen can wire the button and
 * return the root as its content view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton button;

    public ConstraintButtonPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton button
    ) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Callers attach this ConstraintLayout; the button field gives direct access to the
        // control.
        return root;
    }

}

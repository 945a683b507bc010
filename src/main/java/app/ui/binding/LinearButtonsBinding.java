/*
 * Binds an inflated LinearLayout holding a positive and a negative MaterialButton, found by id in
 * that order; a missing one raises a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

public final class LinearButtonsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton negativeButton;

    public LinearButtonsBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton positiveButton,
            @NonNull MaterialButton negativeButton
    ) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LinearButtonsBinding bind(@NonNull View view) {
        // id tracks the view currently sought, so if positive_button exists but negative_button
        // does not, the message is built from R.id.negative_button.
        int id = R.id.positive_button;
        MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (positiveButton != null) {
            id = R.id.negative_button;
            MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (negativeButton != null) {
                // Casting view to LinearLayout needs the layout root to be one; otherwise
                // ClassCastException is thrown after both lookups passed.
                return new LinearButtonsBinding((LinearLayout) view, positiveButton, negativeButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}

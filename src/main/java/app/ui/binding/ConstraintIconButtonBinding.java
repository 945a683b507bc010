/*
 * Holds a ConstraintLayout root, an AppCompatImageButton and a MaterialButton, letting a screen
 * set listeners on both buttons without searching the layout by id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintIconButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton iconButton;
    @NonNull
    public final MaterialButton button;

    /**
     * Stores the views exactly as passed; nothing is looked up, so a wrong view reaches the fields
     * unchecked.
     */
    public ConstraintIconButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton iconButton,
            @NonNull MaterialButton button
    ) {
        this.root = root;
        this.iconButton = iconButton;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer ConstraintLayout.
        return root;
    }

}

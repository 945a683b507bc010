/*
 * Holds a FrameLayout root with an ImageButton and a MaterialButton, so a screen can attach
 * listeners to both without searching the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FrameIconButtonBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final MaterialButton button;

    /**
     * Views are kept exactly as passed; nothing here verifies that they belong to root.
     */
    public FrameIconButtonBinding(
            @NonNull FrameLayout root,
            @NonNull ImageButton imageButton,
            @NonNull MaterialButton button
    ) {
        this.root = root;
        this.imageButton = imageButton;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the FrameLayout root.
        return root;
    }

}

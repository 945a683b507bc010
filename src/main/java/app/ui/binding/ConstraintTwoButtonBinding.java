/*
 * Holds a ConstraintLayout root and two MaterialButtons, button and button2, so a screen can wire
 * both actions from one object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTwoButtonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialButton button2;


    /**
     * The two buttons are stored in argument order, so the first button passed becomes button and
     * the second becomes button2.
     */
    public ConstraintTwoButtonBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton button,
            @NonNull MaterialButton button2
    ) {
        this.root = root;
        this.button = button;
        this.button2 = button2;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root layout.
        return root;
    }

}

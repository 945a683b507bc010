/*
 * Holds a LinearLayout root with a MaterialButton and an EditText, so a screen can read the input
 * and react to the button from one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LinearButtonEditBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final EditText input;

    /**
     * Stored exactly as passed; no lookup ties these views to root.
     */
    public LinearButtonEditBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton button,
            @NonNull EditText input
    ) {
        this.root = root;
        this.button = button;
        this.input = input;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root.
        return root;
    }

}

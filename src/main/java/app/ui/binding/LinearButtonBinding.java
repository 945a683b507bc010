/*
 * Pairs a LinearLayout root with one MaterialButton so callers reach the button as a field and
 * attach the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LinearButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton button;

    public LinearButtonBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton button
    ) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout, not the button.
        return root;
    }

}

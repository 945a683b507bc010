/*
 * Holds a layout whose LinearLayout root contains one MaterialButton. The constructor sets both
 * public final fields once, and getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LinearButtonAltBinding implements ViewBinding {
    public final MaterialButton button;
    public final LinearLayout container;

    @Override
    public View getRoot() {
        return this.container;
    }

    public LinearButtonAltBinding(LinearLayout linearLayout, MaterialButton materialButton) {
        this.container = linearLayout;
        this.button = materialButton;
    }
}

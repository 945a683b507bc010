/*
 * Pairs a LinearLayout root with the MaterialButton inside it. getRoot returns the LinearLayout
 * given as the constructor's first argument, never the button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LinearButtonBinding2 implements ViewBinding {
    public final MaterialButton button;
    public final LinearLayout container;

    @Override
    public View getRoot() {
        return this.container;
    }

    public LinearButtonBinding2(LinearLayout linearLayout, MaterialButton materialButton) {
        this.container = linearLayout;
        this.button = materialButton;
    }
}

/*
 * Pairs a ConstraintLayout root with one MaterialButton; the constructor only stores the two
 * references, and getRoot returns the layout for the caller to attach or set as content.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintButtonBinding2 implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout constraintLayout;

    // variant is accepted but not stored
    public ConstraintButtonBinding2(ConstraintLayout constraintLayout, MaterialButton button, int variant) {
        this.constraintLayout = constraintLayout;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.constraintLayout;
    }
}

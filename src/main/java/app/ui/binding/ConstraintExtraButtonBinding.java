/*
 * Groups a ConstraintLayout root, a MaterialButton and a nested LinearPairBinding, so callers
 * reach that binding's views through extra. getRoot returns only the outer layout, not the nested
 * binding's root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ConstraintExtraButtonBinding implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintLayout constraintLayout;
    public final LinearPairBinding extra;

    public ConstraintExtraButtonBinding(ConstraintLayout constraintLayout, LinearPairBinding extra, MaterialButton button) {
        this.constraintLayout = constraintLayout;
        this.extra = extra;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.constraintLayout;
    }
}

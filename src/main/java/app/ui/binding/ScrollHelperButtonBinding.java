/*
 * Holds a ScrollView root, a MaterialButton and a nested ConstraintBackButtonBinding reached
 * through helper. getRoot returns only the ScrollView, so the nested binding's views are reached
 * through its own fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ScrollHelperButtonBinding implements ViewBinding {
    public final MaterialButton button;
    public final ConstraintBackButtonBinding helper;
    public final ScrollView scrollView;

    public ScrollHelperButtonBinding(ScrollView rootView, MaterialButton button, ConstraintBackButtonBinding helper) {
        this.scrollView = rootView;
        this.button = button;
        this.helper = helper;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.scrollView;
    }
}

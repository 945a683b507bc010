/*
 * Holds a ScrollView root with retry and refresh buttons and a nested binding for an included
 * back-icon layout.
 */
package app.ui.binding;

import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout constraint_back_icon: a ScrollView root and the views the screen keeps.
 */
public final class ClusterListBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton retryButton;

    public final MaterialButton refreshButton;

    /**
     * Views inside the included layout are reached through this nested binding.
     */
    public final ConstraintBackIconBinding iconBinding;

    public ClusterListBinding(ScrollView rootView, MaterialButton retryButton, MaterialButton refreshButton, ConstraintBackIconBinding iconBinding) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.refreshButton = refreshButton;
        this.iconBinding = iconBinding;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}

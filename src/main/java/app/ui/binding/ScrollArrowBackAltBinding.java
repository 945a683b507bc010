/*
 * Binds a ScrollView root to a back-arrow button and a MaterialButton. bind looks both children up
 * by resource ID in order and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first ID that was not found. getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ScrollArrowBackAltBinding implements ViewBinding {
    public final PsArrowBackButtonView arrowBackButton;
    public final MaterialButton button;
    public final ScrollView scrollView;

    public ScrollArrowBackAltBinding(ScrollView rootView, PsArrowBackButtonView arrowBackButton, MaterialButton button) {
        this.scrollView = rootView;
        this.arrowBackButton = arrowBackButton;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.scrollView;
    }

    /** Finds the back button and the button in the ScrollView root, as ViewBindingFactory case 18 does. */
    public static ScrollArrowBackAltBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception message reports the lookup that
        // failed.
        int id = R.id.backButton;
        PsArrowBackButtonView arrowBackButton = rootView.findViewById(id);
        if (arrowBackButton != null) {
            id = R.id.materialButton_00b1;
            MaterialButton button = rootView.findViewById(id);
            if (button != null) {
                // The root is cast to ScrollView only after both children are found; any other
                // root type throws ClassCastException here.
                return new ScrollArrowBackAltBinding((ScrollView) rootView, arrowBackButton, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Holds a ScrollView root with a back-arrow button and a MaterialButton. There is no factory
 * method, so the caller finds the views and passes them in, and getRoot returns the ScrollView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ScrollArrowBackBinding implements ViewBinding {
    public final PsArrowBackButtonView arrowBackButton;
    public final MaterialButton button;
    public final ScrollView scrollView;

    public ScrollArrowBackBinding(ScrollView rootView, PsArrowBackButtonView arrowBackButton, MaterialButton button) {
        this.scrollView = rootView;
        this.arrowBackButton = arrowBackButton;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.scrollView;
    }
}

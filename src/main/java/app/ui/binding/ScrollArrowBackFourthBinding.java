/*
 * Has the same shape as the other scroll bindings with a back arrow. The constructor stores a
 * ScrollView root, a back-arrow button and a MaterialButton without checking them, and getRoot
 * returns the ScrollView for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ScrollArrowBackFourthBinding implements ViewBinding {
    public final PsArrowBackButtonView arrowBackButton;
    public final MaterialButton button;
    public final ScrollView scrollView;

    public ScrollArrowBackFourthBinding(ScrollView rootView, PsArrowBackButtonView arrowBackButton, MaterialButton button) {
        this.scrollView = rootView;
        this.arrowBackButton = arrowBackButton;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.scrollView;
    }
}

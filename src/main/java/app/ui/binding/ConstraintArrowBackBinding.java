/*
 * Holds a ConstraintLayout root together with its back-arrow button and a MaterialButton. There is
 * no inflate or bind method, so a caller must find the views and pass them to the constructor;
 * getRoot simply returns the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ConstraintArrowBackBinding implements ViewBinding {
    public final PsArrowBackButtonView arrowBackButton;
    public final MaterialButton button;
    public final ConstraintLayout constraintLayout;

    public ConstraintArrowBackBinding(ConstraintLayout constraintLayout, PsArrowBackButtonView arrowBackButton, MaterialButton button) {
        this.constraintLayout = constraintLayout;
        this.arrowBackButton = arrowBackButton;
        this.button = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.constraintLayout;
    }
}

/*
 * Holds a ConstraintLayout root, pair and register Material buttons, and two texts. The
 * constructor stores each one and it never changes; getRoot returns the root with its narrowed
 * type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout pin_setup (built by app.sdt.onboarding.FragmentBindingFactory kind 5).
 */
public final class PinSetupBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton pairButton;
    public final MaterialButton registerButton;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * The two buttons share a type, as do the two texts, so swapped arguments still compile; keep
     * the declared order.
     */
    public PinSetupBinding(ConstraintLayout rootView, MaterialButton pairButton, MaterialButton registerButton, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.pairButton = pairButton;
        this.registerButton = registerButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

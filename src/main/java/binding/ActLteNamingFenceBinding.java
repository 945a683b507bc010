/*
 * Holds the views of the fence naming screen's layout under a ConstraintLayout root: a back
 * button, the name field with its input layout, and a continue button. Both inflate overloads lead
 * to bind, the only place the views are looked up. A screen that already has the inflated view can
 * call bind directly. Each field is final and set once in the constructor, so a binding stays tied
 * to the one view tree it was built from.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout act_lte_naming_fence: a ConstraintLayout root and the views the screen uses.
 */
public final class ActLteNamingFenceBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PsArrowBackButtonView btnBack;

    public final TextInputLayout tilName;

    public final TextInputEditText etName;

    public final MaterialButton btnContinue;

    public ActLteNamingFenceBinding(ConstraintLayout rootView, PsArrowBackButtonView btnBack, TextInputLayout tilName, TextInputEditText etName, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tilName = tilName;
        this.etName = etName;
        this.btnContinue = btnContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActLteNamingFenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActLteNamingFenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take the parent's layout params without
        // attaching; the addView below attaches only on request, and parent must then be non-null.
        View view = inflater.inflate(R.layout.act_lte_naming_fence, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static ActLteNamingFenceBinding bind(View view) {
        // The lookups run in this order and stop at the first missing view, so the exception names
        // only that id even if several views are absent.
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        TextInputLayout tilName = ViewBindings.findChildViewById(view, R.id.tilName);
        if (tilName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tilName)));
        }
        TextInputEditText etName = ViewBindings.findChildViewById(view, R.id.etName);
        if (etName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.etName)));
        }
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnContinue)));
        }
        // The root itself is cast to ConstraintLayout; a root of another type throws
        // ClassCastException here.
        return new ActLteNamingFenceBinding((ConstraintLayout) view, btnBack, tilName, etName, btnContinue);
    }
}

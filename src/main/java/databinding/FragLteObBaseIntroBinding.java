/*
 * Binds the frag_lte_ob_base_intro layout: inflate inflates it and calls bind, which finds a touch
 * area, a back button and a skip button before building the binding. The views are searched with
 * ViewBindings.findChildViewById, which looks only among the root's children and their
 * descendants, never at the root itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_lte_ob_base_intro: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteObBaseIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so a view of any type carrying the touchArea id is accepted.
     */
    public final View touchArea;

    public final PsArrowBackButtonView btnBack;

    public final MaterialButton btnSkip;

    public FragLteObBaseIntroBinding(ConstraintLayout rootView, View touchArea, PsArrowBackButtonView btnBack, MaterialButton btnSkip) {
        this.rootView = rootView;
        this.touchArea = touchArea;
        this.btnBack = btnBack;
        this.btnSkip = btnSkip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteObBaseIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent; the view is added before bind checks it.
     */
    public static FragLteObBaseIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_base_intro, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObBaseIntroBinding bind(View view) {
        // A root that is not a ViewGroup yields null here, so the check below then reports
        // touchArea as missing.
        View touchArea = ViewBindings.findChildViewById(view, R.id.touchArea);
        if (touchArea == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.touchArea)));
        }
        // The cast to PsArrowBackButtonView is inferred from the assignment, so a view with this
        // id of another type fails with a ClassCastException rather than the missing-view message.
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        MaterialButton btnSkip = ViewBindings.findChildViewById(view, R.id.btnSkip);
        if (btnSkip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnSkip)));
        }
        // The root cast runs only after all three lookups succeed.
        return new FragLteObBaseIntroBinding((ConstraintLayout) view, touchArea, btnBack, btnSkip);
    }
}

/*
 * Wraps the collar intro layout in a holder of typed views: a ConstraintLayout root containing a
 * ScrollView, a back-arrow widget and a skip button. inflate creates the tree, then bind resolves
 * the three children and fails at the first absent id. Only after that does the constructor store
 * them. getRoot returns the ConstraintLayout, which is the view a host adds to its hierarchy.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_lte_ob_collar_intro: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteObCollarIntroBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ScrollView scrollView;

    /**
     * A custom widget from this app's views package; bind only requires that the view with id
     * btnBack can be assigned to this type.
     */
    public final PsArrowBackButtonView btnBack;

    public final MaterialButton btnSkip;

    public FragLteObCollarIntroBinding(ConstraintLayout rootView, ScrollView scrollView, PsArrowBackButtonView btnBack, MaterialButton btnSkip) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.btnBack = btnBack;
        this.btnSkip = btnSkip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The result is unattached, so the caller must add getRoot() to a container itself.
     */
    public static FragLteObCollarIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteObCollarIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_collar_intro, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObCollarIntroBinding bind(View view) {
        // Lookups run in field order, so when several ids are absent, only the first one in this
        // order is reported.
        ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.scrollView)));
        }
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        MaterialButton btnSkip = ViewBindings.findChildViewById(view, R.id.btnSkip);
        if (btnSkip == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnSkip)));
        }
        // Casting the root to ConstraintLayout means bind must be given the layout's top view, not
        // a view inside it.
        return new FragLteObCollarIntroBinding((ConstraintLayout) view, scrollView, btnBack, btnSkip);
    }
}

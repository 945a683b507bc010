/*
 * Keeps the views of layout frag_lte_create_or_edit_fence so screen code can reach them without
 * repeated lookups. inflate builds the view tree and always passes its root to bind. bind finds
 * the five child views by id, throws a NullPointerException at the first absent one, and wraps the
 * root, cast to CoordinatorLayout, and the children in a new instance.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_create_or_edit_fence: a CoordinatorLayout root and the views the screen uses.
 */
public final class FragLteCreateOrEditFenceBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final TextView titleText;

    public final TextView introText;

    public final TextView instructionsText;

    public final RecyclerView errorMessagesList;

    public final View animatedView;

    public FragLteCreateOrEditFenceBinding(CoordinatorLayout rootView, TextView titleText, TextView introText, TextView instructionsText, RecyclerView errorMessagesList, View animatedView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.introText = introText;
        this.instructionsText = instructionsText;
        this.errorMessagesList = errorMessagesList;
        this.animatedView = animatedView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static FragLteCreateOrEditFenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteCreateOrEditFenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than
        // parent, while parent still supplies the root's layout params.
        View view = inflater.inflate(R.layout.frag_lte_create_or_edit_fence, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null this call throws a NullPointerException.
            parent.addView(view);
        }
        // bind runs after attaching, so if a child is missing the exception leaves the root
        // already inside parent.
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCreateOrEditFenceBinding bind(View view) {
        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
        if (titleText == null) {
            // Lookups run in this order and stop at the first absent id, so with introText and
            // animatedView both absent only introText is named.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.titleText)));
        }
        TextView introText = ViewBindings.findChildViewById(view, R.id.introText);
        if (introText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.introText)));
        }
        TextView instructionsText = ViewBindings.findChildViewById(view, R.id.instructionsText);
        if (instructionsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.instructionsText)));
        }
        RecyclerView errorMessagesList = ViewBindings.findChildViewById(view, R.id.errorMessagesList);
        if (errorMessagesList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.errorMessagesList)));
        }
        View animatedView = ViewBindings.findChildViewById(view, R.id.animatedView);
        if (animatedView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.animatedView)));
        }
        // A root of another class makes this cast throw a ClassCastException, even after all five
        // children were found.
        return new FragLteCreateOrEditFenceBinding((CoordinatorLayout) view, titleText, introText, instructionsText, errorMessagesList, animatedView);
    }
}

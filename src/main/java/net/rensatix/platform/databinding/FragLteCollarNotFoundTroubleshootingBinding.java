/*
 * Gives typed access to the root, a close image and a text view of layout
 * frag_lte_collar_not_found_troubleshooting. The one-argument inflate delegates to the
 * three-argument one, which inflates and then hands the root to bind. bind looks up both children
 * and builds the instance, so callers can also bind a tree they inflated themselves.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_collar_not_found_troubleshooting: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteCollarNotFoundTroubleshootingBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned unchanged by getRoot.
     */
    public final ConstraintLayout rootView;

    public final ImageView ivCloseButton;

    public final TextView text;

    public FragLteCollarNotFoundTroubleshootingBinding(ConstraintLayout rootView, ImageView ivCloseButton, TextView text) {
        this.rootView = rootView;
        this.ivCloseButton = ivCloseButton;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteCollarNotFoundTroubleshootingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteCollarNotFoundTroubleshootingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root; attaching is left to
        // addView below.
        View view = inflater.inflate(R.layout.frag_lte_collar_not_found_troubleshooting, parent, false);
        // When true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCollarNotFoundTroubleshootingBinding bind(View view) {
        // findChildViewById searches below the given root, so the root's own id is never matched
        // here.
        ImageView ivCloseButton = ViewBindings.findChildViewById(view, R.id.ivCloseButton);
        if (ivCloseButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivCloseButton)));
        }
        TextView text = ViewBindings.findChildViewById(view, R.id.text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
        }
        // Succeeds only when the root really is a ConstraintLayout; otherwise the cast throws
        // ClassCastException.
        return new FragLteCollarNotFoundTroubleshootingBinding((ConstraintLayout) view, ivCloseButton, text);
    }
}

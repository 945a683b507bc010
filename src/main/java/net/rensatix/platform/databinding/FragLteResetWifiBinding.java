/*
 * Inflates or wraps the frag_lte_reset_wifi layout and keeps direct references to its image, its
 * two instruction texts and its continue and cancel buttons. Both inflate overloads end in bind,
 * which looks each child up once and passes it to the constructor. Callers can then read the
 * public fields instead of searching the view tree again. The binding holds no other state, and
 * its fields are fixed at construction.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_reset_wifi: a ScrollView root and the views the screen uses.
 */
public final class FragLteResetWifiBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImageView image;

    public final TextView lte1Instructions;

    public final TextView lte2Instructions;

    public final MaterialButton btnContinue;

    public final MaterialButton btnCancel;

    /**
     * Stores the views as given, with no checks. Only bind verifies that each view exists, so a
     * direct call with nulls gives a binding whose fields are null.
     */
    public FragLteResetWifiBinding(ScrollView rootView, ImageView image, TextView lte1Instructions, TextView lte2Instructions, MaterialButton btnContinue, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.image = image;
        this.lte1Instructions = lte1Instructions;
        this.lte2Instructions = lte2Instructions;
        this.btnContinue = btnContinue;
        this.btnCancel = btnCancel;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and the caller must add it somewhere itself.
     */
    public static FragLteResetWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteResetWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so inflate returns the layout's own
        // root rather than the parent, and bind needs that root. A given parent only supplies
        // layout params here; attaching is done below.
        View view = inflater.inflate(R.layout.frag_lte_reset_wifi, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteResetWifiBinding bind(View view) {
        // findChildViewById searches the views under the root. The checks run in this order, so
        // the first missing id is the only one reported.
        ImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
        }
        TextView lte1Instructions = ViewBindings.findChildViewById(view, R.id.lte1Instructions);
        if (lte1Instructions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lte1Instructions)));
        }
        TextView lte2Instructions = ViewBindings.findChildViewById(view, R.id.lte2Instructions);
        if (lte2Instructions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.lte2Instructions)));
        }
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnContinue)));
        }
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCancel)));
        }
        // The cast needs the layout's root to be a ScrollView; any other root type fails here with
        // ClassCastException.
        return new FragLteResetWifiBinding((ScrollView) view, image, lte1Instructions, lte2Instructions, btnContinue, btnCancel);
    }
}

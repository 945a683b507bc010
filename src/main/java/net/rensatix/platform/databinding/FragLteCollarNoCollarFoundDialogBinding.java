/*
 * Gives typed access to the root and the four child views of layout
 * frag_lte_collar_no_collar_found_dialog. Both inflate overloads build the view tree and then call
 * bind, and bind can also be used alone on a tree inflated elsewhere. bind resolves each child by
 * id and passes the results to the constructor. The final fields keep the views found at bind
 * time.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_collar_no_collar_found_dialog: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteCollarNoCollarFoundDialogBinding implements ViewBinding {
    /**
     * The top view of the layout and the value getRoot returns; every other field is a view found
     * beneath it.
     */
    public final ConstraintLayout rootView;

    public final TextView tvMessage;

    public final TextView tvHelp;

    public final MaterialButton btnTryAgain;

    public final MaterialButton btnCancel;

    /**
     * Assigns the arguments without checking them, so only instances built by bind are known to
     * hold non-null views.
     */
    public FragLteCollarNoCollarFoundDialogBinding(ConstraintLayout rootView, TextView tvMessage, TextView tvHelp, MaterialButton btnTryAgain, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvHelp = tvHelp;
        this.btnTryAgain = btnTryAgain;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteCollarNoCollarFoundDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteCollarNoCollarFoundDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets parent supply layout params for the root without attaching
        // it, so the call returns the inflated root rather than parent, which is what bind
        // expects.
        View view = inflater.inflate(R.layout.frag_lte_collar_no_collar_found_dialog, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCollarNoCollarFoundDialogBinding bind(View view) {
        // Lookups go in field order and stop at the first missing id, so only that one is named
        // even when several are absent.
        TextView tvMessage = ViewBindings.findChildViewById(view, R.id.tvMessage);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvMessage)));
        }
        TextView tvHelp = ViewBindings.findChildViewById(view, R.id.tvHelp);
        if (tvHelp == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvHelp)));
        }
        MaterialButton btnTryAgain = ViewBindings.findChildViewById(view, R.id.btnTryAgain);
        if (btnTryAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnTryAgain)));
        }
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCancel)));
        }
        // The cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException,
        // and only after every child lookup has passed.
        return new FragLteCollarNoCollarFoundDialogBinding((ConstraintLayout) view, tvMessage, tvHelp, btnTryAgain, btnCancel);
    }
}

/*
 * Gives typed access to the root, a message text and two buttons of layout
 * frag_lte_collar_update_settings_failed_dialog. Both inflate overloads create the tree and finish
 * in bind, which resolves the three children in order and passes them to the constructor. bind can
 * also wrap a tree inflated by other code. The fields are final and fixed at construction.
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
 * Binding for layout frag_lte_collar_update_settings_failed_dialog: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteCollarUpdateSettingsFailedDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * A plain TextView; the binding only holds it and sets no text.
     */
    public final TextView message;

    public final MaterialButton btnTryAgain;

    public final MaterialButton btnCancel;

    public FragLteCollarUpdateSettingsFailedDialogBinding(ConstraintLayout rootView, TextView message, MaterialButton btnTryAgain, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.message = message;
        this.btnTryAgain = btnTryAgain;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteCollarUpdateSettingsFailedDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteCollarUpdateSettingsFailedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root parent-based layout params while still
        // returning the root itself, which bind requires.
        View view = inflater.inflate(R.layout.frag_lte_collar_update_settings_failed_dialog, parent, false);
        // Attaching after inflation means a null parent with true fails at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCollarUpdateSettingsFailedDialogBinding bind(View view) {
        // Lookups stop at the first missing id, so when message is absent the buttons are not
        // checked.
        TextView message = ViewBindings.findChildViewById(view, R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.message)));
        }
        MaterialButton btnTryAgain = ViewBindings.findChildViewById(view, R.id.btnTryAgain);
        if (btnTryAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnTryAgain)));
        }
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCancel)));
        }
        // The cast is unchecked; a root that is not a ConstraintLayout throws ClassCastException
        // here.
        return new FragLteCollarUpdateSettingsFailedDialogBinding((ConstraintLayout) view, message, btnTryAgain, btnCancel);
    }
}

/*
 * Gives typed access to layout frag_lte_collar_searching_dialog, which exposes only its root and
 * one cancel button. inflate builds the tree without letting the inflater attach it and then calls
 * bind, which finds the button and pairs it with the root.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_collar_searching_dialog: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteCollarSearchingDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton btnCancel;

    public FragLteCollarSearchingDialogBinding(ConstraintLayout rootView, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteCollarSearchingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteCollarSearchingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root; attachment, if
        // requested, happens in the next step.
        View view = inflater.inflate(R.layout.frag_lte_collar_searching_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCollarSearchingDialogBinding bind(View view) {
        // Only the root's descendants are searched, so the id cannot match the root itself.
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCancel)));
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new FragLteCollarSearchingDialogBinding((ConstraintLayout) view, btnCancel);
    }
}

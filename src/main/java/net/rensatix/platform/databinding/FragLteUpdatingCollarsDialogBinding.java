/*
 * Binds the frag_lte_updating_collars_dialog layout: a close icon, a title, a description, a list
 * and a button. Both inflate overloads end in bind. bind looks up the five children below the root
 * in order and builds the binding from them and the root. The binding holds no state beyond these
 * references.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_lte_updating_collars_dialog: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteUpdatingCollarsDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ivClose;

    public final TextView title;

    public final TextView tvDescription;

    public final RecyclerView list;

    public final MaterialButton button;

    /**
     * Stores the views as given; non-null fields are guaranteed only when the binding comes from
     * bind.
     */
    public FragLteUpdatingCollarsDialogBinding(ConstraintLayout rootView, ImageView ivClose, TextView title, TextView tvDescription, RecyclerView list, MaterialButton button) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.title = title;
        this.tvDescription = tvDescription;
        this.list = list;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is not attached and gets no layout params from a container.
     */
    public static FragLteUpdatingCollarsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteUpdatingCollarsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, not the parent; attaching is
        // handled just below.
        View view = inflater.inflate(R.layout.frag_lte_updating_collars_dialog, parent, false);
        // A true attachToParent with a null parent fails at addView, so a parent must be given in
        // that case.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteUpdatingCollarsDialogBinding bind(View view) {
        // The order of these checks decides the message: the first missing id in the order
        // ivClose, title, tvDescription, list, button is the one named.
        ImageView ivClose = ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivClose)));
        }
        TextView title = ViewBindings.findChildViewById(view, R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
        }
        TextView tvDescription = ViewBindings.findChildViewById(view, R.id.tvDescription);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvDescription)));
        }
        RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.list)));
        }
        MaterialButton button = ViewBindings.findChildViewById(view, R.id.button);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.button)));
        }
        // The cast requires a ConstraintLayout root and fails with ClassCastException otherwise.
        return new FragLteUpdatingCollarsDialogBinding((ConstraintLayout) view, ivClose, title, tvDescription, list, button);
    }
}

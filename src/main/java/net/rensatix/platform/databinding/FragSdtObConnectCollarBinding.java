/*
 * Binds frag_sdt_ob_connect_collar. It pairs a connecting ConstraintLayout and a cancel button
 * with two nested bindings, for the not-collar-found and no-results sections. bind finds each
 * child below the root and throws on the first absent id. Each nested section is found as a plain
 * View and then handed to its own binding's bind. The root, the direct views and the nested
 * binding objects end up together in one immutable holder.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * Binding of layout frag_sdt_ob_connect_collar.
 */
public final class FragSdtObConnectCollarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout clytConnecting;
    public final MaterialButton btnCancel;
    /**
     * Nested binding for the view with id notCollarFound; its own fields come from
     * LayoutSdtNotCollarFoundBinding.bind.
     */
    public final LayoutSdtNotCollarFoundBinding notCollarFound;
    public final LayoutSdtNotResultsBinding notResults;

    public FragSdtObConnectCollarBinding(LinearLayout rootView, ConstraintLayout clytConnecting, MaterialButton btnCancel, LayoutSdtNotCollarFoundBinding notCollarFound, LayoutSdtNotResultsBinding notResults) {
        this.rootView = rootView;
        this.clytConnecting = clytConnecting;
        this.btnCancel = btnCancel;
        this.notCollarFound = notCollarFound;
        this.notResults = notResults;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSdtObConnectCollarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSdtObConnectCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is the separate addView step, which
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.frag_sdt_ob_connect_collar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragSdtObConnectCollarBinding bind(View view) {
        int id;
        id = R.id.clytConnecting;
        ConstraintLayout clytConnecting = ViewBindings.findChildViewById(view, id);
        if (clytConnecting == null) {
            throw missing(view, id);
        }
        id = R.id.btnCancel;
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel == null) {
            throw missing(view, id);
        }
        id = R.id.notCollarFound;
        // Looked up as a plain View because the nested binding checks its own children and types.
        View notCollarFoundView = ViewBindings.findChildViewById(view, id);
        if (notCollarFoundView == null) {
            throw missing(view, id);
        }
        // Runs only after the null check, so LayoutSdtNotCollarFoundBinding.bind always receives a
        // non-null view.
        LayoutSdtNotCollarFoundBinding notCollarFound = LayoutSdtNotCollarFoundBinding.bind(notCollarFoundView);
        id = R.id.notResults;
        View notResultsView = ViewBindings.findChildViewById(view, id);
        if (notResultsView == null) {
            throw missing(view, id);
        }
        // Same pattern as notCollarFound: the nested bind runs only once notResults is known to
        // exist.
        LayoutSdtNotResultsBinding notResults = LayoutSdtNotResultsBinding.bind(notResultsView);
        // A root that is not a LinearLayout throws a ClassCastException here.
        return new FragSdtObConnectCollarBinding((LinearLayout) view, clytConnecting, btnCancel, notCollarFound, notResults);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

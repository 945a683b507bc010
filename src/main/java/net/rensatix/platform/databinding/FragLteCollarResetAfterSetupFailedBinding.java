/*
 * Gives typed access to layout frag_lte_collar_reset_after_setup_failed, whose root is a
 * ScrollView. The view types differ from the sibling bindings, but the flow is the same: inflate
 * builds the tree and calls bind, bind finds five children by id and passes them to the
 * constructor. Callers that inflate the layout themselves can call bind directly. Every field is
 * final and set once.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_lte_collar_reset_after_setup_failed: a ScrollView root and the views the screen uses.
 */
public final class FragLteCollarResetAfterSetupFailedBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so getRoot returns that type and callers need no cast; bind must
     * therefore receive a ScrollView root.
     */
    public final ScrollView rootView;

    /**
     * Looked up with the app's own view class, so the element with this id must be of that class
     * or a subclass.
     */
    public final PsArrowBackButtonView btnBack;

    public final TextView tvLte1Description;

    public final TextView tvLte2Description;

    public final MaterialButton btnTryAgain;

    public final MaterialButton btnCancel;

    /**
     * Public and unchecked; arguments are stored exactly as passed, so nulls given here stay null.
     */
    public FragLteCollarResetAfterSetupFailedBinding(ScrollView rootView, PsArrowBackButtonView btnBack, TextView tvLte1Description, TextView tvLte2Description, MaterialButton btnTryAgain, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvLte1Description = tvLte1Description;
        this.tvLte2Description = tvLte2Description;
        this.btnTryAgain = btnTryAgain;
        this.btnCancel = btnCancel;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragLteCollarResetAfterSetupFailedBinding inflate(LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied by the inflater, and
        // the root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static FragLteCollarResetAfterSetupFailedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose: with true the inflater would return parent, and bind would
        // then look for children under the wrong view.
        View view = inflater.inflate(R.layout.frag_lte_collar_reset_after_setup_failed, parent, false);
        // Adding after inflation keeps the returned view the layout root whether or not it is
        // attached.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCollarResetAfterSetupFailedBinding bind(View view) {
        // Lookups run in declaration order; a missing btnBack is reported even if later ids are
        // also missing.
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        TextView tvLte1Description = ViewBindings.findChildViewById(view, R.id.tvLte1Description);
        if (tvLte1Description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLte1Description)));
        }
        TextView tvLte2Description = ViewBindings.findChildViewById(view, R.id.tvLte2Description);
        if (tvLte2Description == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLte2Description)));
        }
        MaterialButton btnTryAgain = ViewBindings.findChildViewById(view, R.id.btnTryAgain);
        if (btnTryAgain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnTryAgain)));
        }
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCancel)));
        }
        // The cast to ScrollView comes after all lookups, so a wrong root type shows up as
        // ClassCastException, not as a missing-view error.
        return new FragLteCollarResetAfterSetupFailedBinding((ScrollView) view, btnBack, tvLte1Description, tvLte2Description, btnTryAgain, btnCancel);
    }
}

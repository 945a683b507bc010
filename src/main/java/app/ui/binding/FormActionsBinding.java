/*
 * Finds five views under a LinearLayout root (two MaterialButtons, an ImageView and two TextViews)
 * and keeps them in final fields. bind builds it from a view tree: it looks each view up by a
 * platform resource id, stops at the first one missing, and casts the root to LinearLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout form_actions: a LinearLayout root and the views the screen keeps.
 */
public final class FormActionsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton btnContinue;

    public final MaterialButton btnSkipForNow;

    public final ImageView ivStatus;

    public final TextView tvDescription;

    public final TextView tvTitle;

    public FormActionsBinding(LinearLayout rootView, MaterialButton btnContinue, MaterialButton btnSkipForNow, ImageView ivStatus, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnSkipForNow = btnSkipForNow;
        this.ivStatus = ivStatus;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, and id is reassigned before each one so the exception names the
     * resource that failed; a missing first view is reported even if later ones are absent too.
     */
    public static FormActionsBinding bind(android.view.View rootView) {
        int id;
        id = net.rensatix.platform.R.id.circleImageView;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            // getResourceName resolves the int id to its package:type/entry name for the message;
            // an id unknown to the resources would make that call throw
            // Resources.NotFoundException instead.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.secondaryButton;
        MaterialButton btnSkipForNow = rootView.findViewById(id);
        if (btnSkipForNow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.errorIcon;
        ImageView ivStatus = rootView.findViewById(id);
        if (ivStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.secondaryText_2;
        TextView tvDescription = rootView.findViewById(id);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.statusText_2;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException when rootView is not a LinearLayout, and only after
        // all five lookups succeeded.
        return new FormActionsBinding((LinearLayout) rootView, btnContinue, btnSkipForNow, ivStatus, tvDescription, tvTitle);
    }
}

/*
 * Inflates or wraps the csd_door_status_card layout beside its ConstraintLayout root. It exposes a
 * status image, a RelativeLayout container, a title and a description. inflate passes the new tree
 * to bind, which checks the four ids in that order, throws on the first absent one and only then
 * builds the binding. The fields are final, so a binding stays tied to the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout csd_door_status_card (the current-mode card with the paired pets' avatars), written in the shape of the generated ones.
 */
public final class CsdDoorStatusCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivDoorStatus;
    /**
     * This binding keeps only the container, not its children, so any views inside it must be
     * found or added by the caller.
     */
    public final RelativeLayout pairedPetsAvatarsContainer;
    public final TextView tvStatusTitle;
    public final TextView tvStatusDescription;

    public CsdDoorStatusCardBinding(ConstraintLayout rootView, ImageView ivDoorStatus, RelativeLayout pairedPetsAvatarsContainer, TextView tvStatusTitle, TextView tvStatusDescription) {
        this.rootView = rootView;
        this.ivDoorStatus = ivDoorStatus;
        this.pairedPetsAvatarsContainer = pairedPetsAvatarsContainer;
        this.tvStatusTitle = tvStatusTitle;
        this.tvStatusDescription = tvStatusDescription;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CsdDoorStatusCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CsdDoorStatusCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the call returns the new root; adding it to parent happens by
        // hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.csd_door_status_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CsdDoorStatusCardBinding bind(View rootView) {
        int id;
        // id is set before each lookup so missingView names the failed view; for example, a layout
        // without tv_status_title fails after two lookups succeed, and the message names that id.
        id = R.id.iv_door_status;
        ImageView ivDoorStatus = rootView.findViewById(id);
        if (ivDoorStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.paired_pets_avatars_container;
        RelativeLayout pairedPetsAvatarsContainer = rootView.findViewById(id);
        if (pairedPetsAvatarsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_status_title;
        TextView tvStatusTitle = rootView.findViewById(id);
        if (tvStatusTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_status_description;
        TextView tvStatusDescription = rootView.findViewById(id);
        if (tvStatusDescription == null) {
            throw missingView(rootView, id);
        }
        // A root that isn't a ConstraintLayout throws ClassCastException here, after all four
        // lookups have passed.
        return new CsdDoorStatusCardBinding((ConstraintLayout) rootView, ivDoorStatus, pairedPetsAvatarsContainer, tvStatusTitle, tvStatusDescription);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw and ends its
     * branch.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

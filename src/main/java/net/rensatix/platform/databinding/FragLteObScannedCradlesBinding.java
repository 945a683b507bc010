/*
 * Gives typed access to the scanned cradle layout: a ConstraintLayout root, a back widget, an
 * image, title and description texts, and a choose button. inflate builds the tree and passes it
 * to bind, which checks the five children in declaration order. bind throws NullPointerException
 * naming the first id it misses, and runs the constructor only when all are found. The returned
 * object keeps these references, and getRoot supplies the root to attach.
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
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_lte_ob_scanned_cradles: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteObScannedCradlesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PsArrowBackButtonView btnBack;

    /**
     * Typed as ImageView, so the assignment in bind accepts any subclass placed under id ivBase.
     */
    public final ImageView ivBase;

    public final TextView tvTitle;

    public final TextView tvDescription;

    public final MaterialButton btnChoose;

    /**
     * Public and unchecked: whatever views are passed in are stored as they are.
     */
    public FragLteObScannedCradlesBinding(ConstraintLayout rootView, PsArrowBackButtonView btnBack, ImageView ivBase, TextView tvTitle, TextView tvDescription, MaterialButton btnChoose) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivBase = ivBase;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnChoose = btnChoose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteObScannedCradlesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params even when the view is not attached, so the root's XML
     * layout_width and layout_height take effect.
     */
    public static FragLteObScannedCradlesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_scanned_cradles, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObScannedCradlesBinding bind(View view) {
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        ImageView ivBase = ViewBindings.findChildViewById(view, R.id.ivBase);
        if (ivBase == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivBase)));
        }
        // If this id is absent, getResourceName builds a message in the form package:id/tvTitle,
        // which names exactly the id missing from the XML.
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
        }
        TextView tvDescription = ViewBindings.findChildViewById(view, R.id.tvDescription);
        if (tvDescription == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvDescription)));
        }
        MaterialButton btnChoose = ViewBindings.findChildViewById(view, R.id.btnChoose);
        if (btnChoose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnChoose)));
        }
        // If the root is not a ConstraintLayout, this cast throws only after all five child
        // lookups have succeeded.
        return new FragLteObScannedCradlesBinding((ConstraintLayout) view, btnBack, ivBase, tvTitle, tvDescription, btnChoose);
    }
}

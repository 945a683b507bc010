/*
 * Holds the views of the cradle scan layout: a ConstraintLayout root, a back-arrow widget and a
 * cancel button. inflate builds the tree and calls bind. bind resolves the two children and throws
 * at the first absent one before anything is stored, and the resulting fields never change
 * afterwards.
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
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_lte_ob_scan_cradle: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteObScanCradleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Looked up by id llBtnBack, unlike the btnBack id that the other bindings here use for the
     * same widget type.
     */
    public final PsArrowBackButtonView llBtnBack;

    public final MaterialButton btnCancel;

    public FragLteObScanCradleBinding(ConstraintLayout rootView, PsArrowBackButtonView llBtnBack, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.llBtnBack = llBtnBack;
        this.btnCancel = btnCancel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteObScanCradleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, the addView call below throws
     * NullPointerException.
     */
    public static FragLteObScanCradleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_scan_cradle, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObScanCradleBinding bind(View view) {
        PsArrowBackButtonView llBtnBack = ViewBindings.findChildViewById(view, R.id.llBtnBack);
        if (llBtnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llBtnBack)));
        }
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnCancel)));
        }
        // The root view itself is never looked up, only cast, so it does not need an id.
        return new FragLteObScanCradleBinding((ConstraintLayout) view, llBtnBack, btnCancel);
    }
}

/*
 * Binds the searching step of frag_scf_ob_searching: back button, a description text and a
 * scan-cancel button. inflate inflates and delegates to bind. bind checks three ids in order and
 * stops with a NullPointerException at the first missing one.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_searching, written in the shape of the generated ones.
 */
public final class FragScfObSearchingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final TextView tvDescription;
    public final MaterialButton btnScanCancel;

    public FragScfObSearchingBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, TextView tvDescription, MaterialButton btnScanCancel) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvDescription = tvDescription;
        this.btnScanCancel = btnScanCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScfObSearchingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach, so root is the layout's top view, not parent. The manual
     * addView below then runs only on request and needs a non-null parent.
     */
    public static FragScfObSearchingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf_ob_searching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObSearchingBinding bind(View rootView) {
        // Lookup order is btn_back, tv_description, btn_scan_cancel. If tv_description is missing,
        // that id is the one reported and btn_scan_cancel goes unchecked.
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_description;
        TextView tvDescription = rootView.findViewById(id);
        if (tvDescription == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_scan_cancel;
        MaterialButton btnScanCancel = rootView.findViewById(id);
        if (btnScanCancel == null) {
            throw missingView(rootView, id);
        }
        // A root that is not a LinearLayout throws ClassCastException at this cast.
        return new FragScfObSearchingBinding((LinearLayout) rootView, btnBack, tvDescription, btnScanCancel);
    }

    /**
     * Builds a NullPointerException for bind to throw; its message ends in the id's resource name,
     * such as id/btn_scan_cancel.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

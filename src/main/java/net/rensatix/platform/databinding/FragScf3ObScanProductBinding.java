/*
 * Holds the frag_scf3_ob_scan_product views: a cancel MaterialButton and a back arrow in a
 * LinearLayout root. The inflate overloads lead to bind, which checks each lookup and throws
 * before building the binding when a child is absent.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf3_ob_scan_product, written in the shape of the generated ones.
 */
public final class FragScf3ObScanProductBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnCancel;
    public final PsArrowBackButtonView btnBack;

    public FragScf3ObScanProductBinding(LinearLayout rootView, MaterialButton btnCancel, PsArrowBackButtonView btnBack) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnBack = btnBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScf3ObScanProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lends layout params, since the inflater never attaches; attachToParent true
     * needs a non-null parent, or addView throws.
     */
    public static FragScf3ObScanProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf3_ob_scan_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Field names differ from the ids: btnCancel is read from id backButton and btnBack from id
     * arrowButton, so a layout edit must keep those two ids for bind to succeed.
     */
    public static FragScf3ObScanProductBinding bind(View rootView) {
        int id;
        id = R.id.backButton;
        MaterialButton btnCancel = rootView.findViewById(id);
        if (btnCancel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.arrowButton;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        return new FragScf3ObScanProductBinding((LinearLayout) rootView, btnCancel, btnBack);
    }

    /**
     * The message names the missing id in full package:type/entry form, such as one ending in
     * id/arrowButton.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

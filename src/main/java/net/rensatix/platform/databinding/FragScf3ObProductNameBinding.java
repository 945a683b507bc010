/*
 * Holds the frag_scf3_ob_product_name views: a back arrow, a text field for the product name and a
 * continue button inside a LinearLayout root. The one-argument inflate calls the three-argument
 * one with no parent, which inflates, optionally attaches, and hands the tree to bind. bind fails
 * fast with a NullPointerException naming the first absent id, so the fields are non-null once
 * built.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf3_ob_product_name, written in the shape of the generated ones.
 */
public final class FragScf3ObProductNameBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final TextInputEditText etProductName;
    public final MaterialButton btnContinue;

    public FragScf3ObProductNameBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, TextInputEditText etProductName, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.etProductName = etProductName;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScf3ObProductNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so the parent only supplies layout params; with attachToParent
     * true the root is added as the parent's last child, and a null parent then throws at addView.
     */
    public static FragScf3ObProductNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_scf3_ob_product_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run back button, name field, continue button; if both et_product_name and
     * btn_continue are missing, only et_product_name is reported.
     */
    public static FragScf3ObProductNameBinding bind(View rootView) {
        int id;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.et_product_name;
        TextInputEditText etProductName = rootView.findViewById(id);
        if (etProductName == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        return new FragScf3ObProductNameBinding((LinearLayout) rootView, btnBack, etProductName, btnContinue);
    }

    /**
     * Returned, not thrown, so each call site can write throw and the compiler sees the path end
     * there.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

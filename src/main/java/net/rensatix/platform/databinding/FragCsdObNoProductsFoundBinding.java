/*
 * Binds the no-products-found layout. inflate builds the view tree and passes the root to bind.
 * bind fetches a back button of the app's own PsArrowBackButtonView type and the rescan and
 * exit-setup MaterialButtons by resource id, throwing at the first one that is absent.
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
 * View binding of layout frag_csd_ob_no_products_found, written in the shape of the generated ones.
 */
public final class FragCsdObNoProductsFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as the app's PsArrowBackButtonView rather than a platform widget. The view under
     * btn_back in the layout must be that class, or the lookup fails with ClassCastException.
     */
    public final PsArrowBackButtonView btnBack;
    public final MaterialButton btnProductRescan;
    public final MaterialButton btnExitSetup;

    /**
     * btnProductRescan and btnExitSetup are both MaterialButton, so a direct caller can swap them
     * without a compile error.
     */
    public FragCsdObNoProductsFoundBinding(LinearLayout rootView, PsArrowBackButtonView btnBack, MaterialButton btnProductRescan, MaterialButton btnExitSetup) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnProductRescan = btnProductRescan;
        this.btnExitSetup = btnExitSetup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObNoProductsFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false so that the returned view is the layout root. If it is attached, the parent
     * must be non-null.
     */
    public static FragCsdObNoProductsFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_ob_no_products_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks back, then rescan, then exit; only the first absent view's id is reported.
     */
    public static FragCsdObNoProductsFoundBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_back;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_product_rescan;
        MaterialButton btnProductRescan = rootView.findViewById(id);
        if (btnProductRescan == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_exit_setup;
        MaterialButton btnExitSetup = rootView.findViewById(id);
        if (btnExitSetup == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdObNoProductsFoundBinding((LinearLayout) rootView, btnBack, btnProductRescan, btnExitSetup);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

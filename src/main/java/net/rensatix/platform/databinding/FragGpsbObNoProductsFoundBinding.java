/*
 * Maps the no products found layout to an ImageView named btnBack and two MaterialButtons under a
 * LinearLayout root. Inflation always goes through bind, which looks up the ImageView first and
 * then the two buttons. It fails with a NullPointerException that names the first id absent from
 * the tree.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_ob_no_products_found, written in the shape of the generated ones.
 */
public final class FragGpsbObNoProductsFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnBack;
    public final MaterialButton btnExitSetup;
    public final MaterialButton btnProductRescan;

    public FragGpsbObNoProductsFoundBinding(LinearLayout rootView, ImageView btnBack, MaterialButton btnExitSetup, MaterialButton btnProductRescan) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnExitSetup = btnExitSetup;
        this.btnProductRescan = btnProductRescan;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so nothing is added to any container.
     */
    public static FragGpsbObNoProductsFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent.addView is called after inflation, so parent must be
     * non-null then.
     */
    public static FragGpsbObNoProductsFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_no_products_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbObNoProductsFoundBinding bind(View rootView) {
        int id = 0;
        id = R.id.btn_back;
        // findViewById's result is cast to the type of the local, so a view of another class under
        // btn_back throws ClassCastException here.
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_exit_setup;
        MaterialButton btnExitSetup = rootView.findViewById(id);
        if (btnExitSetup == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_product_rescan;
        MaterialButton btnProductRescan = rootView.findViewById(id);
        if (btnProductRescan == null) {
            throw missingView(rootView, id);
        }
        // Reached only when all three views are found.
        return new FragGpsbObNoProductsFoundBinding((LinearLayout) rootView, btnBack, btnExitSetup, btnProductRescan);
    }

    /**
     * Returns the exception; the resource name makes the message readable.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

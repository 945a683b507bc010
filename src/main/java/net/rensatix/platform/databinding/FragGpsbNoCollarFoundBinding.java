/*
 * Binds the no-collar-found layout's back image and its primary and secondary buttons. inflate
 * builds the view tree and bind looks each view up by ID: back first, then primary, then
 * secondary. bind stops with a NullPointerException at the first view not found, and getRoot
 * returns the LinearLayout root.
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
 * View binding of layout frag_gpsb_no_collar_found, written in the shape of the generated ones.
 */
public final class FragGpsbNoCollarFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as ImageView rather than a button, so only ImageView members are available through
     * this field.
     */
    public final ImageView btnBack;
    public final MaterialButton btnPrimary;
    public final MaterialButton btnSecondary;

    public FragGpsbNoCollarFoundBinding(LinearLayout rootView, ImageView btnBack, MaterialButton btnPrimary, MaterialButton btnSecondary) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbNoCollarFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout parameters and attaches only on request; parent must be
     * non-null when attachToParent is true.
     */
    public static FragGpsbNoCollarFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_no_collar_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbNoCollarFoundBinding bind(View rootView) {
        // The zero is replaced before any lookup; id then tracks the current view so that
        // missingView reports the right one.
        int id = 0;
        id = R.id.btn_back;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_primary;
        MaterialButton btnPrimary = rootView.findViewById(id);
        if (btnPrimary == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_secondary;
        MaterialButton btnSecondary = rootView.findViewById(id);
        if (btnSecondary == null) {
            throw missingView(rootView, id);
        }
        // The cast requires the layout's root to be a LinearLayout and runs only after all three
        // lookups succeed.
        return new FragGpsbNoCollarFoundBinding((LinearLayout) rootView, btnBack, btnPrimary, btnSecondary);
    }

    /**
     * The message includes the full resource name of the view ID that was not found.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

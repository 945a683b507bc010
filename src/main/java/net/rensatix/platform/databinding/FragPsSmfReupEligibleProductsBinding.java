/*
 * Wraps the frag_ps_smf_reup_eligible_products layout, whose root is a LinearLayout, without
 * exposing any child views. bind does no lookups, so it never reports a missing view; its only
 * check is the cast of the root.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_ps_smf_reup_eligible_products, written in the shape of the generated ones.
 */
public final class FragPsSmfReupEligibleProductsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragPsSmfReupEligibleProductsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragPsSmfReupEligibleProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragPsSmfReupEligibleProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the layout root. A given parent only lends
        // layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.frag_ps_smf_reup_eligible_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragPsSmfReupEligibleProductsBinding bind(View rootView) {
        // Throws ClassCastException if the view is not a LinearLayout. Any LinearLayout is
        // accepted, whatever its children.
        return new FragPsSmfReupEligibleProductsBinding((LinearLayout) rootView);
    }

}

/*
 * Wraps the frag_ps_smf_settings layout's LinearLayout root and exposes no child views. bind only
 * casts the root, so a layout without children still binds.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_ps_smf_settings, written in the shape of the generated ones.
 */
public final class FragPsSmfSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;

    public FragPsSmfSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragPsSmfSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragPsSmfSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root; a given parent lends layout params and
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.frag_ps_smf_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragPsSmfSettingsBinding bind(View rootView) {
        // The cast is the only check; a view of another type throws ClassCastException.
        return new FragPsSmfSettingsBinding((LinearLayout) rootView);
    }

}

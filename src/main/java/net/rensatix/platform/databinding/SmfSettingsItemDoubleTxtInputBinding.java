/*
 * Wraps the smf_settings_item_double_txt_input layout and exposes only its LinearLayout root. No
 * child views are resolved, so callers must find any inner views themselves.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout smf_settings_item_double_txt_input, written in the shape of the generated ones.
 */
public final class SmfSettingsItemDoubleTxtInputBinding implements ViewBinding {
    public final LinearLayout rootView;

    public SmfSettingsItemDoubleTxtInputBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SmfSettingsItemDoubleTxtInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. The root is added to parent here on request, so the layout
     * root, not the parent, is what bind receives.
     */
    public static SmfSettingsItemDoubleTxtInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.smf_settings_item_double_txt_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Performs no lookups. The only possible failure is a ClassCastException when the root is not
     * a LinearLayout.
     */
    public static SmfSettingsItemDoubleTxtInputBinding bind(View rootView) {
        return new SmfSettingsItemDoubleTxtInputBinding((LinearLayout) rootView);
    }

}

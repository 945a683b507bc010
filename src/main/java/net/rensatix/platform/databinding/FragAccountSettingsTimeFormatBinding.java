/*
 * Holds direct references to the root LinearLayout of the time-format settings layout and to its
 * two required children, a RelativeLayout and a SwitchMaterial. Callers either inflate the layout
 * through one of the inflate overloads, which both end in bind, or pass an already inflated view
 * to bind. bind is the one place that looks the views up and rejects a layout that lacks either
 * child.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_account_settings_time_format, written in the shape of the generated ones.
 */
public final class FragAccountSettingsTimeFormatBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout rlBtnLitterBoxDetails;
    public final SwitchMaterial switchAppTimeFormat;

    public FragAccountSettingsTimeFormatBinding(LinearLayout rootView, RelativeLayout rlBtnLitterBoxDetails, SwitchMaterial switchAppTimeFormat) {
        this.rootView = rootView;
        this.rlBtnLitterBoxDetails = rlBtnLitterBoxDetails;
        this.switchAppTimeFormat = switchAppTimeFormat;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragAccountSettingsTimeFormatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach fixed to false, so parent only supplies layout params, then attaches by
     * hand. parent must be non-null when attachToParent is true, or addView throws.
     */
    public static FragAccountSettingsTimeFormatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_account_settings_time_format, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragAccountSettingsTimeFormatBinding bind(View rootView) {
        // id always holds the last id looked up, so the exception names the view that was missing.
        // If the RelativeLayout is found but the switch is not, the message names
        // switch_app_time_format.
        int id = R.id.rl_btn_litter_box_details;
        RelativeLayout rlBtnLitterBoxDetails = rootView.findViewById(id);
        if (rlBtnLitterBoxDetails != null) {
            id = R.id.switch_app_time_format;
            SwitchMaterial switchAppTimeFormat = rootView.findViewById(id);
            if (switchAppTimeFormat != null) {
                return new FragAccountSettingsTimeFormatBinding((LinearLayout) rootView, rlBtnLitterBoxDetails, switchAppTimeFormat);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Inflates the notification settings screen, or binds an inflated copy, and exposes a tappable row
 * and the app notifications switch on a LinearLayout root. bind nests its two lookups and falls
 * through to a single throw, using whichever ID was looked up last.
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
 * View binding of layout frag_account_settings_notifications, written in the shape of the generated ones.
 */
public final class FragAccountSettingsNotificationsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout rlBtnLitterBoxDetails;
    public final SwitchMaterial switchAppNotifications;

    public FragAccountSettingsNotificationsBinding(LinearLayout rootView, RelativeLayout rlBtnLitterBoxDetails, SwitchMaterial switchAppNotifications) {
        this.rootView = rootView;
        this.rlBtnLitterBoxDetails = rlBtnLitterBoxDetails;
        this.switchAppNotifications = switchAppNotifications;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragAccountSettingsNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragAccountSettingsNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_account_settings_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragAccountSettingsNotificationsBinding bind(View rootView) {
        // Starts as the row's ID and is overwritten only after the row is found, so at the throw
        // it names the view that failed.
        int id = R.id.rl_btn_litter_box_details;
        RelativeLayout rlBtnLitterBoxDetails = rootView.findViewById(id);
        if (rlBtnLitterBoxDetails != null) {
            id = R.id.switch_app_notifications;
            SwitchMaterial switchAppNotifications = rootView.findViewById(id);
            if (switchAppNotifications != null) {
                // Reached only when both lookups succeed; the root is cast unchecked to
                // LinearLayout.
                return new FragAccountSettingsNotificationsBinding((LinearLayout) rootView, rlBtnLitterBoxDetails, switchAppNotifications);
            }
        }
        // Covers both failures: with the row absent id is still rl_btn_litter_box_details, with
        // the row found but the switch absent it is switch_app_notifications.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

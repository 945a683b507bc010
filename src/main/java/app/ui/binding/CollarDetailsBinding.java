/*
 * Inflates a collar details layout and binds twelve views to it. inflate always inflates
 * unattached, adds the root to the parent only when asked, and then calls bind. bind looks up each
 * of the eleven child views by id in a fixed sequence and stops at the first one missing, throwing
 * a NullPointerException that names that id. Only when all are found does it build the binding, so
 * no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * Binding for layout frag_gpsb_pet_collar_details (the GPSB collar's details screen, PetCollarDetailsFragment): the
 * collar's battery/charging icons, its readings, the no-GPS-lock notice, and the change-correction and remove rows.
 */
public final class CollarDetailsBinding implements ViewBinding {
    /**
     * Typed as plain View and never cast in bind, so the layout's root may be any view class.
     */
    public final View rootView;
    /**
     * btnVelnoNix, itemGpsbSettingsChangeCorrection and gLocation are kept as plain View, so
     * without a cast callers get only View methods such as click listeners and visibility.
     */
    public final View btnVelnoNix;
    public final View itemGpsbSettingsChangeCorrection;
    public final ImageView ivBattery;
    public final ImageView ivCharging;
    public final ImageView imageViewNoGpsLock;
    public final TextView tvNoGpsLock;
    public final View gLocation;
    public final TextView tvBodyCondition;
    public final TextView tvHeartRate;
    public final TextView tvActivityLevel;
    public final TextView tvLocation;

    public CollarDetailsBinding(View rootView, View btnVelnoNix, View itemGpsbSettingsChangeCorrection, ImageView ivBattery, ImageView ivCharging, ImageView imageViewNoGpsLock, TextView tvNoGpsLock, View gLocation, TextView tvBodyCondition, TextView tvHeartRate, TextView tvActivityLevel, TextView tvLocation) {
        this.rootView = rootView;
        this.btnVelnoNix = btnVelnoNix;
        this.itemGpsbSettingsChangeCorrection = itemGpsbSettingsChangeCorrection;
        this.ivBattery = ivBattery;
        this.ivCharging = ivCharging;
        this.imageViewNoGpsLock = imageViewNoGpsLock;
        this.tvNoGpsLock = tvNoGpsLock;
        this.gLocation = gLocation;
        this.tvBodyCondition = tvBodyCondition;
        this.tvHeartRate = tvHeartRate;
        this.tvActivityLevel = tvActivityLevel;
        this.tvLocation = tvLocation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CollarDetailsBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root's XML layout params are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    public static CollarDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false even when attachToParent is true, so this returns the layout
        // root itself and bind searches under it. Attaching here would return the parent instead.
        View root = inflater.inflate(R.layout.frag_gpsb_pet_collar_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CollarDetailsBinding bind(View rootView) {
        // id is reused for every lookup so the check after each one reports exactly the id that
        // failed. Example: if tv_heart_rate is missing, the eight lookups before it succeed, the
        // exception names tv_heart_rate, and the last two ids are never looked up.
        int id;
        id = R.id.btn_velno_nix;
        View btnVelnoNix = rootView.findViewById(id);
        if (btnVelnoNix == null) {
            throw missingView(rootView, id);
        }
        id = R.id.item_gpsb_settings_change_correction;
        View itemGpsbSettingsChangeCorrection = rootView.findViewById(id);
        if (itemGpsbSettingsChangeCorrection == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_battery;
        // findViewById is generic, so the ImageView type is inferred; a view of another class
        // under this id throws ClassCastException at the assignment.
        ImageView ivBattery = rootView.findViewById(id);
        if (ivBattery == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_charging;
        ImageView ivCharging = rootView.findViewById(id);
        if (ivCharging == null) {
            throw missingView(rootView, id);
        }
        id = R.id.image_view_no_gps_lock;
        ImageView imageViewNoGpsLock = rootView.findViewById(id);
        if (imageViewNoGpsLock == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_no_gps_lock;
        TextView tvNoGpsLock = rootView.findViewById(id);
        if (tvNoGpsLock == null) {
            throw missingView(rootView, id);
        }
        id = R.id.g_location;
        View gLocation = rootView.findViewById(id);
        if (gLocation == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_body_condition;
        TextView tvBodyCondition = rootView.findViewById(id);
        if (tvBodyCondition == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_heart_rate;
        TextView tvHeartRate = rootView.findViewById(id);
        if (tvHeartRate == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_activity_level;
        TextView tvActivityLevel = rootView.findViewById(id);
        if (tvActivityLevel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_location;
        TextView tvLocation = rootView.findViewById(id);
        if (tvLocation == null) {
            throw missingView(rootView, id);
        }
        // Reached only after all eleven lookups succeeded, so every argument passed here is
        // non-null.
        return new CollarDetailsBinding(rootView, btnVelnoNix, itemGpsbSettingsChangeCorrection, ivBattery, ivCharging, imageViewNoGpsLock, tvNoGpsLock, gLocation, tvBodyCondition, tvHeartRate, tvActivityLevel, tvLocation);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can write throw
     * missingView(...) and the compiler sees that branch end. getResourceName gives the full
     * package:type/name form and throws Resources.NotFoundException for an id with no name.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

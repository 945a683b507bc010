/*
 * Holds the thirteen views of the frag_scf_settings layout, with the ScrollView root returned by
 * getRoot. The class has no inflate or bind of its own, so every view, root included, must be
 * supplied through the constructor. The constructor stores each view as given with no null or type
 * check. Looking up the views, and handling any that are missing, is left entirely to whoever
 * builds it.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of layout frag_scf_settings, built view by view by its factory.
 */
public final class FragScfSettingsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final LinearLayout llAlerts;
    public final MaterialButton btnScfSettingsDeleteThing;
    public final LinearLayout llSetCalibration;
    public final LinearLayout scfSettingsLayoutChangeVolume;
    public final TextView tvLogoutDescription;
    public final TextView tvLogoutTitle;
    public final RelativeLayout rlSettingFeedback;
    public final RelativeLayout rlPetDetectionAlertSetting;
    public final SwitchMaterial switchPetDetectionLights;
    public final SwitchMaterial switchPetDetectionSound;
    public final TextView tvPetDetectionAlertButton;
    public final TextView tvSettingFeedback;

    /**
     * Arguments are matched by position only. Swapping two of the same type, such as the two
     * switches or the several TextViews, still compiles and silently binds each field to the wrong
     * view, so the argument order must follow the parameter order exactly.
     */
    public FragScfSettingsBinding(ScrollView rootView, LinearLayout llAlerts, MaterialButton btnScfSettingsDeleteThing, LinearLayout llSetCalibration, LinearLayout scfSettingsLayoutChangeVolume, TextView tvLogoutDescription, TextView tvLogoutTitle, RelativeLayout rlSettingFeedback, RelativeLayout rlPetDetectionAlertSetting, SwitchMaterial switchPetDetectionLights, SwitchMaterial switchPetDetectionSound, TextView tvPetDetectionAlertButton, TextView tvSettingFeedback) {
        this.rootView = rootView;
        this.llAlerts = llAlerts;
        this.btnScfSettingsDeleteThing = btnScfSettingsDeleteThing;
        this.llSetCalibration = llSetCalibration;
        this.scfSettingsLayoutChangeVolume = scfSettingsLayoutChangeVolume;
        this.tvLogoutDescription = tvLogoutDescription;
        this.tvLogoutTitle = tvLogoutTitle;
        this.rlSettingFeedback = rlSettingFeedback;
        this.rlPetDetectionAlertSetting = rlPetDetectionAlertSetting;
        this.switchPetDetectionLights = switchPetDetectionLights;
        this.switchPetDetectionSound = switchPetDetectionSound;
        this.tvPetDetectionAlertButton = tvPetDetectionAlertButton;
        this.tvSettingFeedback = tvSettingFeedback;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}

/*
 * Holds the settings-tab views under a ScrollView root: eight MaterialCardView cards, an icon, an
 * action image, a switch and a text view. All of them are supplied through the constructor.
 * Nothing here inflates a layout or looks views up, so whoever builds it must find each view and
 * pass it in the constructor's order. Callers should go by each field's declared type; for
 * example, bleConnectionDivider is a SwitchMaterial and deleteDeviceCard is a text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of layout frag_csd_dashboard_tab_settings (the door's settings tab), written in the shape of the
 * generated ones; FragmentBindingFactory looks the views up and builds it.
 */
public final class CsdDashboardTabSettingsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialCardView statusSubtitle;
    public final MaterialCardView controlsCard;
    public final MaterialCardView batteryCard;
    public final MaterialCardView alarmCard;
    public final MaterialCardView centralLockCard;
    public final MaterialCardView fpAppLockCard;
    public final ImageView fpIcon;
    public final AppCompatImageView fpAction;
    public final MaterialCardView hapticFeedbackCard;
    public final MaterialCardView bleConnectionCard;
    public final SwitchMaterial bleConnectionDivider;
    public final AppCompatTextView deleteDeviceCard;

    /**
     * Eight parameters share the MaterialCardView type, so passing two cards in swapped positions
     * compiles and binds the wrong card to a field.
     */
    public CsdDashboardTabSettingsBinding(ScrollView rootView, MaterialCardView statusSubtitle, MaterialCardView controlsCard, MaterialCardView batteryCard, MaterialCardView alarmCard, MaterialCardView centralLockCard, MaterialCardView fpAppLockCard, ImageView fpIcon, AppCompatImageView fpAction, MaterialCardView hapticFeedbackCard, MaterialCardView bleConnectionCard, SwitchMaterial bleConnectionDivider, AppCompatTextView deleteDeviceCard) {
        this.rootView = rootView;
        this.statusSubtitle = statusSubtitle;
        this.controlsCard = controlsCard;
        this.batteryCard = batteryCard;
        this.alarmCard = alarmCard;
        this.centralLockCard = centralLockCard;
        this.fpAppLockCard = fpAppLockCard;
        this.fpIcon = fpIcon;
        this.fpAction = fpAction;
        this.hapticFeedbackCard = hapticFeedbackCard;
        this.bleConnectionCard = bleConnectionCard;
        this.bleConnectionDivider = bleConnectionDivider;
        this.deleteDeviceCard = deleteDeviceCard;
    }

    /**
     * Typed as View, so callers who need the ScrollView use the field instead.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

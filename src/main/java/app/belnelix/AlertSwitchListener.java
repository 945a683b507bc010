/*
 * Reacts to a reminder switch being toggled by refreshing its container's look and, when the user
 * made the change by pressing the switch, saving the setting and reporting an analytics event. One
 * listener class serves two switches, and the kind given to the constructor picks which one. Both
 * branches build the same bundle of product type, thing name and paused flag. They differ only in
 * the switch, the container, the setting key and the event name. The event goes to the app-level
 * recorder when one is set, and always to the analytics service.
 */
package app.belnelix;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.analytics.AnalyticsRecorder;
import uiutils.CollarUiUtilsKt;
import app.coroutines2.BundleUtils;
import app.di.AppServicesKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;

public final class AlertSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; every value other than 0 falls through to the early switch branch.
     */
    public final int kind;
    public final ReminderFragment fragment;

    public AlertSwitchListener(ReminderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int kind = this.kind;
        ReminderFragment fragment = this.fragment;
        // Case 0 handles the day-of alert switch, the default case the early alert switch.
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SwitchMaterial switchDayOf = fragment.getBinding().switchDayOf;
                Intrinsics.checkNotNullExpressionValue(switchDayOf, "switchDayOf");
                RelativeLayout container = fragment.getBinding().rlContainerRakesEarlyWarning;
                Intrinsics.checkNotNullExpressionValue(container, "rlContainerRakesEarlyWarning");
                // The container refresh runs on every change, pressed or not, so the container
                // follows the switch even when its state is set from code.
                CollarUiUtilsKt.updateSwitchContainer(switchDayOf, container);
                // Only a change made while the button is pressed saves and logs; a change set
                // without a press stops after the container refresh.
                if (buttonView.isPressed()) {
                    SwitchMaterial pressedSwitch = fragment.getBinding().switchDayOf;
                    Intrinsics.checkNotNullExpressionValue(pressedSwitch, "switchDayOf");
                    // Passes the negation of the new checked state, and the key "dayOf" tells the
                    // fragment which alert it is saving.
                    fragment.saveAlertSetting(pressedSwitch, !isChecked, "dayOf");
                    String thingName = fragment.getThingName();
                    Intrinsics.checkNotNullParameter(thingName, "thingName");
                    String productIdentifier = PsProductType.BELNELIX.getProductIdentifier();
                    Pair<String, String> productType = new Pair<>("ps_product_type", productIdentifier);
                    Pair<String, String> thingNamePair = new Pair<>("ps_thing_name", thingName);
                    // The paused entry is the new checked state itself, boxed so it fits the pair
                    // type that bundleOf takes.
                    Boolean paused = isChecked;
                    Bundle bundle = BundleUtils.bundleOf(productType, thingNamePair, new Pair<>("ps_paused", paused));
                    // The recorder is a static field that may be null, so recording is skipped
                    // then, while the analytics service below is called either way.
                    AnalyticsRecorder recorder = PsApplication.analyticsRecorder;
                    if (recorder != null) {
                        recorder.record("scf_alert_toggled", PsDataAnalyticType.EVENT, bundle);
                    }
                    AppServicesKt.getAnalytics().logEvent("scf_alert_toggled", bundle);
                }
                return;
            }
            // Mirrors case 0 with the early switch, the second container, the key "early" and its
            // own event name.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SwitchMaterial switchEarly = fragment.getBinding().switchEarly;
                Intrinsics.checkNotNullExpressionValue(switchEarly, "switchEarly");
                RelativeLayout container = fragment.getBinding().rlContainerRakesEarlyWarning2;
                Intrinsics.checkNotNullExpressionValue(container, "rlContainerRakesEarlyWarning2");
                CollarUiUtilsKt.updateSwitchContainer(switchEarly, container);
                if (buttonView.isPressed()) {
                    SwitchMaterial pressedSwitch = fragment.getBinding().switchEarly;
                    Intrinsics.checkNotNullExpressionValue(pressedSwitch, "switchEarly");
                    fragment.saveAlertSetting(pressedSwitch, !isChecked, "early");
                    String thingName = fragment.getThingName();
                    Intrinsics.checkNotNullParameter(thingName, "thingName");
                    String productIdentifier = PsProductType.BELNELIX.getProductIdentifier();
                    Pair<String, String> productType = new Pair<>("ps_product_type", productIdentifier);
                    Pair<String, String> thingNamePair = new Pair<>("ps_thing_name", thingName);
                    Boolean paused = isChecked;
                    Bundle bundle = BundleUtils.bundleOf(productType, thingNamePair, new Pair<>("ps_paused", paused));
                    AnalyticsRecorder recorder = PsApplication.analyticsRecorder;
                    if (recorder != null) {
                        recorder.record("scf_early_alert_toggled", PsDataAnalyticType.EVENT, bundle);
                    }
                    AppServicesKt.getAnalytics().logEvent("scf_early_alert_toggled", bundle);
                }
                return;
            }
        }
    }
}

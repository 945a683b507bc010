/*
 * Handles clicks on the assign-pet fragment's buttons, chosen by type. Type 0 just closes the
 * fragment. Any other type confirms the found key. It logs a key-found-confirm analytics event
 * with product and firmware fields and clears the fragment's waitingForConfirm flag. It then has
 * the host ActCSDCustomizeProduct show progress, observe its pairing view model's state through a
 * DialogBuilderAction, and call completePairing.
 */
package app.prirobex.customise;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadow;
import net.rensatix.platform.data.models.prirobex.PsCSDSystemStatus;
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;

import app.analytics.AnalyticsRecorder;
import app.base2.BaseMqttActivity;
import app.csd.viewmodel.CsdPairingViewModel;
import app.di.AppServicesKt;
import app.schedule.ui.DialogBuilderAction;
import app.util3.CommonUtils;

public final class KeyFoundClickListener2 implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener handles.
    public final int type;
    /**
     * Each click reads this fragment's customise view model, listener, flags and from-settings
     * delegate.
     */
    public final AssignPetFragment owner;

    public KeyFoundClickListener2(AssignPetFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AssignPetFragment this$0 = this.owner;
        // Type 0 is the close button; every other value takes the confirm path.
        switch (type) {
            case 0:
                {
                    AssignPetFragment.Companion companion = AssignPetFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.close();
                    return;
                }
            default:
                {
                    AssignPetFragment.Companion companion = AssignPetFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Product data may be null before it loads, which leaves the thing name null.
                    PsCSDProduct product = (PsCSDProduct) this$0.getCustomiseViewModel().getProductData().getValue();
                    String thingName;
                    if (product != null) {
                        thingName = product.getThingName();
                    } else {
                        thingName = null;
                    }
                    PsCSDProduct currentProduct = (PsCSDProduct) this$0.getCustomiseViewModel().getProductData().getValue();
                    PsCSDProductShadow shadow;
                    PsCSDSystemStatus systemStatus;
                    String firmware;
                    // Firmware is null unless product, shadow and system status are all present.
                    if (currentProduct != null && (shadow = currentProduct.getShadow()) != null
                            && (systemStatus = shadow.getSystemStatus()) != null) {
                        firmware = systemStatus.getFirmware();
                    } else {
                        firmware = null;
                    }
                    String productIdentifier = PsProductType.PRISANO.getProductIdentifier();
                    // Only four product fields are sent; no pet or key fields are included, unlike
                    // the ready-to-scan event.
                    Bundle bundle = BundleKt.bundleOf(new Pair("ps_product_type", productIdentifier),
                            new Pair("ps_thing_name", thingName), new Pair("ps_ble_mac_address", thingName),
                            new Pair("ps_ble_fw_version", firmware));
                    PsApplication.Companion.getClass();
                    AnalyticsRecorder recorder = PsApplication.analyticsRecorder;
                    // The application recorder is optional, while the app analytics service always
                    // receives the event.
                    if (recorder != null) {
                        recorder.record("csd_pp_key_found_confirm_tapped", PsDataAnalyticType.EVENT, bundle);
                    }
                    AppServicesKt.getAnalytics().logEvent("csd_pp_key_found_confirm_tapped", bundle);
                    // Cleared before the listener check, so the flag is already false even if an
                    // unset listener then throws.
                    this$0.waitingForConfirm = false;
                    // The listener is cast first to KeyFoundListener and then to the host
                    // activity; an unset listener throws before any pairing work starts.
                    KeyFoundListener keyFoundListener = (KeyFoundListener) this$0.listener;
                    if (keyFoundListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // Unboxing throws NullPointerException if the delegate yields null.
                    boolean fromSettings = (Boolean) this$0.fromSettingsDelegate.getValue();
                    ActCSDCustomizeProduct activity = (ActCSDCustomizeProduct) keyFoundListener;
                    int stateCode = BaseMqttActivity.STATE_NONE;
                    // Progress is shown before the observer is attached and pairing starts.
                    activity.showProgress(true);
                    CsdPairingViewModel viewModel = activity.getViewModel();
                    DialogBuilderAction action = new DialogBuilderAction(activity, fromSettings, 3);
                    // The state observer is registered on the activity before completePairing is
                    // called, and it carries the fromSettings value.
                    CommonUtils.observeLiveData(activity, viewModel.state, false, action);
                    activity.getViewModel().completePairing();
                    return;
                }
        }
    }
}

/*
 * Handles clicks on the prepare-scan fragment's two buttons, chosen by type. Type 0 asks the host
 * ActCSDCustomizeProduct to start a scan for the pet with the fragment's access key. Before that
 * it shows an alert if the product view model isn't ready, or a disconnected screen if it isn't
 * connected. Any other type logs a switch-tapped analytics event, resets the host view model, and
 * shows a new prepare-scan fragment for the other access key. Both paths need the fragment's
 * listener to be set and the host to be ActCSDCustomizeProduct.
 */
package app.prirobex.customise;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelLazy;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.AnalyticsRecorder;
import app.renrenia.DismissOnClickListener;
import app.di.AppServicesKt;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType;
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadow;
import net.rensatix.platform.data.models.prirobex.PsCSDSystemStatus;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.pet.PsPetType;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;

public final class CustomiseClickListener implements View.OnClickListener {
    // Selects which of the fragment's buttons this listener handles.
    public final int type;
    /**
     * Each click reads this fragment's listener, pet, access key lazy and view model lazy.
     */
    public final CsdPrepareScanFragment owner;

    public CustomiseClickListener(CsdPrepareScanFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        CsdPrepareScanFragment this$0 = this.owner;
        // Type 0 is the scan button; every other value takes the switch-access path.
        switch (type) {
            case 0:
                {
                    CsdPrepareScanFragment.Companion companion = CsdPrepareScanFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // A click on a disabled view does nothing in either branch.
                    if (view.isEnabled()) {
                        CustomiseListener customiseListener = this$0.listener;
                        // An unset lateinit listener throws UninitializedPropertyAccessException
                        // here; the throw null after it is never reached.
                        if (customiseListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        PsModelPet pet = this$0.getPet();
                        PsCSDAccessKey accessKey = (PsCSDAccessKey) this$0.getAccessKeyLazy().getValue();
                        // The listener is assumed to be the host activity; any other
                        // implementation makes this cast throw ClassCastException.
                        ActCSDCustomizeProduct activity = (ActCSDCustomizeProduct) customiseListener;
                        Intrinsics.checkNotNullParameter(pet, "pet");
                        Intrinsics.checkNotNullParameter(accessKey, "accessKey");
                        // Readiness is checked before connection, so a model that is both not
                        // ready and disconnected shows the not-ready alert.
                        if (!activity.getViewModel().isReady()) {
                            // No dialog is shown while the activity is finishing.
                            if (!activity.isFinishing()) {
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, 2132017538);
                                builder.setTitle(2131951986);
                                builder.setMessage(2131951983);
                                builder.setPositiveButton(2131952477, new DismissOnClickListener(0));
                                // The dialog is cancelable, so back also closes it, just as the
                                // dismiss-only positive button does.
                                builder.setCancelable(true);
                                builder.create().show();
                            }
                        } else if (!PsCSDProductViewModel.isConnected(activity.getViewModel())) {
                            activity.getViewModel().resetState();
                            PsCSDProductViewModel model = activity.getViewModel();
                            String title = activity.getString(PsProductType.PRISANO.getProductTitle());
                            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                            String productName = model.getProductName();
                            // Falls back to the product type's title string when the model has no
                            // product name, so a null name shows the PRISANO title.
                            activity.showDisconnected(productName != null ? productName : title);
                        } else {
                            // Passes false as the third argument; the troubleshooting retry in
                            // PairingClickListener passes true.
                            activity.startScan(accessKey, pet, false);
                        }
                    }
                    return;
                }
            default:
                {
                    CsdPrepareScanFragment.Companion companion = CsdPrepareScanFragment.Companion;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    if (view.isEnabled()) {
                        Lazy viewModelLazy = this$0.getViewModelLazy();
                        // Product data may still be null here; the thing name and firmware fields
                        // then become null instead of failing.
                        PsCSDProduct product = (PsCSDProduct) ((PsCSDCustomiseProductViewModel) viewModelLazy.getValue()).getProductData().getValue();
                        String thingName;
                        if (product != null) {
                            thingName = product.getThingName();
                        } else {
                            thingName = null;
                        }
                        PsCSDProduct currentProduct = (PsCSDProduct) ((PsCSDCustomiseProductViewModel) viewModelLazy.getValue()).getProductData().getValue();
                        PsCSDProductShadow shadow;
                        PsCSDSystemStatus systemStatus;
                        String firmware;
                        // Firmware is read from the product's shadow system status. A missing
                        // product, shadow or status leaves it null.
                        if (currentProduct != null && (shadow = currentProduct.getShadow()) != null
                                && (systemStatus = shadow.getSystemStatus()) != null) {
                            firmware = systemStatus.getFirmware();
                        } else {
                            firmware = null;
                        }
                        // getPetType may return null, which leaves the species field null.
                        PsPetType petType = PsPetType.Companion.getPetType(this$0.getPet().getProfile().getPetType());
                        Lazy accessKeyLazy = this$0.getAccessKeyLazy();
                        PsCSDAccessKey accessKey = (PsCSDAccessKey) accessKeyLazy.getValue();
                        // These six pairs become the analytics bundle, and any of their values may
                        // be null.
                        Pair[] pairs = new Pair[6];
                        String productIdentifier = PsProductType.PRISANO.getProductIdentifier();
                        pairs[0] = new Pair("ps_product_type", productIdentifier);
                        pairs[1] = new Pair("ps_thing_name", thingName);
                        pairs[2] = new Pair("ps_ble_mac_address", thingName);
                        pairs[3] = new Pair("ps_ble_fw_version", firmware);
                        String species = petType != null ? petType.getSpecies() : null;
                        pairs[4] = new Pair("ps_pet_type", species);
                        String keyName;
                        String keyType;
                        // The key type is the enum name lowercased with Locale.ROOT, so it doesn't
                        // depend on the device locale; FOB_KEY gives fob_key.
                        if (accessKey != null && (keyName = accessKey.name()) != null) {
                            keyType = keyName.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(keyType, "toLowerCase(...)");
                        } else {
                            keyType = null;
                        }
                        pairs[5] = new Pair("ps_pet_key_type", keyType);
                        Bundle bundle = BundleKt.bundleOf(pairs);
                        // The same event name and bundle go to two sinks: the application's
                        // recorder, only when it is set, and the app analytics service.
                        PsApplication.Companion.getClass();
                        AnalyticsRecorder recorder = PsApplication.analyticsRecorder;
                        if (recorder != null) {
                            recorder.record("csd_pp_ready_to_scan_switch_tapped", PsDataAnalyticType.EVENT, bundle);
                        }
                        AppServicesKt.getAnalytics().logEvent("csd_pp_ready_to_scan_switch_tapped", bundle);
                        // The listener is checked only after the event is logged, so an unset
                        // listener still records the tap before throwing.
                        CustomiseListener customiseListener = this$0.listener;
                        if (customiseListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        PsModelPet pet = this$0.getPet();
                        PsCSDAccessKey currentKey = (PsCSDAccessKey) accessKeyLazy.getValue();
                        ActCSDCustomizeProduct activity = (ActCSDCustomizeProduct) customiseListener;
                        Intrinsics.checkNotNullParameter(pet, "pet");
                        // A null access key throws here, after the event has already been logged
                        // with a null key type.
                        Intrinsics.checkNotNullParameter(currentKey, "accessKey");
                        activity.getViewModel().resetState();
                        // Only FOB_KEY maps to MICROCHIP; every other key maps to FOB_KEY. The new
                        // fragment is built with switching enabled.
                        PsCSDAccessKey fobKey = PsCSDAccessKey.FOB_KEY;
                        // Switches to the other access key type.
                        activity.showFragment(currentKey == fobKey
                                ? ScanFragmentFactory.newInstanceWithSwitch(CsdPrepareScanFragment.Companion, PsCSDAccessKey.MICROCHIP, pet)
                                : ScanFragmentFactory.newInstanceWithSwitch(CsdPrepareScanFragment.Companion, fobKey, pet));
                    }
                    return;
                }
        }
    }
}

/*
 * Handles clicks for three buttons of KeyNotFoundFragment; the kind field selects which one. Each
 * path does nothing when the clicked view is disabled. Rescan logs an analytics event built from
 * the current product, its firmware, the pet and the access key, then stops scanning, removes the
 * fragment and asks the host activity to show the rescan screen. Troubleshooting stores the
 * fragment as the activity's current sheet and opens a troubleshooting bottom sheet. The remaining
 * kind stops scanning, disposes the activity's pairing work and goes back. Every path requires the
 * fragment's listener to be set.
 */
package app.meldarel;

import kotlin.Pair;

import app.prirobex.customise.CsdTroubleshootingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import android.os.Bundle;
import android.view.View;

import java.util.Locale;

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
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;

import app.analytics.AnalyticsRecorder;
import app.csd.viewmodel.CsdPairingViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public final class CsdProductClickListener implements View.OnClickListener {
    public final KeyNotFoundFragment owner;

    // selects which button this listener serves: 0 rescan, 1 troubleshooting, other close
    public final int kind;


    public CsdProductClickListener(KeyNotFoundFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                KeyNotFoundFragment this$0 = this.owner;
                // Fails fast if the captured fragment is null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A disabled view ignores the click, so nothing is logged and nothing changes
                // screen.
                if (view.isEnabled()) {
                    // The product comes from the view model's live data and may be null. Every
                    // value derived from it then becomes null instead of throwing.
                    PsCSDProduct product = (PsCSDProduct) ((PsCSDCustomiseProductViewModel) this$0.viewModel.getValue()).getProductLiveData().getValue();
                    // The thing name also serves as the MAC address value in the analytics bundle.
                    String productMac = product != null ? product.getThingName() : null;
                    PsCSDProduct product1 = (PsCSDProduct) ((PsCSDCustomiseProductViewModel) this$0.viewModel.getValue()).getProductLiveData().getValue();
                    PsCSDProductShadow shadow;
                    PsCSDSystemStatus systemStatus;
                    String bleFw;
                    // Firmware is read only when the product, its shadow and the system status are
                    // all present. A missing link at any level yields null.
                    if (product1 != null && (shadow = product1.getShadow()) != null
                            && (systemStatus = shadow.getSystemStatus()) != null) {
                        bleFw = systemStatus.getFirmware();
                    } else {
                        bleFw = null;
                    }
                    // getPetType may return null, which leaves the species entry null.
                    PsPetType petType = PsPetType.Companion.getPetType(this$0.getPet().getProfile().getPetType());
                    PsCSDAccessKey accessKey = this$0.getAccessKey();
                    // The key type is the access key's enum name in lower case under Locale.ROOT,
                    // so a name such as ABC becomes abc whatever the device locale.
                    Pair[] keys = new Pair[]{
                            new Pair("ps_product_type", PsProductType.PRISANO.getProductIdentifier()),
                            new Pair("ps_thing_name", productMac),
                            new Pair("ps_ble_mac_address", productMac),
                            new Pair("ps_ble_fw_version", bleFw),
                            new Pair("ps_pet_type", petType != null ? petType.getSpecies() : null),
                            new Pair("ps_pet_key_type", accessKey != null ? accessKey.name().toLowerCase(Locale.ROOT) : null)
                    };
                    Bundle bundle = BundleUtils.bundleOf(keys);
                    PsApplication.Companion.getClass();
                    // The stored copy of the event is saved only when appServices is set. The
                    // logEvent call below runs regardless, so one click can produce two records
                    // under the same event name.
                    AnalyticsRecorder analyticsService = PsApplication.appServices;
                    if (analyticsService != null) {
                        analyticsService.saveAnalytic("csd_pp_found_clicked_rescan", PsDataAnalyticType.EVENT, bundle);
                    }
                    AppServicesKt.getAnalytics().logEvent("csd_pp_found_clicked_rescan", bundle);

                    // An unset listener throws UninitializedPropertyAccessException. By that point
                    // the analytics event has already been sent.
                    ActCSDCustomizeProduct listener = this$0.listener;

                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    PsCSDAccessKey accessKey1 = this$0.getAccessKey();
                    PsModelPet pet = this$0.getPet();

                    ActCSDCustomizeProduct act = (ActCSDCustomizeProduct) listener;
                    // Both values are read again from the fragment and must be non-null, or the
                    // call fails before scanning stops.
                    Intrinsics.checkNotNullParameter(accessKey1, "accessKey");
                    Intrinsics.checkNotNullParameter(pet, "pet");

                    // Scanning stops before the fragment is removed. The removal is then
                    // committed, and the rescan screen is shown with its flag set to true.
                    this$0.stopScanning();
                    androidx.fragment.app.FragmentTransaction transaction = act.getSupportFragmentManager().beginTransaction();
                    transaction.remove(this$0);
                    transaction.commit();
                    act.showRescanFragment(accessKey1, pet, true);
                }
                return;
            }
            case 1: {
                KeyNotFoundFragment this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (view.isEnabled()) {
                    ActCSDCustomizeProduct listener = this$02.listener;

                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    PsCSDAccessKey accessKey = this$02.getAccessKey();
                    PsModelPet pet = this$02.getPet();

                    ActCSDCustomizeProduct act = (ActCSDCustomizeProduct) listener;
                    Intrinsics.checkNotNullParameter(accessKey, "accessKey");
                    Intrinsics.checkNotNullParameter(pet, "pet");

                    // The fragment is stored as the current sheet before the troubleshooting sheet
                    // appears.
                    act.currentSheet = this$02;

                    CsdTroubleshootingFragment sheet = new CsdTroubleshootingFragment();
                    // The access key and the pet are passed to the sheet as fragment arguments
                    // under these two keys.
                    sheet.setArguments(BundleUtils.bundleOf(new Pair[]{
                            new Pair("ARGS_CSD_ACCESS_KEY", accessKey),
                            new Pair("CONST_ARGS_PET", pet)
                    }));
                    act.showBottomSheet(sheet);
                }
                return;
            }
            default: {
                KeyNotFoundFragment this$03 = this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (view.isEnabled()) {
                    ActCSDCustomizeProduct listener = this$03.listener;

                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    PsCSDAccessKey accessKey = this$03.getAccessKey();
                    PsModelPet pet = this$03.getPet();

                    ActCSDCustomizeProduct act = (ActCSDCustomizeProduct) listener;
                    Intrinsics.checkNotNullParameter(accessKey, "accessKey");
                    Intrinsics.checkNotNullParameter(pet, "pet");

                    // Scanning stops first. Then the pairing work and both optional subscriptions
                    // are disposed, and a null subscription is skipped.
                    this$03.stopScanning();
                    CsdPairingViewModel viewModel = act.getViewModel();

                    viewModel.disposePairing();
                    Disposable disposable = viewModel.pollSubscription;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Disposable disposable2 = viewModel.statusSubscription;
                    if (disposable2 != null) {
                        disposable2.dispose();
                    }

                    // Passes true when the activity has no pet and false when it has one. The
                    // sheet collapses before the back press is handled.
                    act.hideIndicator(true ^ act.hasPet());
                    act.collapseBottomSheet();
                    act.handleBackPress();
                }
                return;
            }
        }
    }
}

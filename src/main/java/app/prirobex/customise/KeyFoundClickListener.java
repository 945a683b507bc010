/*
 * Click handler for the key-found step, shared by two buttons: caseIndex 0 is confirm and any
 * other index is not-this-pet. While the view is enabled, both paths build a six-field analytics
 * bundle from the product's thing name, the firmware, the pet species and the lowercased
 * access-key name. Each records and logs that bundle under its own event name, then calls the
 * fragment's host activity. Confirm passes the key and pet to onKeyConfirmed. Not-this-pet stops
 * pairing and its subscriptions, sets the flow result from whether the activity has a pet, and
 * closes the step.
 */
package app.prirobex.customise;

import android.os.Bundle;
import android.view.View;

import java.util.Locale;

import app.analytics.AnalyticsRecorder;
import app.coroutines2.BundleUtils;
import app.csd.viewmodel.CsdPairingViewModel;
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
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;
import kotlin.jvm.internal.Intrinsics;

public final class KeyFoundClickListener implements View.OnClickListener {
    /**
     * 0 selects confirm; any other value selects not-this-pet.
     */
    public final int caseIndex;
    public final CsdKeyFoundFragment keyFragment;

    public KeyFoundClickListener(CsdKeyFoundFragment csdKeyFoundFragment, int i) {
        this.caseIndex = i;
        this.keyFragment = csdKeyFoundFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        CsdKeyFoundFragment csdKeyFoundFragment = this.keyFragment;
        switch (i) {
            case 0: {
                CsdKeyFoundFragment.Companion companion = CsdKeyFoundFragment.Companion;
                Intrinsics.checkNotNullParameter(csdKeyFoundFragment, "this$0");
                // A disabled view ignores the tap entirely, so nothing is logged and the host is
                // not called.
                if (view.isEnabled()) {
                    PsCSDProduct psCSDProduct = (PsCSDProduct) csdKeyFoundFragment.getViewModel().getProduct().getValue();
                    String thingName;
                    if (psCSDProduct != null) {
                        thingName = psCSDProduct.getThingName();
                    } else {
                        thingName = null;
                    }
                    // The product is read a second time for the firmware; each read is
                    // null-checked on its own, so a missing product only nulls the fields.
                    PsCSDProduct psCSDProduct2 = (PsCSDProduct) csdKeyFoundFragment.getViewModel().getProduct().getValue();
                    PsCSDProductShadow shadow;
                    PsCSDSystemStatus systemStatus;
                    String firmware;
                    if (psCSDProduct2 != null && (shadow = psCSDProduct2.getShadow()) != null
                            && (systemStatus = shadow.getSystemStatus()) != null) {
                        firmware = systemStatus.getFirmware();
                    } else {
                        firmware = null;
                    }
                    // The pet and its profile are dereferenced without checks, so the fragment
                    // must hold a pet with a profile; an unmapped type gives a null species.
                    PsPetType petType = PsPetType.Companion.getPetType(csdKeyFoundFragment.getPet().getProfile().getPetType());
                    PsCSDAccessKey accessKey = csdKeyFoundFragment.getAccessKey();
                    kotlin.Pair[] pairArr = new kotlin.Pair[6];
                    pairArr[0] = new kotlin.Pair("ps_product_type", PsProductType.PRISANO.getProductIdentifier());
                    pairArr[1] = new kotlin.Pair("ps_thing_name", thingName);
                    pairArr[2] = new kotlin.Pair("ps_ble_mac_address", thingName);
                    pairArr[3] = new kotlin.Pair("ps_ble_fw_version", firmware);
                    String species = petType != null ? petType.getSpecies() : null;
                    pairArr[4] = new kotlin.Pair("ps_pet_type", species);
                    String name;
                    String keyType;
                    // A null key or key name gives a null key type instead of an exception, so the
                    // analytics event is still sent.
                    if (accessKey != null && (name = accessKey.name()) != null) {
                        // Locale.ROOT keeps the lowercasing independent of the device language;
                        // for example the name ABC_DEF becomes abc_def.
                        keyType = name.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(keyType, "toLowerCase(...)");
                    } else {
                        keyType = null;
                    }
                    pairArr[5] = new kotlin.Pair("ps_pet_key_type", keyType);
                    Bundle analyticParams = BundleUtils.bundleOf(pairArr);
                    PsApplication.Companion.getClass();
                    // When the application's recorder is null, the event only goes to the
                    // analytics service below.
                    AnalyticsRecorder analyticsRecorder = PsApplication.appServices;
                    if (analyticsRecorder != null) {
                        analyticsRecorder.record("csd_pp_key_found_confirm_tapped", PsDataAnalyticType.EVENT, analyticParams);
                    }
                    AppServicesKt.getAnalytics().logEvent("csd_pp_key_found_confirm_tapped", analyticParams);
                    KeyFoundListener keyFoundListener = csdKeyFoundFragment.host;
                    // An unset host throws the Kotlin uninitialized-property exception named
                    // listener.
                    if (keyFoundListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    PsModelPet pet = csdKeyFoundFragment.getPet();
                    PsCSDAccessKey accessKey2 = csdKeyFoundFragment.getAccessKey();
                    // The host must be the customise-product activity, or this cast fails.
                    ActCSDCustomizeProduct actCSDCustomizeProduct = (ActCSDCustomizeProduct) keyFoundListener;
                    Intrinsics.checkNotNullParameter(pet, "pet");
                    // Unlike the analytics step above, this check rejects a null key, so
                    // confirming with no key throws here after the event has already been logged.
                    Intrinsics.checkNotNullParameter(accessKey2, "accessKey");
                    // The key is passed before the pet, in the order onKeyConfirmed declares.
                    actCSDCustomizeProduct.onKeyConfirmed(accessKey2, pet);
                }
                return;
            }
            // Not-this-pet builds the same six analytics fields under its own event name before
            // backing out of pairing.
            default: {
                CsdKeyFoundFragment.Companion companion = CsdKeyFoundFragment.Companion;
                Intrinsics.checkNotNullParameter(csdKeyFoundFragment, "this$0");
                if (view.isEnabled()) {
                    PsCSDProduct psCSDProduct = (PsCSDProduct) csdKeyFoundFragment.getViewModel().getProduct().getValue();
                    String thingName;
                    if (psCSDProduct != null) {
                        thingName = psCSDProduct.getThingName();
                    } else {
                        thingName = null;
                    }
                    PsCSDProduct psCSDProduct2 = (PsCSDProduct) csdKeyFoundFragment.getViewModel().getProduct().getValue();
                    PsCSDProductShadow shadow;
                    PsCSDSystemStatus systemStatus;
                    String firmware;
                    if (psCSDProduct2 != null && (shadow = psCSDProduct2.getShadow()) != null
                            && (systemStatus = shadow.getSystemStatus()) != null) {
                        firmware = systemStatus.getFirmware();
                    } else {
                        firmware = null;
                    }
                    PsPetType petType = PsPetType.Companion.getPetType(csdKeyFoundFragment.getPet().getProfile().getPetType());
                    PsCSDAccessKey accessKey = csdKeyFoundFragment.getAccessKey();
                    kotlin.Pair[] pairArr = new kotlin.Pair[6];
                    pairArr[0] = new kotlin.Pair("ps_product_type", PsProductType.PRISANO.getProductIdentifier());
                    pairArr[1] = new kotlin.Pair("ps_thing_name", thingName);
                    pairArr[2] = new kotlin.Pair("ps_ble_mac_address", thingName);
                    pairArr[3] = new kotlin.Pair("ps_ble_fw_version", firmware);
                    String species = petType != null ? petType.getSpecies() : null;
                    pairArr[4] = new kotlin.Pair("ps_pet_type", species);
                    String name;
                    String keyType;
                    if (accessKey != null && (name = accessKey.name()) != null) {
                        keyType = name.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(keyType, "toLowerCase(...)");
                    } else {
                        keyType = null;
                    }
                    pairArr[5] = new kotlin.Pair("ps_pet_key_type", keyType);
                    Bundle analyticParams = BundleUtils.bundleOf(pairArr);
                    PsApplication.Companion.getClass();
                    AnalyticsRecorder analyticsRecorder = PsApplication.appServices;
                    if (analyticsRecorder != null) {
                        analyticsRecorder.record("csd_pp_key_found_not_this_pet_tapped", PsDataAnalyticType.EVENT, analyticParams);
                    }
                    AppServicesKt.getAnalytics().logEvent("csd_pp_key_found_not_this_pet_tapped", analyticParams);
                    KeyFoundListener keyFoundListener = csdKeyFoundFragment.host;
                    if (keyFoundListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    PsModelPet pet = csdKeyFoundFragment.getPet();
                    PsCSDAccessKey accessKey2 = csdKeyFoundFragment.getAccessKey();
                    ActCSDCustomizeProduct actCSDCustomizeProduct = (ActCSDCustomizeProduct) keyFoundListener;
                    Intrinsics.checkNotNullParameter(pet, "pet");
                    // The key is checked non-null here even though this path never passes it on,
                    // so a missing key still throws.
                    Intrinsics.checkNotNullParameter(accessKey2, "accessKey");
                    CsdPairingViewModel pairingViewModel = actCSDCustomizeProduct.getViewModel();
                    // Pairing is disposed first; the poll and status subscriptions are then
                    // disposed only if they exist, because either may never have been started.
                    pairingViewModel.disposePairing();
                    io.reactivex.rxjava3.disposables.Disposable pollSubscription = pairingViewModel.pollSubscription;
                    if (pollSubscription != null) {
                        pollSubscription.dispose();
                    }
                    io.reactivex.rxjava3.disposables.Disposable statusSubscription = pairingViewModel.statusSubscription;
                    if (statusSubscription != null) {
                        statusSubscription.dispose();
                    }
                    // The flow result is the negation of hasPet: true when the activity has no
                    // pet, false when it has one.
                    actCSDCustomizeProduct.setFlowResult(!actCSDCustomizeProduct.hasPet());
                    // The step is dismissed before the back press so the activity leaves this
                    // screen after pairing has stopped.
                    actCSDCustomizeProduct.dismissCurrentStep();
                    actCSDCustomizeProduct.handleBackPress();
                }
                return;
            }
        }
    }
}

/*
 * Click handler for the key access-mode step, shared by two buttons: caseIndex 0 is continue and
 * any other index is cancel. Both paths do nothing while the clicked view is disabled. Otherwise
 * they gather product type, thing name, firmware and pet species into one analytics bundle and
 * record it through the application's recorder when one is set. They also log it to the analytics
 * service, then act on the fragment's host activity. Continue also needs a selected key and moves
 * to the scan step; cancel closes the current step and goes back.
 */
package app.prirobex.customise;

import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsRecorder;
import app.coroutines2.BundleUtils;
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
import kotlin.jvm.internal.Intrinsics;

public final class CustomiseAccessModeClickListener implements View.OnClickListener {
    /**
     * 0 selects the continue path; any other value, including negatives, selects cancel.
     */
    public final int caseIndex;
    public final CsdKeyAccessFragment fragment;

    public CustomiseAccessModeClickListener(CsdKeyAccessFragment csdKeyAccessFragment, int i) {
        this.caseIndex = i;
        this.fragment = csdKeyAccessFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        CsdKeyAccessFragment csdKeyAccessFragment = this.fragment;
        switch (i) {
            case 0: {
                CsdKeyAccessFragment.Companion companion = CsdKeyAccessFragment.Companion;
                Intrinsics.checkNotNullParameter(csdKeyAccessFragment, "this$0");
                // A tap on a disabled view is ignored completely: no event is logged and nothing
                // navigates.
                if (view.isEnabled()) {
                    PsCSDAccessKey psCSDAccessKey = csdKeyAccessFragment.selectedKey;
                    // With no selected key the tap is also ignored, analytics included, so
                    // continue only counts once a key has been chosen.
                    if (psCSDAccessKey != null) {
                        // The product is the view model's current live value and may be null, for
                        // example before loading; each field taken from it then falls back to null
                        // instead of throwing.
                        PsCSDProduct psCSDProduct = (PsCSDProduct) csdKeyAccessFragment.getViewModel().getProduct().getValue();
                        String thingName;
                        if (psCSDProduct != null) {
                            thingName = psCSDProduct.getThingName();
                        } else {
                            thingName = null;
                        }
                        PsCSDProductShadow shadow;
                        PsCSDSystemStatus systemStatus;
                        String firmware;
                        // Firmware needs the whole chain of product, shadow and system status; a
                        // null at any link gives a null firmware.
                        if (psCSDProduct != null && (shadow = psCSDProduct.getShadow()) != null
                                && (systemStatus = shadow.getSystemStatus()) != null) {
                            firmware = systemStatus.getFirmware();
                        } else {
                            firmware = null;
                        }
                        // The pet and its profile are dereferenced without checks, so the fragment
                        // must already hold a pet with a profile; a type that getPetType cannot
                        // map gives a null species.
                        PsPetType petType = PsPetType.Companion.getPetType(csdKeyAccessFragment.getPet().getProfile().getPetType());
                        kotlin.Pair[] pairArr = new kotlin.Pair[5];
                        pairArr[0] = new kotlin.Pair("ps_product_type", PsProductType.PRISANO.getProductIdentifier());
                        pairArr[1] = new kotlin.Pair("ps_thing_name", thingName);
                        pairArr[2] = new kotlin.Pair("ps_ble_mac_address", thingName);
                        pairArr[3] = new kotlin.Pair("ps_ble_fw_version", firmware);
                        String species = petType != null ? petType.getSpecies() : null;
                        pairArr[4] = new kotlin.Pair("ps_pet_type", species);
                        Bundle analyticParams = BundleUtils.bundleOf(pairArr);
                        PsApplication.Companion.getClass();
                        // The recorder is optional: when appServices is null, only the analytics
                        // service below receives the event.
                        AnalyticsRecorder analyticsRecorder = PsApplication.appServices;
                        if (analyticsRecorder != null) {
                            analyticsRecorder.record("csd_pp_access_mode_continue_tapped", PsDataAnalyticType.EVENT, analyticParams);
                        }
                        AppServicesKt.getAnalytics().logEvent("csd_pp_access_mode_continue_tapped", analyticParams);
                        // An unset host throws the Kotlin uninitialized-property exception named
                        // listener rather than a NullPointerException.
                        CustomiseProductListener customiseProductListener = csdKeyAccessFragment.host;
                        if (customiseProductListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        PsModelPet pet = csdKeyAccessFragment.getPet();
                        // The host must be the customise-product activity; any other listener
                        // implementation fails this cast.
                        ActCSDCustomizeProduct actCSDCustomizeProduct = (ActCSDCustomizeProduct) customiseProductListener;
                        Intrinsics.checkNotNullParameter(pet, "pet");
                        // The scan is prepared on the activity's view model before the scan
                        // fragment is shown. That fragment is built as an enabled instance with
                        // the selected key and the pet.
                        actCSDCustomizeProduct.getViewModel().prepareScan();
                        actCSDCustomizeProduct.navigateTo(ScanFragmentFactory.newEnabledInstance(CsdPrepareScanFragment.Companion, psCSDAccessKey, pet));
                    }
                }
                return;
            }
            // Cancel sends the same five analytics fields under its own event name, but it does
            // not require a selected key.
            default: {
                CsdKeyAccessFragment.Companion companion = CsdKeyAccessFragment.Companion;
                Intrinsics.checkNotNullParameter(csdKeyAccessFragment, "this$0");
                if (view.isEnabled()) {
                    PsCSDProduct psCSDProduct = (PsCSDProduct) csdKeyAccessFragment.getViewModel().getProduct().getValue();
                    String thingName;
                    if (psCSDProduct != null) {
                        thingName = psCSDProduct.getThingName();
                    } else {
                        thingName = null;
                    }
                    PsCSDProductShadow shadow;
                    PsCSDSystemStatus systemStatus;
                    String firmware;
                    if (psCSDProduct != null && (shadow = psCSDProduct.getShadow()) != null
                            && (systemStatus = shadow.getSystemStatus()) != null) {
                        firmware = systemStatus.getFirmware();
                    } else {
                        firmware = null;
                    }
                    PsPetType petType = PsPetType.Companion.getPetType(csdKeyAccessFragment.getPet().getProfile().getPetType());
                    kotlin.Pair[] pairArr = new kotlin.Pair[5];
                    pairArr[0] = new kotlin.Pair("ps_product_type", PsProductType.PRISANO.getProductIdentifier());
                    pairArr[1] = new kotlin.Pair("ps_thing_name", thingName);
                    pairArr[2] = new kotlin.Pair("ps_ble_mac_address", thingName);
                    pairArr[3] = new kotlin.Pair("ps_ble_fw_version", firmware);
                    String species = petType != null ? petType.getSpecies() : null;
                    pairArr[4] = new kotlin.Pair("ps_pet_type", species);
                    Bundle analyticParams = BundleUtils.bundleOf(pairArr);
                    PsApplication.Companion.getClass();
                    AnalyticsRecorder analyticsRecorder = PsApplication.appServices;
                    if (analyticsRecorder != null) {
                        analyticsRecorder.record("csd_pp_access_mode_cancel_tapped", PsDataAnalyticType.EVENT, analyticParams);
                    }
                    AppServicesKt.getAnalytics().logEvent("csd_pp_access_mode_cancel_tapped", analyticParams);
                    CustomiseProductListener customiseProductListener = csdKeyAccessFragment.host;
                    if (customiseProductListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    // The same host cast applies here, so a different listener type fails with a
                    // ClassCastException.
                    ActCSDCustomizeProduct actCSDCustomizeProduct = (ActCSDCustomizeProduct) customiseProductListener;
                    // The current step is dismissed first, and then the activity handles the back
                    // press to leave this screen.
                    actCSDCustomizeProduct.dismissCurrentStep();
                    actCSDCustomizeProduct.handleBackPress();
                }
                return;
            }
        }
    }
}

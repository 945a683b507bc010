package app.prirobex.customise;

import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.views.prirobex.customization.ActCSDCustomizeProduct;

/**
 * Builds prepare-scan fragments. These argument keys must match the ones the fragment reads back.
 */
public final class ScanFragmentFactory implements View.OnClickListener {
    public final CsdPrepareScanFragment fragment;
    public final int kind;

    public ScanFragmentFactory() {
        this(null, 0);
    }

    /**
     * The prepare-scan step's buttons: kind 0 starts the search for the key, any other kind
     * offers the other kind of key (fob or microchip) for the same pet.
     */
    public ScanFragmentFactory(CsdPrepareScanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PsCSDAccessKey key = (PsCSDAccessKey) fragment.requireArguments().getParcelable("ARGS_CSD_ACCESS_KEY");
        PsModelPet pet = (PsModelPet) fragment.requireArguments().getParcelable("CONST_ARGS_PET");
        // The host must be ActCSDCustomizeProduct, or this cast throws.
        ActCSDCustomizeProduct host = (ActCSDCustomizeProduct) fragment.requireActivity();
        if (kind == 0) {
            host.showKeyScan(key, pet, false);
        } else {
            PsCSDAccessKey other = key == PsCSDAccessKey.FOB_KEY ? PsCSDAccessKey.MICROCHIP : PsCSDAccessKey.FOB_KEY;
            host.pushFragment(newInstance(other, pet, true));
        }
    }

    /**
     * The key must be non-null. The pet is not checked here and may be null.
     */
    public static CsdPrepareScanFragment newInstance(PsCSDAccessKey key, PsModelPet pet, boolean enableSwitch) {
        Intrinsics.checkNotNullParameter(key, "key");
        CsdPrepareScanFragment fragment = new CsdPrepareScanFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair("ARGS_CSD_ACCESS_KEY", key), new Pair("CONST_ARGS_PET", pet), new Pair("args_enable_switch_access", Boolean.valueOf(enableSwitch))));
        return fragment;
    }

    /**
     * The factory is only null-checked. Switching is always enabled.
     */
    public static CsdPrepareScanFragment newInstanceWithSwitch(ScanFragmentFactory factory, PsCSDAccessKey key, PsModelPet pet) {
        factory.getClass();
        return newInstance(key, pet, true);
    }

    /** The prepare-scan step for the key chosen on the access step, with switching enabled (CustomiseAccessModeClickListener). */
    public static CsdPrepareScanFragment newEnabledInstance(CsdPrepareScanFragment.Companion companion, PsCSDAccessKey key, PsModelPet pet) {
        return newInstance(key, pet, true);
    }

    /** The other key's prepare-scan step, switching enabled (CustomiseClickListener's switch button). */
    public static CsdPrepareScanFragment newInstanceWithSwitch(CsdPrepareScanFragment.Companion companion, PsCSDAccessKey key, PsModelPet pet) {
        return newInstance(key, pet, true);
    }
}

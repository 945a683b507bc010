package app.prirobex.customise;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey;
import net.rensatix.platform.data.models.pet.PsModelPet;

/**
 * Builds prepare-scan fragments. These argument keys must match the ones the fragment reads back.
 */
public final class ScanFragmentFactory {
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
}

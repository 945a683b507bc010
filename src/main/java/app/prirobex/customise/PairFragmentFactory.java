/*
 * Builds an AssignPetFragment whose arguments carry a thing name, a from-settings flag and an
 * optional pet, with Kotlin-style default masking.
 */
package app.prirobex.customise;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.pet.PsModelPet;

public final class PairFragmentFactory {
    // Bits set in mask replace the matching arguments with their defaults.
    public static AssignPetFragment newInstance$default(PairFragmentFactory factory, String thingName, boolean fromSettings, PsModelPet pet, int mask) {
        // Bit 2 sets fromSettings to false and bit 4 sets pet to null; mask 6 gives false and null
        // whatever was passed in.
        boolean pairFromSettings = (mask & 2) != 0 ? false : fromSettings;
        PsModelPet selectedPet = (mask & 4) != 0 ? null : pet;
        factory.getClass();
        // A null thingName throws before any fragment is built.
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        AssignPetFragment fragment = new AssignPetFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair("CONST_THING_NAME", thingName), new Pair("args_pair_from_settings", Boolean.valueOf(pairFromSettings)), new Pair("CONST_ARGS_PET", selectedPet)));
        return fragment;
    }
}

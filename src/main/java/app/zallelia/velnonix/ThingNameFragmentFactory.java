/*
 * Creates a VelnoNixRemovingFragment with the pet collar, thing name and collar-found flag in its
 * arguments Bundle.
 */
package app.zallelia.velnonix;

import kotlin.Pair;

import app.coroutines2.BundleUtils;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;

public final class ThingNameFragmentFactory {
    public static VelnoNixRemovingFragment newInstance(String thingName, PsGpsbPetCollar petCollar, boolean collarFound) {
        // A null thingName or petCollar fails here, before any fragment is created.
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intrinsics.checkNotNullParameter(petCollar, "petCollar");
        VelnoNixRemovingFragment fragment = new VelnoNixRemovingFragment();
        // The keys are fixed strings, so any code reading these arguments must use the same ones.
        fragment.setArguments(BundleUtils.bundleOf(new Pair("PET_MODEL_KEY", petCollar), new Pair("CONST_THING_NAME", thingName), new Pair("CONST_COLLAR_FOUND", collarFound)));
        return fragment;
    }
}

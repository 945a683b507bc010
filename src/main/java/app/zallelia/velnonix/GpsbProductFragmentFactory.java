/*
 * Builds a VelnoNixResultFragment whose arguments Bundle carries the product, the pet collar and
 * the success and collar-found flags.
 */
package app.zallelia.velnonix;

import kotlin.Pair;

import app.coroutines2.BundleUtils;
import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.gpsb.PsGpsbProduct;

public final class GpsbProductFragmentFactory {
    public static VelnoNixResultFragment newInstance(PsGpsbProduct gpsbProduct, PsGpsbPetCollar petCollar, boolean success, boolean collarFound) {
        Intrinsics.checkNotNullParameter(gpsbProduct, "gpsbProduct");
        Intrinsics.checkNotNullParameter(petCollar, "petCollar");
        VelnoNixResultFragment fragment = new VelnoNixResultFragment();
        // Each value is stored under a fixed string key, so code reading these arguments must use
        // the same keys; PET_MODEL_KEY and CONST_COLLAR_FOUND are shared with
        // ThingNameFragmentFactory.
        fragment.setArguments(BundleUtils.bundleOf(new Pair("ARGS_PRODUCT", gpsbProduct), new Pair("PET_MODEL_KEY", petCollar), new Pair("CONST_SUCCESS", success), new Pair("CONST_COLLAR_FOUND", collarFound)));
        return fragment;
    }
}

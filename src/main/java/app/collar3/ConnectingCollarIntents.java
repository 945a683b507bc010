/*
 * Builds the Intent that opens ActGpsbConnectingCollar. It packs the thing name, the updating and
 * replacing boundary flags and the pet collar model into the extras under fixed string keys, which
 * the receiving screen has to read back with the same keys.
 */
package app.collar3;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import app.coroutines2.BundleUtils;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.views.gpsb.connecting.ActGpsbConnectingCollar;

public final class ConnectingCollarIntents {

    public static Intent newIntent(Context context, String thingName, boolean isUpdatingBoundary, boolean isReplacingBoundary, PsGpsbPetCollar petModel) {
        // A null context or thingName throws here before any Intent is built; petModel is not
        // checked and may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intent intent = new Intent(context, ActGpsbConnectingCollar.class);
        // The two flags are boxed as Booleans and the pet model is stored as is, under the key
        // PET_MODEL_KEY.
        Pair[] arrayOfPair = new Pair[]{
                new Pair("CONST_THING_NAME", thingName),
                new Pair("CONST_IS_UPDATING_BOUNDARY", isUpdatingBoundary),
                new Pair("CONST_IS_REPLACING_BOUNDARY", isReplacingBoundary),
                new Pair("PET_MODEL_KEY", petModel)
        };
        intent.putExtras(BundleUtils.bundleOf(arrayOfPair));
        return intent;
    }
}

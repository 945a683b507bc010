package gpsb.addpet;

import kotlin.Pair;

import app.coroutines2.BundleUtils;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet;
import kotlin.jvm.internal.Intrinsics;

public final class GpsbAddPetIntents {
    /**
     * ActGpsbAddPet has to read the same CONST_THING_NAME and PET_MODEL_KEY keys. thingName goes
     * through Intrinsics.checkNotNullParameter; collar is passed unchecked.
     */
    public static Intent createAddPetIntent(Context context, String thingName, PsGpsbPetCollar collar) {
        Intrinsics.checkNotNullParameter(thingName, "thingName");
        Intent intent = new Intent(context, ActGpsbAddPet.class);
        intent.putExtras(BundleUtils.createBundle(new Pair("CONST_THING_NAME", thingName), new Pair("PET_MODEL_KEY", collar)));
        return intent;
    }
}

/*
 * Stores a connected collar as JSON text and reads it back, using the shared Gson instance in
 * JsonUtils for both directions. Null maps to null both when writing and when reading.
 */
package net.rensatix.platform.data.models.lte;

import app.schedule.ui.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.reflect.TypeToken;

public final class PsLteConnectedCollarConverter {
    /**
     * Single shared instance. The private constructor leaves INSTANCE as the way to reach the
     * converter methods.
     */
    public static final PsLteConnectedCollarConverter INSTANCE = new PsLteConnectedCollarConverter();

    private PsLteConnectedCollarConverter() {
    }

    public final String fromConnectedCollar(PsLteConnectedCollar psLteConnectedCollar) {
        String result;
        if (psLteConnectedCollar != null) {
            // Written with the same JsonUtils.gson that toConnectedCollar parses with, so field
            // naming matches on the way back.
            result = JsonUtils.gson.toJson(psLteConnectedCollar);
            Intrinsics.checkNotNullExpressionValue((Object)result, (String)"toJson(...)");
        } else {
            result = null;
        }
        return result;
    }

    public final PsLteConnectedCollar toConnectedCollar(String value) {
        // The anonymous TypeToken subclass keeps the full type for Gson. Null text reads back
        // as null.
        return value != null
                ? (PsLteConnectedCollar) JsonUtils.gson.fromJson(value,
                new TypeToken<PsLteConnectedCollar>() {}.getType()) : null;
    }
}

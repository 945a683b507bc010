/*
 * Converts a PsLteLocation to a JSON string and back with Gson. The pair is meant to be used
 * together, because both sides use the same plain Gson configuration.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class PsLteLocationDataConverter {

    public static final PsLteLocationDataConverter INSTANCE = new PsLteLocationDataConverter();

    private PsLteLocationDataConverter() {
    }

    /**
     * Builds a new Gson on every call with no adapters registered on the builder, so nothing is
     * cached between conversions.
     */
    private final Gson getGson() {
        return new GsonBuilder().create();
    }

    public final String fromPsLteLocation(PsLteLocation model) {
        final String json = getGson().toJson(model);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");

        return json;
    }

    /**
     * Gson returns null here when the input string is null or empty, so the result can be null
     * even though the parameter type does not show it.
     */
    public final PsLteLocation toPsLteLocation(String json) {
        return (PsLteLocation) getGson().fromJson(json, PsLteLocation.class);
    }
}

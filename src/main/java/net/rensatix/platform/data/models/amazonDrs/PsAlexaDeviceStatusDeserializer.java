/*
 * Unwraps the "data" object of a device-status reply, binds it through
 * PsAlexaDeviceStatusKt.deserialize and wraps the result in a PsAlexaDeviceStatusResponse.
 */
package net.rensatix.platform.data.models.amazonDrs;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsAlexaDeviceStatusDeserializer implements JsonDeserializer<PsAlexaDeviceStatusResponse> {
    @Override // com.google.gson.JsonDeserializer
    public PsAlexaDeviceStatusResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        // A root without a "data" object makes this line or the check below throw instead of
        // producing an empty response.
        JsonObject asJsonObject = json.getAsJsonObject().getAsJsonObject("data");
        Intrinsics.checkNotNullExpressionValue(asJsonObject, "getAsJsonObject(...)");
        return new PsAlexaDeviceStatusResponse(PsAlexaDeviceStatusKt.deserialize(asJsonObject));
    }
}

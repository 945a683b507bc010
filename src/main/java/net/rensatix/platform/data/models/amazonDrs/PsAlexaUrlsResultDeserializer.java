/*
 * Unwraps the "data" object of a URLs reply, binds it through PsAlexaUrlsResultKt.deserialize and
 * wraps the result in a PsAlexaUrlsResultResponse.
 */
package net.rensatix.platform.data.models.amazonDrs;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsAlexaUrlsResultDeserializer implements JsonDeserializer<PsAlexaUrlsResultResponse> {
    @Override // com.google.gson.JsonDeserializer
    public PsAlexaUrlsResultResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        // A root without a "data" object makes this line or the check below throw instead of
        // producing an empty response.
        JsonObject asJsonObject = json.getAsJsonObject().getAsJsonObject("data");
        Intrinsics.checkNotNullExpressionValue(asJsonObject, "getAsJsonObject(...)");
        return new PsAlexaUrlsResultResponse(PsAlexaUrlsResultKt.deserialize(asJsonObject));
    }
}

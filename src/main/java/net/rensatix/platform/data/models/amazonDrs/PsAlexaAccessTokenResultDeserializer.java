/*
 * Unwraps the "data" object of an access-token reply, binds it through
 * PsAlexaAccessTokenResultKt.deserialize and wraps the result in a
 * PsAlexaAccessTokenResultResponse.
 */
package net.rensatix.platform.data.models.amazonDrs;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsAlexaAccessTokenResultDeserializer implements JsonDeserializer<PsAlexaAccessTokenResultResponse> {
    @Override // com.google.gson.JsonDeserializer
    public PsAlexaAccessTokenResultResponse deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        // A root without a "data" object makes this line or the check below throw instead of
        // producing a response with empty data.
        JsonObject asJsonObject = json.getAsJsonObject().getAsJsonObject("data");
        Intrinsics.checkNotNullExpressionValue(asJsonObject, "getAsJsonObject(...)");
        return new PsAlexaAccessTokenResultResponse(PsAlexaAccessTokenResultKt.deserialize(asJsonObject));
    }
}

/*
 * Normalises a web service reply into a PsWebServiceResult of success flag, message, status code
 * and optional detail object. A JSON null counts as success with code 200. A "data" object
 * succeeds unless it carries a false "success". An "error" object always fails with its own
 * message and code, and any other shape fails with code -1.
 */
package net.rensatix.platform.data.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class WebResponseDeserializer implements JsonDeserializer<PsWebServiceResult> {
    @Override // com.google.gson.JsonDeserializer
    public PsWebServiceResult deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        if (json instanceof JsonNull) {
            return new PsWebServiceResult(true, "", 200, (JsonObject) null);
        }
        // "data" is tested first, so a root holding both "data" and "error" is treated as data.
        if (json.getAsJsonObject().has("data")) {
            JsonObject asJsonObject = json.getAsJsonObject().getAsJsonObject("data");
            Intrinsics.checkNotNullExpressionValue(asJsonObject, "getAsJsonObject(...)");
            // For example, {"data":{"detail":{}}} gives (true, "", 200, that detail), since a
            // missing "success" defaults to true.
            return new PsWebServiceResult(asJsonObject.has("success") ? asJsonObject.get("success").getAsBoolean() : true, "", 200, asJsonObject.has("detail") ? asJsonObject.getAsJsonObject("detail") : null);
        } else if (json.getAsJsonObject().has("error")) {
            JsonObject asJsonObject2 = json.getAsJsonObject().getAsJsonObject("error");
            Intrinsics.checkNotNullExpressionValue(asJsonObject2, "getAsJsonObject(...)");
            // Inside "error", "message" and "statusCode" must both exist; if either is missing,
            // get returns null and the getAs call throws.
            String asString = asJsonObject2.get("message").getAsString();
            Intrinsics.checkNotNullExpressionValue(asString, "getAsString(...)");
            return new PsWebServiceResult(false, asString, asJsonObject2.get("statusCode").getAsInt(), asJsonObject2.has("detail") ? asJsonObject2.getAsJsonObject("detail") : null);
        } else {
            return new PsWebServiceResult(false, "", -1, (JsonObject) null);
        }
    }
}

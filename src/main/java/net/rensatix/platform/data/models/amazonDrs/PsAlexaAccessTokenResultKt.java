/*
 * Binds a JSON object to PsAlexaAccessTokenResult with a default Gson built anew on each call.
 */
package net.rensatix.platform.data.models.amazonDrs;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public final class PsAlexaAccessTokenResultKt {
    private static final String FIELD_DATA = "data";

    static final PsAlexaAccessTokenResult deserialize(JsonObject jsonObject) {
        // Gson returns null for a null jsonObject, and the check below then throws instead of
        // passing null on.
        Object fromJson = new GsonBuilder().create().fromJson(jsonObject, PsAlexaAccessTokenResult.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (PsAlexaAccessTokenResult) fromJson;
    }
}

/*
 * Binds a JSON object to PsAlexaUrlsResult with a default Gson built anew on each call.
 */
package net.rensatix.platform.data.models.amazonDrs;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public final class PsAlexaUrlsResultKt {
    private static final String FIELD_DATA = "data";

    static final PsAlexaUrlsResult deserialize(JsonObject jsonObject) {
        // Gson returns null for a null jsonObject, and the check below then throws instead of
        // passing null on.
        Object fromJson = new GsonBuilder().create().fromJson(jsonObject, PsAlexaUrlsResult.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        return (PsAlexaUrlsResult) fromJson;
    }
}

/*
 * Gson hook that unwraps the data object of a JSON response and builds one collar response from it
 * with PsLteCollarKt.deserialize.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsLteCollarResponseDeserializer
implements JsonDeserializer<PsLteCollarResponse> {
    public PsLteCollarResponseDeserializer() {
    }

    @Override
    public PsLteCollarResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // Type and context are not used below, yet a null in either still throws.
        Intrinsics.checkNotNullParameter((Object)jsonElement, (String)"json");
        Intrinsics.checkNotNullParameter((Object)type, (String)"typeOfT");
        Intrinsics.checkNotNullParameter((Object)jsonDeserializationContext, (String)"context");
        // Throws if the root or data is not a JSON object. A missing data field fails with
        // NullPointerException.
        return new PsLteCollarResponse(PsLteCollarKt.deserialize(jsonElement.getAsJsonObject().get("data").getAsJsonObject()));
    }
}

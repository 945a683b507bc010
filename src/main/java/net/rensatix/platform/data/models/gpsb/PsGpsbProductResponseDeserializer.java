/*
 * Gson hook that unwraps the data object of a JSON response and builds a single product response
 * from it with PsGpsbProductKt.deserialize.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsGpsbProductResponseDeserializer
implements JsonDeserializer<PsGpsbProductResponse> {
    public PsGpsbProductResponseDeserializer() {
    }

    @Override
    public PsGpsbProductResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        Intrinsics.checkNotNullParameter((Object)jsonElement, (String)"json");
        // Throws if the root or data is not a JSON object. A missing data field fails with
        // NullPointerException.
        return new PsGpsbProductResponse(PsGpsbProductKt.deserialize(jsonElement.getAsJsonObject().get("data").getAsJsonObject()));
    }
}

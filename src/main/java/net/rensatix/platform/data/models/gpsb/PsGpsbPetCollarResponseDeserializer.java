/*
 * Gson hook that unwraps the data object of a JSON response and passes it to
 * PsGpsbPetCollarKt.deserialize, producing a single pet collar response.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsGpsbPetCollarResponseDeserializer
implements JsonDeserializer<PsGpsbPetCollarResponse> {
    public PsGpsbPetCollarResponseDeserializer() {
    }

    @Override
    public PsGpsbPetCollarResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        Intrinsics.checkNotNullParameter((Object)jsonElement, (String)"json");
        // Throws if the root or data is not an object. A missing data field gives a
        // NullPointerException on the chained call.
        return new PsGpsbPetCollarResponse(PsGpsbPetCollarKt.deserialize(jsonElement.getAsJsonObject().get("data").getAsJsonObject()));
    }
}

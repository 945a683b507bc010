/*
 * Gson hook that turns a JSON object into a boundary response. It passes the whole object to
 * PsGpsbBoundaryKt.deserialize, whereas the product and collar deserializers first unwrap a data
 * field.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsGpsbBoundaryResponseDeserializer
implements JsonDeserializer<PsGpsbBoundaryResponse> {
    public PsGpsbBoundaryResponseDeserializer() {
    }

    @Override
    public PsGpsbBoundaryResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        Intrinsics.checkNotNullParameter((Object)jsonElement, (String)"json");
        // getAsJsonObject throws if the element is not a JSON object.
        return new PsGpsbBoundaryResponse(PsGpsbBoundaryKt.deserialize(jsonElement.getAsJsonObject()));
    }
}

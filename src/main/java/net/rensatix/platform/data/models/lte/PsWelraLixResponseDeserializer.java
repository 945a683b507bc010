/*
 * Gson deserializer for PsWelraLixResponse. It takes the "data" object from the top-level object
 * and passes it to PsWelraLixKt.deserialize, then wraps the result.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsWelraLixResponseDeserializer implements JsonDeserializer {

    @Override
    public PsWelraLixResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        // The top level must be an object. If "data" is missing, get returns null and this call
        // throws a NullPointerException, and a non-object "data" value also throws.
        final PsWelraLix data = PsWelraLixKt.deserialize(
            json.getAsJsonObject().get("data").getAsJsonObject()
        );

        return new PsWelraLixResponse(data);
    }
}

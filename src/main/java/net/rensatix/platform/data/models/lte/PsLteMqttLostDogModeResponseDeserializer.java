/*
 * Gson deserializer for PsLteMqttLostDogModeResponse that unwraps the element as a JSON object. It
 * hands that object to PsLteMqttLostDogModeResponseKt.deserialize, so all field handling lives in
 * that function.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsLteMqttLostDogModeResponseDeserializer implements JsonDeserializer {

    @Override
    public PsLteMqttLostDogModeResponse deserialize(
        JsonElement json,
        Type typeOfT,
        JsonDeserializationContext context
    ) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        // Non-object input throws here, and the Gson context is not passed on.
        return PsLteMqttLostDogModeResponseKt.deserialize(json.getAsJsonObject());
    }
}

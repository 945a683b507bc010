/*
 * Gson deserializer that reads a lost-dog-mode state from the "state" field of an enclosing JSON
 * object, not from a bare string. The text is passed to PsLteLostDogModeStateConverter, so
 * matching is case-insensitive and unmatched values become UNKNOWN. A missing or null field also
 * gives UNKNOWN.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsLteLostDogModeStateDeserializer implements JsonDeserializer {

    @Override
    public PsLteLostDogModeState deserialize(
        JsonElement json,
        Type typeOfT,
        JsonDeserializationContext context
    ) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        // The element must be a JSON object; a bare string such as "ACTIVE" makes this call throw.
        final JsonObject jsonObject = json.getAsJsonObject();
        final boolean hasStateProperty = jsonObject.has("state");

        if (hasStateProperty) {
            final JsonElement stateProperty = jsonObject.get("state");
            stateProperty.getClass();

            if (!(stateProperty instanceof JsonNull)) {
                // getAsString accepts any primitive, so a number such as 3 becomes "3" and then
                // UNKNOWN. An object or array value throws here instead.
                final String value = jsonObject.get("state").getAsString();
                Intrinsics.checkNotNullExpressionValue(value, "getAsString(...)");

                return PsLteLostDogModeStateConverter.INSTANCE.toLostDogMode(value);
            }
        }

        return PsLteLostDogModeState.UNKNOWN;
    }
}

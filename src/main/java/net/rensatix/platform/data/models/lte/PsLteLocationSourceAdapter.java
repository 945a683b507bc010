/*
 * Gson adapter that maps the PsLteLocationSource variants to small JSON objects and back.
 * Serialization writes a "type" tag of "ble" or "lte", and adds a "timestamp" only for Ble.
 * Deserialization reads the tag back, so a value round-trips to the same variant. Anything missing
 * a usable tag falls back to the Lte singleton.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class PsLteLocationSourceAdapter
        implements JsonDeserializer<PsLteLocationSource>, JsonSerializer<PsLteLocationSource> {

    @Override
    public PsLteLocationSource deserialize(
        JsonElement json,
        Type typeOfT,
        JsonDeserializationContext context
    ) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        // The input must be a JSON object; any other element makes getAsJsonObject throw before
        // any field is read.
        final JsonObject jsonObject = json.getAsJsonObject();
        final boolean hasTypeProperty = jsonObject.has("type");
        // When "type" is absent, control skips to the Lte fallback. The Lte fallback is also taken
        // when "type" is JSON null or exactly "lte".
        if (hasTypeProperty) {
            final JsonElement typeProperty = jsonObject.get("type");
            typeProperty.getClass();

            // Any non-null type other than "lte" is a BLE location
            if (!(typeProperty instanceof JsonNull) && !Intrinsics.areEqual(
                jsonObject.get("type").getAsString(),
                "lte"
            )) {
                // A Ble source needs a string "timestamp". If that field is absent, get returns
                // null and the call throws. The comparison above is case-sensitive, so "LTE" also
                // reaches this line.
                final String timestamp = jsonObject.get("timestamp").getAsString();
                Intrinsics.checkNotNullExpressionValue(timestamp, "getAsString(...)");
                return new PsLteLocationSource.Ble(timestamp);
            }
        }

        return PsLteLocationSource.Lte.INSTANCE;
    }

    @Override
    public JsonObject serialize(
        PsLteLocationSource src,
        Type typeOfT,
        JsonSerializationContext context
    ) {
        Intrinsics.checkNotNullParameter(src, "src");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        final JsonObject jsonObject = new JsonObject();
        // A variant that is neither Ble nor Lte yields an empty object. Reading that object back
        // gives Lte, because it has no "type" field.
        if (src instanceof PsLteLocationSource.Ble) {
            jsonObject.addProperty("type", "ble");
            jsonObject.addProperty(
                "timestamp",
                ((PsLteLocationSource.Ble) src).getReceivedTimestamp()
            );
        } else if (src instanceof PsLteLocationSource.Lte) {
            jsonObject.addProperty("type", "lte");
        }

        return jsonObject;
    }
}

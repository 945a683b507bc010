/*
 * Gson deserializer for an MQTT users-in-proximity response, built from a required "meta" object
 * and an optional "data" array. Both parts are parsed with fresh, plain Gson instances instead of
 * the supplied context. Adapters registered on the calling Gson therefore do not apply to
 * PsMqttResponseMeta or to the Data entries. The result always carries a non-null list, which is
 * empty when "data" is missing or is not an array.
 */
package net.rensatix.platform.data.models.lte;

import collections.CollectionExtensions;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta;

public final class PsLteMqttUsersInProximityResponseDeserializer implements JsonDeserializer {

    @Override
    public PsLteMqttUsersInProximityResponse deserialize(
        JsonElement json,
        Type typeOfT,
        JsonDeserializationContext context
    ) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        final JsonObject jsonObject = json.getAsJsonObject();

        // If "meta" is absent, get returns null and Gson yields a null meta. The checkNotNull at
        // the end then throws, after the data has already been parsed.
        final PsMqttResponseMeta meta = new GsonBuilder().create().fromJson(
            jsonObject.get("meta"),
            PsMqttResponseMeta.class
        );

        // Starts empty, so a missing "data", a JSON null or an object value such as {} all produce
        // an empty list, not null.
        final List<PsLteMqttUsersInProximityResponse.Data> data = new ArrayList<PsLteMqttUsersInProximityResponse.Data>();
        final boolean hasStateProperty = jsonObject.has("data");

        if (hasStateProperty) {
            final JsonElement dataProperty = jsonObject.get("data");
            dataProperty.getClass();

            if (dataProperty instanceof JsonArray) {
                final JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                Intrinsics.checkNotNullExpressionValue(jsonArray, "getAsJsonArray(...)");

                final Iterable iterable = jsonArray;
                final Collection destination = new ArrayList(CollectionExtensions.size(iterable));
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    final JsonElement next = (JsonElement) iterator.next();

                    // Each array element is parsed on its own. Two objects give two entries in
                    // their original order, and a JSON null element is parsed to a null entry.
                    destination.add(
                        (PsLteMqttUsersInProximityResponse.Data) new GsonBuilder().create()
                            .fromJson(
                                next,
                                PsLteMqttUsersInProximityResponse.Data.class
                            )
                    );
                }

                // The mapped elements are collected first and then appended together, so the
                // result list keeps the same order as the JSON array.
                data.addAll((List) destination);
            }
        }

        Intrinsics.checkNotNull(meta);
        return new PsLteMqttUsersInProximityResponse(meta, data);
    }
}

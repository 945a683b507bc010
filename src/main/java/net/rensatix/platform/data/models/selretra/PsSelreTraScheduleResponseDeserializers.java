/*
 * Gson deserializer for a SelreTra schedule response whose JSON is a bare array. A plain Gson maps
 * each element to PsSelreTraSchedule, with no separate settings pass, and appends it to the
 * schedule list in array order.
 */
package net.rensatix.platform.data.models.selretra;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsSelreTraScheduleResponseDeserializers implements JsonDeserializer {

    @Override
    public PsSelreTraScheduleResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PsSelreTraScheduleResponse rs = new PsSelreTraScheduleResponse();
        // getAsJsonArray throws when the root is not an array, and an empty array yields an empty
        // schedule.
        JsonArray deviceElements = json.getAsJsonArray();

        for (JsonElement element : deviceElements) {
            PsSelreTraSchedule product = gson.fromJson(element, PsSelreTraSchedule.class);
            rs.getSchedule().add(product);
        }

        return rs;
    }


    private final Gson gson = new Gson();
}

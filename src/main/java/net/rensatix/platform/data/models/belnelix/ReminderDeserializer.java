/*
 * Converts a reminder response into a PsReminderResponse and accepts data as either an array or a
 * single object. Each element is mapped by Gson to PsModelReminder, given a combined key, and
 * appended in array order.
 */
package net.rensatix.platform.data.models.belnelix;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class ReminderDeserializer implements JsonDeserializer {

    /**
     * Created with default settings, so reminder fields are mapped by name through reflection.
     */
    private final Gson gson = new Gson();

    @Override
    public PsReminderResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        PsReminderResponse reminderResponse = new PsReminderResponse();
        JsonObject jsonObject = json.getAsJsonObject();

        // "data" holds either a list of reminders or a single reminder object
        JsonArray jsonArray = new JsonArray();
        if (jsonObject.get("data") instanceof JsonArray) {
            jsonArray = jsonObject.getAsJsonArray("data");
            Intrinsics.checkNotNullExpressionValue(jsonArray, "getAsJsonArray(...)");
        } else {
            // Wrapping the single object in a one-element array lets the loop below treat both
            // shapes the same way.
            jsonArray.add(jsonObject.getAsJsonObject("data"));
        }

        for (JsonElement reminderDataJsonElement : jsonArray) {

            PsModelReminder reminderModel = gson.fromJson(reminderDataJsonElement, PsModelReminder.class);
            Intrinsics.checkNotNullExpressionValue(reminderModel, "fromJson(...)");

            // The two values are joined with no separator, so thingName "A1" and reminderType "B2"
            // give "A1B2".
            reminderModel.setThingNameReminderType(reminderModel.getThingName() + reminderModel.getReminderType());

            reminderResponse.getReminders().add(reminderModel);
        }

        return reminderResponse;
    }
}

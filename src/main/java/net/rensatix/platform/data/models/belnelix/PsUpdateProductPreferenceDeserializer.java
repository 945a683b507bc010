/*
 * Builds one PsUpdateProductPreference from a response shaped as data.thingName plus
 * data.preferences, which holds five boolean flags. Unlike the list deserializer, it reads no
 * productType, filters nothing and requires every flag.
 */
package net.rensatix.platform.data.models.belnelix;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsUpdateProductPreferenceDeserializer implements JsonDeserializer {
    @Override
    public PsUpdateProductPreference deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        PsUpdateProductPreference productPreferencesObject = new PsUpdateProductPreference();

        // data and data.preferences must both be objects; if either is missing, the reads below
        // fail.
        JsonObject dataJsonObject = json.getAsJsonObject().getAsJsonObject("data");

        JsonObject preferencesJsonObject = dataJsonObject.getAsJsonObject("preferences");

        // thingName is read from data itself, as a sibling of preferences, not from inside it.
        String thingName = dataJsonObject.getAsJsonObject().get("thingName").getAsString();
        Intrinsics.checkNotNullExpressionValue(thingName, "getAsString(...)");
        productPreferencesObject.setThingName(thingName);

        // get returns null for an absent key, so any missing flag aborts deserialization instead
        // of falling back to a default. getAsBoolean also accepts a string primitive such as
        // "true".
        productPreferencesObject.setSendErrorNotifications(preferencesJsonObject.get("sendErrorNotifications").getAsBoolean());
        productPreferencesObject.setSendExtendedOfflineNotifications(preferencesJsonObject.get("sendExtendedOfflineNotifications").getAsBoolean());
        productPreferencesObject.setSendLateTrayChangeNotifications(preferencesJsonObject.get("sendLateTrayChangeNotifications").getAsBoolean());
        productPreferencesObject.setSendUnusualActivityNotifications(preferencesJsonObject.get("sendUnusualActivityNotifications").getAsBoolean());
        productPreferencesObject.setSendReminderNotifications(preferencesJsonObject.get("sendReminderNotifications").getAsBoolean());

        return productPreferencesObject;
    }
}

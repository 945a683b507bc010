/*
 * Parses the same data.thingName and data.preferences shape as the update deserializer but fills a
 * PsProductPreferences, the type the list deserializer produces. productType is never set here, so
 * it keeps the object's initial value.
 */
package net.rensatix.platform.data.models.belnelix;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class PsUpdateProductPreferenceDeserializers implements JsonDeserializer {
    @Override
    public PsProductPreferences deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        PsProductPreferences productPreferencesObject = new PsProductPreferences();

        JsonObject dataJsonObject = json.getAsJsonObject().getAsJsonObject("data");

        // A missing data or preferences object makes the reads below fail.
        JsonObject preferencesJsonObject = dataJsonObject.getAsJsonObject("preferences");

        String thingName = dataJsonObject.getAsJsonObject().get("thingName").getAsString();
        Intrinsics.checkNotNullExpressionValue(thingName, "getAsString(...)");
        productPreferencesObject.setThingName(thingName);

        // All five flags are mandatory here, while the list deserializer copies only the keys that
        // exist. One absent key makes get return null, and the getAsBoolean call fails.
        productPreferencesObject.setSendErrorNotifications(preferencesJsonObject.get("sendErrorNotifications").getAsBoolean());
        productPreferencesObject.setSendExtendedOfflineNotifications(preferencesJsonObject.get("sendExtendedOfflineNotifications").getAsBoolean());
        productPreferencesObject.setSendLateTrayChangeNotifications(preferencesJsonObject.get("sendLateTrayChangeNotifications").getAsBoolean());
        productPreferencesObject.setSendUnusualActivityNotifications(preferencesJsonObject.get("sendUnusualActivityNotifications").getAsBoolean());
        productPreferencesObject.setSendReminderNotifications(preferencesJsonObject.get("sendReminderNotifications").getAsBoolean());

        return productPreferencesObject;
    }
}

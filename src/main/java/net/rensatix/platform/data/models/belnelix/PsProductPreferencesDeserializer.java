/*
 * Turns a Gson tree into a PsProductPreferencesResponse. It walks the array at
 * data.productPreferences and builds one PsProductPreferences per element from its thingName, its
 * productType and its nested preferences object. The result is added only when productType equals
 * the BELNELIX product identifier. Each element is parsed in full before that test, so every
 * element, whether it matches or not, must be well formed.
 */
package net.rensatix.platform.data.models.belnelix;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import net.rensatix.platform.data.models.PsProductType;

/**
 * Builds the list of preferences from a response shaped as data.productPreferences, keeping only
 * BelneLix entries.
 */
public final class PsProductPreferencesDeserializer implements JsonDeserializer {
    @Override
    public PsProductPreferencesResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");

        PsProductPreferencesResponse productPreferencesResponse = new PsProductPreferencesResponse();
        // If data or productPreferences is missing, the chain yields null and the loop fails. An
        // empty array returns a response with no entries.
        JsonArray productPreferencesJsonArray = json.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("productPreferences");
        Intrinsics.checkNotNullExpressionValue(productPreferencesJsonArray, "getAsJsonArray(...)");

        for (JsonElement preferencesJsonElement : productPreferencesJsonArray) {
            PsProductPreferences productPreferencesObject = new PsProductPreferences();

            // This is read first, so an element without a preferences object makes the has check
            // below fail instead of skipping the element.
            JsonObject preferencesJsonObject = preferencesJsonElement.getAsJsonObject().getAsJsonObject("preferences");

            // thingName and productType are required: a missing key makes get return null, the
            // getAsString call fails, and the whole response is lost.
            String thingName = preferencesJsonElement.getAsJsonObject().get("thingName").getAsString();
            Intrinsics.checkNotNullExpressionValue(thingName, "getAsString(...)");
            productPreferencesObject.setThingName(thingName);

            String productType = preferencesJsonElement.getAsJsonObject().get("productType").getAsString();
            Intrinsics.checkNotNullExpressionValue(productType, "getAsString(...)");
            productPreferencesObject.setProductType(productType);

            // Each of the five flags is copied only when its key is present, so an absent key
            // leaves whatever value the new object started with.
            if (preferencesJsonObject.has("sendExtendedOfflineNotifications")) {
                productPreferencesObject.setSendExtendedOfflineNotifications(
                        preferencesJsonObject.getAsJsonObject().get("sendExtendedOfflineNotifications").getAsBoolean());
            }

            if (preferencesJsonObject.has("sendErrorNotifications")) {
                productPreferencesObject.setSendErrorNotifications(
                        preferencesJsonObject.getAsJsonObject().get("sendErrorNotifications").getAsBoolean());
            }
            if (preferencesJsonObject.has("sendLateTrayChangeNotifications")) {
                productPreferencesObject.setSendLateTrayChangeNotifications(
                        preferencesJsonObject.getAsJsonObject().get("sendLateTrayChangeNotifications").getAsBoolean());
            }
            if (preferencesJsonObject.has("sendUnusualActivityNotifications")) {
                productPreferencesObject.setSendUnusualActivityNotifications(
                        preferencesJsonObject.getAsJsonObject().get("sendUnusualActivityNotifications").getAsBoolean());
            }
            if (preferencesJsonObject.has("sendReminderNotifications")) {
                productPreferencesObject.setSendReminderNotifications(
                        preferencesJsonObject.getAsJsonObject().get("sendReminderNotifications").getAsBoolean());
            }

            // areEqual compares with equals and tolerates null. An element whose productType
            // differs from the BELNELIX identifier is still parsed in full, then dropped here.
            if (Intrinsics.areEqual(productPreferencesObject.getProductType(),
                                          PsProductType.BELNELIX.getProductIdentifier())) {
                productPreferencesResponse.getProductPreferences().add(productPreferencesObject);
            }
        }

        return productPreferencesResponse;
    }
}

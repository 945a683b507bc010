/*
 * Copies the nested "settings" object of a SelreTra product JSON onto an already built
 * PsSelreTraProduct and returns that same instance. Every setting except pet_type is required. If
 * a key is missing, get returns null and the following getAs call throws, which fails the whole
 * product.
 */
package net.rensatix.platform.data.models.selretra;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class PsSelreTraProductKt {
    static final PsSelreTraProduct parseSelreTraSettings(PsSelreTraProduct product, JsonElement json) {
        JsonObject settingsObject = json.getAsJsonObject().get("settings").getAsJsonObject();
        String readString = settingsObject.get("friendly_name").getAsString();
        product.setFriendlyName(readString);
        product.setPaused(settingsObject.get("paused").getAsBoolean());
        product.setSlowFeed(settingsObject.get("slow_feed").getAsBoolean());
        product.setChildLock(settingsObject.get("child_lock").getAsBoolean());
        product.setNotifyOnFeed(settingsObject.get("notify_on_feed").getAsBoolean());
        product.setNotifyOnConnectionStateChange(settingsObject.get("notify_on_connection_state_change").getAsBoolean());
        product.setNotifyOnLowFood(settingsObject.get("notify_on_low_food").getAsBoolean());
        product.setNotifyOnEmptyFood(settingsObject.get("notify_on_empty_food").getAsBoolean());
        product.setNotifyOnError(settingsObject.get("notify_on_error").getAsBoolean());
        String readString2 = settingsObject.get("timezone").getAsString();
        product.setTimezone(readString2);
        // pet_type is optional. When it is absent or JSON null, the setter is skipped and the
        // product keeps whatever value the Gson pass gave it.
        if (settingsObject.has("pet_type") && !(settingsObject.get("pet_type") instanceof JsonNull)) {
            String readString3 = settingsObject.get("pet_type").getAsString();
            product.setPetType(readString3);
        }
        return product;
    }
}

package net.rensatix.platform.data.models.selretra;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class PsSelreTraProductKt {
    /**
     * Copies fields from the nested "settings" object onto product and returns that same instance.
     * Every field except pet_type is read unconditionally.
     */
    static final PsSelreTraProduct parseSelreTraSettings(PsSelreTraProduct product, JsonElement json) {
        JsonObject settingsObject = json.getAsJsonObject().s("settings").getAsJsonObject();
        String readString = settingsObject.s("friendly_name").getAsString();
        product.setFriendlyName(readString);
        product.setPaused(settingsObject.s("paused").a());
        product.setSlowFeed(settingsObject.s("slow_feed").a());
        product.setChildLock(settingsObject.s("child_lock").a());
        product.setNotifyOnFeed(settingsObject.s("notify_on_feed").a());
        product.setNotifyOnConnectionStateChange(settingsObject.s("notify_on_connection_state_change").a());
        product.setNotifyOnLowFood(settingsObject.s("notify_on_low_food").a());
        product.setNotifyOnEmptyFood(settingsObject.s("notify_on_empty_food").a());
        product.setNotifyOnError(settingsObject.s("notify_on_error").a());
        String readString2 = settingsObject.s("timezone").getAsString();
        product.setTimezone(readString2);
        // pet_type may be absent or JSON null. In either case the product's existing pet type is
        // left unchanged.
        if (settingsObject.X.containsKey("pet_type") && !(settingsObject.s("pet_type") instanceof JsonNull)) {
            String readString3 = settingsObject.s("pet_type").getAsString();
            product.setPetType(readString3);
        }
        return product;
    }
}

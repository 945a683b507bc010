/*
 * Turns a JSON root whose "data" array lists activity entries into a PsProductActivityResponse,
 * with one PsProductActivity per array element in array order. Each entry must carry a
 * "timestamp". When an entry has a "payload" object, its "code" is read, and so are any device
 * counters found in an optional nested "data" object. A counter that is absent leaves its setter
 * uncalled, so that field keeps whatever default PsProductActivity gives it.
 */
package net.rensatix.platform.data.models.belnelix;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ProductsActivityDeserializer implements JsonDeserializer {
    @Override
    public PsProductActivityResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PsProductActivity productActivity;
        Intrinsics.checkNotNullParameter(json, "json");
        PsProductActivityResponse response = new PsProductActivityResponse();


        // The root must be an object with a "data" array. If "data" is missing, getAsJsonArray
        // returns null and the Kotlin check on the next line throws, so the whole response fails
        // rather than coming back empty.
        JsonArray activities = json.getAsJsonObject().getAsJsonArray("data");
        Intrinsics.checkNotNullExpressionValue(activities, "getAsJsonArray(...)");
        for (JsonElement element : activities) {
            productActivity = new PsProductActivity();
            // "timestamp" is required in every entry. Without it, get returns null and getAsString
            // throws a NullPointerException.
            JsonElement jsonObject = element.getAsJsonObject().get("timestamp");
            String timestamp = jsonObject.getAsString();
            Intrinsics.checkNotNullExpressionValue(timestamp, "getAsString(...)");
            productActivity.setTimestamp(timestamp);


            // Once a payload exists, its "code" is required as well. Only the inner "data" object
            // is optional.
            if (element.getAsJsonObject().has("payload")) {
                String code = element.getAsJsonObject().getAsJsonObject("payload").get("code").getAsString();
                Intrinsics.checkNotNullExpressionValue(code, "getAsString(...)");
                productActivity.setCode(code);

                if (element.getAsJsonObject().getAsJsonObject("payload").has("data")) {
                    JsonObject data = element.getAsJsonObject().getAsJsonObject("payload").getAsJsonObject("data");
                    Intrinsics.checkNotNullExpressionValue(data, "getAsJsonObject(...)");

                    JsonObject dataMembers = data;

                    // Each counter is copied only when its key is present. ticks is read as a long
                    // and the others as ints, and a value of the wrong shape makes the getter
                    // throw.
                    if (dataMembers.has("offlineRakeCount")) {
                        productActivity.setOfflineRakeCount(data.get("offlineRakeCount").getAsInt());
                    }
                    if (dataMembers.has("rssi")) {
                        productActivity.setRssi(data.get("rssi").getAsInt());
                    }
                    if (dataMembers.has("ticks")) {
                        productActivity.setTicks(data.get("ticks").getAsLong());
                    }
                    if (dataMembers.has("boots")) {
                        productActivity.setBoots(data.get("boots").getAsInt());
                    }
                    if (dataMembers.has("firmware")) {
                        String firmware = data.get("firmware").getAsString();
                        Intrinsics.checkNotNullExpressionValue(firmware, "getAsString(...)");
                        productActivity.setFirmware(firmware);
                    }
                    if (dataMembers.has("bootReason")) {
                        productActivity.setBootReason(data.get("bootReason").getAsInt());
                    }
                }
            }
            // The entry is appended even when it had no payload, so the list gets exactly one item
            // per input element.
            response.getProductActivity().add(productActivity);
        }

        return response;
    }
}

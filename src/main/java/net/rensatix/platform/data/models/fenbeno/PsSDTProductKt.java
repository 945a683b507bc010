/*
 * Builds a PsSDTProduct in two passes. First, Gson maps the object by reflection against the given
 * type. Then each key of the nested "preferences" object is read and written through a setter.
 * Every setter is always called, so these settings end up holding either the preference value or a
 * fixed default. Each read has its own try block, so a missing key, a JSON null or a value of the
 * wrong kind resets only that one setting and does not fail the product.
 */
package net.rensatix.platform.data.models.fenbeno;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class PsSDTProductKt {
    static final PsSDTProduct deserialize(JsonObject jsonObject, Gson gson, Type type) {
        // The cast needs type to resolve to PsSDTProduct, and both callers pass a token that
        // captures that class.
        PsSDTProduct product = (PsSDTProduct) gson.fromJson(jsonObject, TypeToken.get(type));
        JsonElement preferencesJson = jsonObject.get("preferences");
        JsonObject preferences = null;

        if (preferencesJson != null) {
            // A "preferences" value that is a primitive, an array or a JSON null is treated the
            // same as an absent one.
            preferences = (JsonObject) (preferencesJson instanceof JsonObject ? preferencesJson : null);
            if (preferences != null) {
                preferences = preferences.getAsJsonObject();
            }
        }

        // Missing or non-object preferences fall back to an empty object so every setting takes its default.
        if (preferences == null) {
            preferences = new JsonObject();
        }

        // These are the defaults used when a key cannot be read: orientation left is false,
        // primary correction is TONE (0), the three button flags are true and the static level is
        // 1.
        boolean isOrientationLeft = false;
        try {
            isOrientationLeft = preferences.get("isOrientationLeft").getAsBoolean();
        } catch (Exception ignored) {}
        product.setOrientationLeft(isOrientationLeft);

        int primaryCorrection;

        try {
            primaryCorrection = preferences.get("primaryCorrection").getAsInt();
        } catch (Exception ignored) {
            primaryCorrection = SDTCorrectionType.TONE.getValue();
        }

        product.setPrimaryCorrection(primaryCorrection);

        boolean buttonStaticActive = true;
        try {
            buttonStaticActive = preferences.get("buttonStaticActive").getAsBoolean();
        } catch (Exception ignored) {}
        product.setButtonStaticActive(buttonStaticActive);

        boolean buttonToneActive = true;
        try {
            buttonToneActive = preferences.get("buttonToneActive").getAsBoolean();
        } catch (Exception ignored) {}
        product.setButtonToneActive(buttonToneActive);

        boolean buttonVibrateActive = true;
        try {
            buttonVibrateActive = preferences.get("buttonVibrateActive").getAsBoolean();
        } catch (Exception ignored) {}
        product.setButtonVibrateActive(buttonVibrateActive);

        int staticLevel = 1;
        try {
            staticLevel = preferences.get("staticLevel").getAsInt();
        } catch (Exception ignored) {}
        product.setStaticLevel(staticLevel);

        return product;
    }

    private static final String SERIALIZATION_DATA_FIELD = "data";
}

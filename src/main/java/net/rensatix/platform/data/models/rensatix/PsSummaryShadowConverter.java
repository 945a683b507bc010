/*
 * Converts a summary shadow between a JsonObject and its String form.
 */
package net.rensatix.platform.data.models.rensatix;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.util3.ViewExtensions;

public final class PsSummaryShadowConverter {
    public final String fromSummaryShadowConverter(JsonObject jsonObject) {
        // String.valueOf gives the text "null" for a null object.
        return String.valueOf(jsonObject);
    }

    public final JsonObject toSummaryShadowConverter(String str) {
        JsonElement element;
        // Null input, a null parse result, and text that parses to an array or primitive all give
        // null.
        if (str == null || (element = ViewExtensions.parseJsonString(str)) == null) {
            return null;
        }
        if (!(element instanceof JsonObject)) {
            element = null;
        }
        if (element != null) {
            return element.getAsJsonObject();
        }
        return null;
    }
}

/*
 * Builds a product summary response from the data array of a JSON object, converting each element
 * with PsProductSummaryKt.deserialize and keeping the array's order.
 */
package net.rensatix.platform.data.models.rensatix;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PsProductSummaryDeserializers implements JsonDeserializer {
    public PsProductSummaryResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<PsProductSummary> summaries = new ArrayList<>();
        Iterator<JsonElement> it = json.getAsJsonObject().getAsJsonArray("data").iterator();
        while (it.hasNext()) {
            JsonElement element = it.next();
            // An element whose conversion throws is dropped, so the list can be shorter than the
            // array, or empty.
            try {
                summaries.add(PsProductSummaryKt.deserialize(element));
            } catch (Exception ignored) {
                // entries that cannot be parsed are skipped
            }
        }
        return new PsProductSummaryResponse(summaries);
    }
}

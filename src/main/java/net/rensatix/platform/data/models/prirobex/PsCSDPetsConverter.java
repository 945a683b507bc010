/*
 * Converts a list of pet id strings to a JSON array string and back, passing null through in both
 * directions.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

public final class PsCSDPetsConverter {

    public final List<String> jsonToList(final String value) {
        if (value != null) {
            // The TypeToken subclass keeps List<String> available at runtime; a raw List.class
            // would lose the element type.
            final PsCSDPetsConverter$jsonToList$1$listType$1 listType = new PsCSDPetsConverter$jsonToList$1$listType$1();
            final Type type = listType.getType();
            // Malformed JSON makes Gson throw JsonSyntaxException; the text "null" yields null.
            return new Gson().fromJson(value, type);
        }
        return null;
    }

    public final String listToJson(final List<String> value) {
        if (value != null) {
            return new Gson().toJson(value);
        }
        return null;
    }
}

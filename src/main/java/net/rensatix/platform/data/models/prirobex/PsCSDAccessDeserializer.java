/*
 * Lets Gson read an access setting stored as a bare JSON number.
 */
package net.rensatix.platform.data.models.prirobex;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class PsCSDAccessDeserializer implements JsonDeserializer<PsCSDAccess> {

    @Override
    public PsCSDAccess deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
        // A JSON object here makes getAsInt throw; the mapping from number to constant is left to
        // PsCSDAccess.Companion.fromInt.
        final int value = json.getAsInt();
        return PsCSDAccess.Companion.fromInt(value);
    }
}

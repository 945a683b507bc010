/*
 * Builds a PsModelVersionResponse from the data field of a JSON object, adding one PsModelVersion
 * per array element in array order. When data is absent or not an array, the response is returned
 * with its version list untouched.
 */
package net.rensatix.platform.data.models.rensatix;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Iterator;

public final class VersionDeserializer implements JsonDeserializer {
    private final Gson gson = new Gson();

    @Override
    public PsModelVersionResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        PsModelVersionResponse psModelVersionResponse = new PsModelVersionResponse();
        JsonElement data = json.getAsJsonObject().get("data");
        if (data instanceof JsonArray) {
            Iterator<JsonElement> it = data.getAsJsonArray().iterator();
            while (it.hasNext()) {
                JsonElement element = it.next();
                // The reflective mapping fills the object first; the three setters below then
                // overwrite os, version and valid from the element's own keys.
                Object result = this.gson.fromJson(element, PsModelVersion.class);
                PsModelVersion psModelVersion = (PsModelVersion) result;
                JsonObject fields = element.getAsJsonObject();
                // JsonObject.get returns null for a missing key, so each element must carry os,
                // version and isValid.
                String os = fields.get("os").getAsString();
                psModelVersion.setOs(os);
                String version = fields.get("version").getAsString();
                psModelVersion.setVersion(version);
                psModelVersion.setValid(fields.get("isValid").getAsBoolean());
                psModelVersionResponse.getVersionList().add(psModelVersion);
            }
        }
        return psModelVersionResponse;
    }
}

/*
 * Reads the "data" object of a provisioning response into PsWebServiceResultProvisioning. The raw
 * object is kept alongside its "url" and "id" strings.
 */
package net.rensatix.platform.data.models.belnelix;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class ProvisioningUrlDeserializer implements JsonDeserializer {
  @Override
  public PsWebServiceResultProvisioning deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    Intrinsics.checkNotNullParameter(json, "json");

    PsWebServiceResultProvisioning result = new PsWebServiceResultProvisioning();

    JsonObject rootObj = json.getAsJsonObject();
    JsonObject dataObj = rootObj.getAsJsonObject("data");

    Intrinsics.checkNotNullExpressionValue(dataObj, "getAsJsonObject(...)");
    // The whole data object is stored on the result, so any fields beyond url and id stay
    // reachable from it.
    result.setData(dataObj);

    // "url" and "id" are both required. A missing key makes get return null and getAsString throw,
    // so no partly filled result is returned.
    String url = dataObj.get("url").getAsString();
    Intrinsics.checkNotNullExpressionValue(url, "getAsString(...)");
    result.setUrl(url);

    String id = dataObj.get("id").getAsString();
    Intrinsics.checkNotNullExpressionValue(id, "getAsString(...)");
    result.setId(id);

    return result;
  }
}

/*
 * Turns a JSON root shaped as {"data": {"rakes": [...]}} into a PsProductRakeResponse. Each array
 * element is mapped to a PsProductRakeCount with a default Gson and appended in array order.
 */
package net.rensatix.platform.data.models.belnelix;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class ProductsRakeDeserializer implements JsonDeserializer {

  private final Gson gson = new Gson();

  @Override
  public PsProductRakeResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    Intrinsics.checkNotNullParameter(json, "json");
    Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
    Intrinsics.checkNotNullParameter(context, "context");
    PsProductRakeResponse rakeResponse = new PsProductRakeResponse();

    // Both levels are required. A missing "data" makes the chained getAsJsonArray run on null and
    // throw, and a missing "rakes" trips the check below. An empty array gives a response with no
    // rakes.
    JsonArray rakes = json.getAsJsonObject().getAsJsonObject("data").getAsJsonArray("rakes");
    Intrinsics.checkNotNullExpressionValue(rakes, "getAsJsonArray(...)");

    for (JsonElement next : rakes) {
      Object fromJson = gson.fromJson(next, PsProductRakeCount.class);
      Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
      PsProductRakeCount productRakeCount = (PsProductRakeCount) fromJson;
      rakeResponse.getProductRakes().add(productRakeCount);
    }

    return rakeResponse;
  }
}

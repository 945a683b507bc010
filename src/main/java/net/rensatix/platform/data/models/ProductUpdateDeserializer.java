/*
 * Turns a product-update reply into a PsProductUpdateResponse. It reads the object under the
 * top-level "data" key and, when that object has a "thingName" member, binds it to a PsProduct
 * with this class's own Gson instance. Otherwise the response gets a newly constructed PsProduct,
 * so setProducts never receives null from this method.
 */
package net.rensatix.platform.data.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import net.rensatix.platform.data.models.belnelix.PsProduct;

public final class ProductUpdateDeserializer implements JsonDeserializer<PsProductUpdateResponse> {
    private final Gson gson = new Gson();

    @Override // com.google.gson.JsonDeserializer
    public PsProductUpdateResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        PsProductUpdateResponse psProductUpdateResponse = new PsProductUpdateResponse();
        // A root that is not an object, or whose "data" is missing, throws here or at the check
        // below instead of yielding an empty response.
        JsonObject asJsonObject = json.getAsJsonObject().getAsJsonObject("data");
        Intrinsics.checkNotNullExpressionValue(asJsonObject, "getAsJsonObject(...)");
        Object obj = new PsProduct();
        // "thingName" is the only presence test; without it any other fields in "data" are
        // ignored.
        if (asJsonObject.has("thingName")) {
            obj = this.gson.fromJson(asJsonObject, PsProduct.class);
            Intrinsics.checkNotNullExpressionValue(obj, "fromJson(...)");
        }
        psProductUpdateResponse.setProducts((PsProduct) obj);
        return psProductUpdateResponse;
    }
}

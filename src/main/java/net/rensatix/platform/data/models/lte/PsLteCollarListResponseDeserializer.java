/*
 * Gson hook that reads the top-level data array into a list of collars, one per item via
 * PsLteCollarKt.deserialize, and wraps it in a list response.
 */
package net.rensatix.platform.data.models.lte;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public final class PsLteCollarListResponseDeserializer
implements JsonDeserializer<PsLteCollarListResponse> {
    public PsLteCollarListResponseDeserializer() {
    }

    @Override
    public PsLteCollarListResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        // All three parameters are checked for null up front. Gson's call passes a type and a
        // context, so a null in any of them fails with NullPointerException before parsing starts.
        Intrinsics.checkNotNullParameter((Object)jsonElement, (String)"json");
        Intrinsics.checkNotNullParameter((Object)type, (String)"typeOfT");
        Intrinsics.checkNotNullParameter((Object)jsonDeserializationContext, (String)"context");
        ArrayList<PsLteCollar> arrayList = new ArrayList<>();
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        JsonElement dataElement = jsonObject.get("data");
        // A missing data field throws NullPointerException here.
        Objects.requireNonNull(dataElement);
        // When data is present but is not an array, jsonObject is cleared, the loop is skipped and
        // the response carries an empty collar list.
        if (!(dataElement instanceof JsonArray)) {
            jsonObject = null;
        }
        if (jsonObject != null) {
            JsonArray dataArray = jsonObject.getAsJsonArray("data");
            Intrinsics.checkNotNullExpressionValue((Object)dataArray, (String)"getAsJsonArray(...)");
            // Each item must be a JSON object. Any other element makes getAsJsonObject throw and
            // discards the collars read so far.
            for (JsonElement item : dataArray) {
                arrayList.add(PsLteCollarKt.deserialize(item.getAsJsonObject()));
            }
        }
        return new PsLteCollarListResponse(arrayList);
    }
}

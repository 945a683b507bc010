/*
 * Gson hook that reads the top-level data array of a JSON object into a list of pet collars. Each
 * array item goes through PsGpsbPetCollarKt.deserialize, and the finished list is wrapped in a
 * response.
 */
package net.rensatix.platform.data.models.gpsb;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public final class PsGpsbPetCollarListResponseDeserializer
implements JsonDeserializer<PsGpsbPetCollarListResponse> {
    public PsGpsbPetCollarListResponseDeserializer() {
    }

    @Override
    public PsGpsbPetCollarListResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        Intrinsics.checkNotNullParameter((Object)jsonElement, (String)"json");
        ArrayList<PsGpsbPetCollar> arrayList = new ArrayList<>();
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        JsonElement dataElement = jsonObject.get("data");
        // A missing data field throws NullPointerException here, before the type check runs.
        Objects.requireNonNull(dataElement);
        // If data is present but is not an array, for example an object or a JSON null literal,
        // jsonObject is cleared. The loop is then skipped and the response holds an empty list.
        if (!(dataElement instanceof JsonArray)) {
            jsonObject = null;
        }
        if (jsonObject != null) {
            JsonArray dataArray = jsonObject.getAsJsonArray("data");
            Intrinsics.checkNotNullExpressionValue((Object)dataArray, (String)"getAsJsonArray(...)");
            // Every item must be a JSON object. getAsJsonObject throws on any other element, and
            // that aborts the whole list rather than skipping the item.
            for (JsonElement item : dataArray) {
                arrayList.add(PsGpsbPetCollarKt.deserialize(item.getAsJsonObject()));
            }
        }
        return new PsGpsbPetCollarListResponse(arrayList);
    }
}

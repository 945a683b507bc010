/*
 * Holds the payload for starting pairing: a thing name and an access key. In a Parcel the thing
 * name goes first, followed by the key's own parcel form, and CREATOR reads them back in that
 * order. For JSON, the nested serializer lets a default Gson build the object tree and then
 * overwrites the "technology" member with the key's value, so the output carries that plain value
 * in place of whatever form Gson produced for the key.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.bind.JsonTreeWriter
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import java.lang.reflect.Type

data class PsMqttBeginPairingModeRequest(
    val thingName: String,
    @SerializedName(value = "technology", alternate = ["tagType"])
    val accessKey: PsCSDAccessKey
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingName)
        accessKey.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsMqttBeginPairingModeRequest> {
        override fun createFromParcel(parcel: Parcel): PsMqttBeginPairingModeRequest {
            return PsMqttBeginPairingModeRequest(
                parcel.readString()!!,
                PsCSDAccessKey.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsMqttBeginPairingModeRequest?> {
            return arrayOfNulls(size)
        }
    }

    class PsMqttBeginPairingModeRequestSerializer : JsonSerializer<PsMqttBeginPairingModeRequest> {
        // Serializes with a plain Gson, then writes the access key value under "technology"
        override fun serialize(
            src: PsMqttBeginPairingModeRequest?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            // A null source yields an empty JsonObject rather than JsonNull.
            return src?.let {
                val writer = JsonTreeWriter()
                // A fresh Gson built with no custom adapters does not re-enter this serializer. It
                // writes accessKey with default handling under the "technology" name taken from
                // @SerializedName.
                GsonBuilder().create()
                    .toJson(it, PsMqttBeginPairingModeRequest::class.java, writer)
                val json = writer.get().asJsonObject
                // addProperty replaces the existing "technology" member, so the tree Gson built
                // for the key becomes just accessKey.value.
                json.addProperty("technology", it.accessKey.value)
                json
            } ?: JsonObject()
        }
    }
}

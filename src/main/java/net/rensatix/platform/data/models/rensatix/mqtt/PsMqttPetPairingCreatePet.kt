/*
 * Describes a command to an accessory to pair a tag with a pet, carrying the thing name, access
 * key, tag id and pet id. It moves between Android components as a Parcel and is sent out as JSON.
 * The Parcel methods write and read the four fields in one fixed order. The nested serializer
 * builds the JSON reflectively, then rewrites the "technology" member from the access key's value.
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

// Request to command the accessory to pair a tag to the accessory
data class PsMqttPetPairingCreatePet(
    val thingName: String,
    @SerializedName(value = "technology", alternate = ["tagType"])
    val accessKey: PsCSDAccessKey,
    val tagId: String,
    val petId: String,
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly, since a Parcel carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thingName)
        // The key writes itself inline with no null marker or class name, so the reader calls its
        // CREATOR directly at this position.
        accessKey.writeToParcel(dest, flags)
        dest.writeString(tagId)
        dest.writeString(petId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsMqttPetPairingCreatePet> {
        override fun createFromParcel(parcel: Parcel): PsMqttPetPairingCreatePet {
            // Each !! throws NullPointerException if the Parcel held a null string at that
            // position.
            return PsMqttPetPairingCreatePet(
                thingName = parcel.readString()!!,
                accessKey = PsCSDAccessKey.CREATOR.createFromParcel(parcel),
                tagId = parcel.readString()!!,
                petId = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PsMqttPetPairingCreatePet?> {
            return arrayOfNulls(size)
        }
    }

    class PsMqttPetPairingCreatePetSerializer : JsonSerializer<PsMqttPetPairingCreatePet> {
        override fun serialize(
            src: PsMqttPetPairingCreatePet?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?,
        ): JsonElement {
            // A null src yields an empty JSON object rather than JsonNull.
            var jsonObject = JsonObject()
            src?.apply {
                // Serialize reflectively, then replace "technology" with the access key's raw value
                val writer = JsonTreeWriter()
                // A fresh Gson with no registered adapters does not call back into this
                // serializer, so the reflective pass cannot recurse.
                GsonBuilder().create().toJson(this, PsMqttPetPairingCreatePet::class.java, writer)
                jsonObject = writer.get().asJsonObject
                // addProperty overwrites the reflective "technology" member, whatever shape Gson
                // gave the key object.
                jsonObject.addProperty("technology", accessKey.value)
            }
            return jsonObject
        }
    }
}

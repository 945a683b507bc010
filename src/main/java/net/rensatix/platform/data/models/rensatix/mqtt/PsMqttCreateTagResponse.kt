/*
 * Models the response to creating a tag: tag, group and pet ids plus an access key that Gson skips
 * because it is @Transient. psMqttCreateTagResponseGson returns a Gson whose registered
 * deserializer parses the object, then fills the key from data.technology or data.tagType through
 * PsCSDAccessKey.getAccessKey, defaulting to FOB_KEY. Parcelling writes meta, then error as a
 * Serializable, then data. Data writes its three strings and then the key through the key's own
 * writeToParcel, and each Parcel constructor reads in that same order.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Type

import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey

data class PsMqttCreateTagResponse(@SerializedName("meta") override val meta: PsMqttResponseMeta, @SerializedName("error") val error: Error?, @SerializedName("data") val data: Data
) : PsMqttBaseResponse(), Parcelable {

    /**
     * accessKey is set only by the deserializer's copy. Any other Gson parse leaves it unset
     * despite the non-null type.
     */
    data class Data(@SerializedName("tagId") val tagId: String,
                    @SerializedName("groupId") val groupId: String,
                    @SerializedName("petId") val petId: String,
                    @Transient val accessKey: PsCSDAccessKey
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            PsCSDAccessKey.CREATOR.createFromParcel(parcel)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tagId)
            parcel.writeString(groupId)
            parcel.writeString(petId)
            accessKey.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    class PsMqttCreateTagResponseDeserializer: JsonDeserializer<PsMqttCreateTagResponse> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): PsMqttCreateTagResponse {
            // A null element becomes an empty object, so parsing gives a response with null fields
            // instead of failing.
            val jsonObject = json?.asJsonObject ?: JsonObject()
            // A new Gson without this adapter is used, so the parse does not call back into
            // deserialize.
            val rawObj = Gson().fromJson<PsMqttCreateTagResponse>(jsonObject, PsMqttCreateTagResponse::class.java)

            // The access key comes from "technology", or from "tagType" when that is absent
            val accessKeyString = jsonObject.takeIf { it.get("data") is JsonObject }?.run { jsonObject.get("data").asJsonObject }.takeIf { it?.has("technology") == true }
                ?.run { jsonObject.get("data").asJsonObject.get("technology").asString } ?: jsonObject.takeIf { it.get("data") is JsonObject }?.run { jsonObject.get("data").asJsonObject }.takeIf { it?.has("tagType") == true }
                ?.run { jsonObject.get("data").asJsonObject.get("tagType").asString }


            // With no "data" object the response is returned as parsed. If data has neither
            // "technology" nor "tagType", the key defaults to FOB_KEY.
            val rawData: Data? = rawObj.data
            // data is declared non-null, but Gson can still leave it null, which is why the local
            // is nullable.
            if (rawData == null) return rawObj
            // For data {"tagType": "T"} the key is getAccessKey("T"). copy keeps meta, error and
            // the three ids and changes only accessKey.
            return rawObj.copy(data = rawObj.data.copy(accessKey = accessKeyString?.let { PsCSDAccessKey.getAccessKey(it) } ?: PsCSDAccessKey.FOB_KEY))
        }
    }

    /**
     * Reads meta, error and data in the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Error?,
        Data(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        parcel.writeSerializable(error)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsMqttCreateTagResponse> {
        override fun createFromParcel(parcel: Parcel): PsMqttCreateTagResponse {
            return PsMqttCreateTagResponse(parcel)
        }

        override fun newArray(size: Int): Array<PsMqttCreateTagResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Responses must be parsed with this Gson to get accessKey filled in.
         */
        fun psMqttCreateTagResponseGson(): Gson {
            return GsonBuilder()
                .registerTypeAdapter(PsMqttCreateTagResponse::class.java, PsMqttCreateTagResponseDeserializer())
                .create()
        }
    }
}

/*
 * Models a PP status MQTT response and reads it in two passes: a plain Gson fills meta, error and
 * data, then the custom deserializer looks at the raw data object to choose the access key. The
 * access key is never read from the JSON itself, so a Gson from psMqttPPStatusResponseGson() is
 * needed for accessKey to hold a value.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import java.lang.reflect.Type

@Parcelize
data class PsMqttPPStatusResponse(
    @SerializedName(value = "meta")
    override val meta: PsMqttResponseMeta,

    @SerializedName(value = "error")
    val error: Error?,

    @SerializedName(value = "data")
    val data: Data
    ) : PsMqttBaseResponse(), Parcelable {

    /**
     * accessKey is transient, so Gson skips it when reading, and the deserializer below sets it
     * afterwards through copy.
     */
    @Parcelize
    data class Data(
        @SerializedName(value = "thingName")
        val thingName: String,

        @SerializedName(value = "status")
        val status: String,

        @SerializedName(value = "tagId")
        val tagId: String,

        @Transient
        val accessKey: PsCSDAccessKey
    ): Parcelable

    companion object {
        fun psMqttPPStatusResponseGson(): Gson {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(PsMqttPPStatusResponse::class.java, PsMqttPPStatusResponseDeserializer())
            return gsonBuilder.create()
        }
    }

    /**
     * To handle technology + AccessKey Mapping
     */
    class PsMqttPPStatusResponseDeserializer : JsonDeserializer<PsMqttPPStatusResponse> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): PsMqttPPStatusResponse {
            val jsonObject = json?.asJsonObject ?: JsonObject()

            // This Gson has no adapter registered, so the call does the default field mapping
            // instead of calling deserialize again.
            val wrapper = Gson().fromJson(jsonObject, PsMqttPPStatusResponse::class.java)

            var accessKey: PsCSDAccessKey? = null

            if (jsonObject.has("data")) {
                val subJsonObject = jsonObject["data"].asJsonObject

                // technology wins when both keys are present; for example {"tagType": "X"} alone
                // gives "X", and neither key gives null, which leads to the FOB_KEY default.
                val technology = when {
                    subJsonObject.has("technology") -> subJsonObject.get("technology").asString
                    subJsonObject.has("tagType") -> subJsonObject.get("tagType").asString
                    else -> null
                }

                technology?.let {
                    accessKey = PsCSDAccessKey.getAccessKey(it)
                }
            }

            //Default: Fob
            val data = wrapper.data.copy(
                accessKey = accessKey ?: PsCSDAccessKey.FOB_KEY
            )

            // copy keeps meta and error from the first pass and replaces only data, which now
            // carries the access key.
            return wrapper.copy(data = data)
        }
    }
}

/*
 * Holds an MQTT activation status reply: shared response meta plus data with the thing name and a
 * nullable status, parcelable through @Parcelize. The companion builds one Gson on first use,
 * routing this type through PsLteMqttActivationStatusResponseDeserializer.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.parcelize.Parcelize
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

@Parcelize
data class PsLteMqttActivationStatusResponse(
    override val meta: PsMqttResponseMeta,
    val data: Data
) : PsMqttBaseResponse(), Parcelable {
    @Parcelize
    data class Data(val thingName: String, val activationStatus: PsLteActivationStatus?) : Parcelable

    companion object {
        val gson: Gson

        init {
            val gsonBuilder = GsonBuilder()
            // Only this class is registered, so nested types use Gson's default handling.
            gsonBuilder.registerTypeAdapter(
                PsLteMqttActivationStatusResponse::class.java,
                PsLteMqttActivationStatusResponseDeserializer()
            )
            gson = gsonBuilder.create()
        }
    }
}

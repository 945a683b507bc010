/*
 * Wraps a PsCSDProduct with MQTT response meta and an optional error, read by Gson from "meta",
 * "error" and "data", and extends PsMqttBaseResponse, whose meta property it overrides. Parcelling
 * delegates to the nested types: meta and data write themselves, and the creator rebuilds them
 * through their own CREATORs in the same order of meta, error, data.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttBaseResponse
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttResponseMeta

data class PsCSDMqttModeChangesResponse(
    @SerializedName("meta") override val meta: PsMqttResponseMeta,
    @SerializedName("error") val error: Error?,
    @SerializedName("data") val data: PsCSDProduct
) : PsMqttBaseResponse(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        // The error travels as a Serializable, so a null error writes and reads back as null with
        // no presence flag.
        parcel.writeSerializable(error)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDMqttModeChangesResponse> = Creator()
    }

    class Creator : Parcelable.Creator<PsCSDMqttModeChangesResponse> {
        override fun createFromParcel(parcel: Parcel): PsCSDMqttModeChangesResponse {
            return PsCSDMqttModeChangesResponse(
                PsMqttResponseMeta.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Error?,
                PsCSDProduct.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsCSDMqttModeChangesResponse?> {
            return arrayOfNulls(size)
        }
    }
}

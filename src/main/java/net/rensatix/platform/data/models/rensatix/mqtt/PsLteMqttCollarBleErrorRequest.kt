/*
 * Carries a reason, a method and a JSON object across Android Parcels. writeToParcel writes the
 * two strings and then hands the JSON object to JsonObjectParceler, and CREATOR reads them back in
 * that same order, so the two methods must change together.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.google.gson.JsonObject

data class PsLteMqttCollarBleErrorRequest(
    val reason: String,
    val method: String,
    val additionalInfo: JsonObject
) : Parcelable {
    data class PsLteAdditionalInfo(
        val deviceId: String?,
        val productType: String?,
        val deviceName: String?,
        val thingName: String?
    ) {
        /**
         * Packs the four nullable fields into a Bundle under keys that match their property names,
         * so a null field becomes a null entry rather than a missing key.
         */
        fun toBundle(): Bundle = bundleOf("deviceId" to deviceId, "productType" to productType,
            "deviceName" to deviceName, "thingName" to thingName)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeString(method)
        JsonObjectParceler.INSTANCE.write(additionalInfo, parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PsLteMqttCollarBleErrorRequest> {
        override fun createFromParcel(parcel: Parcel): PsLteMqttCollarBleErrorRequest {
            // The read order mirrors writeToParcel, and the !! calls throw if either string slot
            // holds null.
            return PsLteMqttCollarBleErrorRequest(parcel.readString()!!, parcel.readString()!!, JsonObjectParceler.INSTANCE.create(parcel))
        }

        override fun newArray(size: Int): Array<PsLteMqttCollarBleErrorRequest?> {
            return arrayOfNulls(size)
        }
    }
}

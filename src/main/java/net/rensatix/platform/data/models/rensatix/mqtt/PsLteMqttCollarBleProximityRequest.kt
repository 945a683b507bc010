/*
 * Parcels a list of thing names plus a timestamp string. The list is written before the string,
 * and createFromParcel reads them in that same order.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable

data class PsLteMqttCollarBleProximityRequest(
    val collarThingNames: List<String>,
    val timestamp: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList stores the list size ahead of the items, which lets
        // createStringArrayList rebuild it; an empty list comes back as an empty ArrayList.
        parcel.writeStringList(collarThingNames)
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsLteMqttCollarBleProximityRequest> {
        override fun createFromParcel(parcel: Parcel): PsLteMqttCollarBleProximityRequest {
            return PsLteMqttCollarBleProximityRequest(
                parcel.createStringArrayList()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PsLteMqttCollarBleProximityRequest?> {
            return arrayOfNulls(size)
        }
    }
}

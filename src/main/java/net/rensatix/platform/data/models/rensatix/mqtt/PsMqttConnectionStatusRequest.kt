/*
 * Parcels a thing name and a product name as two strings, and CREATOR reads them back in the same
 * order.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable

data class PsMqttConnectionStatusRequest(
    val thingName: String,
    val productName: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingName)
        parcel.writeString(productName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsMqttConnectionStatusRequest> {
        override fun createFromParcel(parcel: Parcel): PsMqttConnectionStatusRequest {
            // Both reads use !!, so a parcel holding null in either slot throws a
            // NullPointerException instead of building the request.
            return PsMqttConnectionStatusRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PsMqttConnectionStatusRequest?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries a thing name with a latitude and longitude, and flattens them into a Parcel as one
 * string followed by two doubles.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable

data class PsGpsbNetworkIdRequest(val thingName: String, val latitude: Double, val longitude: Double) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thingName)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object CREATOR : Parcelable.Creator<PsGpsbNetworkIdRequest> {
        override fun createFromParcel(parcel: Parcel): PsGpsbNetworkIdRequest {
            // Values are read back in the order writeToParcel wrote them, and the non-null
            // assertion relies on thingName always having been written as a non-null string.
            return PsGpsbNetworkIdRequest(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PsGpsbNetworkIdRequest?> {
            return arrayOfNulls(size)
        }
    }
}

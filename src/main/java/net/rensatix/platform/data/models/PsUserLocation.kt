/*
 * Holds a latitude, longitude and bearing, and parcels them for passing between Android
 * components.
 */
package net.rensatix.platform.data.models

import android.os.Parcel
import android.os.Parcelable

data class PsUserLocation(
    val lat: Double,
    val lng: Double,
    val bearing: Float
) : Parcelable {

    /**
     * Writes two doubles then a float, and createFromParcel reads the same types in the same
     * order. A change to one side must be mirrored in the other, or values shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeFloat(bearing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsUserLocation> {
        override fun createFromParcel(parcel: Parcel): PsUserLocation {
            return PsUserLocation(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<PsUserLocation?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one boundary point as latitude, longitude and optional altitude, and writes it to a Parcel
 * in a fixed order that createFromParcel reads back in the same order. PsGpsState calls both
 * methods directly to embed points inside its own parcel.
 */
package net.rensatix.platform.data.models.common.boundary

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class PsBoundaryCoordinate(
    val lat: Double,
    val lng: Double,
    val alt: Double?
) : Parcelable {
    /**
     * Drops alt, so the map point carries only the horizontal position.
     */
    fun toLatLng() = LatLng(lat, lng)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)

        // A presence flag comes before alt. A null alt writes only 0, while an alt of 12.5 writes
        // 1 and then 12.5.
        if (alt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(alt)
        }
    }

    companion object CREATOR : Parcelable.Creator<PsBoundaryCoordinate> {
        override fun createFromParcel(parcel: Parcel): PsBoundaryCoordinate {
            val lat = parcel.readDouble()
            val lng = parcel.readDouble()
            val noAlt = parcel.readInt()
            var alt: Double? = null
            if (noAlt != 0) {
                alt = parcel.readDouble()
            }

            return PsBoundaryCoordinate(lat, lng, alt)
        }

        override fun newArray(size: Int): Array<PsBoundaryCoordinate?> {
            return arrayOfNulls(size)
        }
    }
}

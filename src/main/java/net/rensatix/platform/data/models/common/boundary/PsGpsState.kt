/*
 * Packs a safe start point and a list of area points into one Parcel by writing each
 * PsBoundaryCoordinate's fields inline, with no class names. Reading back therefore depends on the
 * exact layout that PsBoundaryCoordinate writes, and createFromParcel must mirror writeToParcel
 * field by field.
 */
package net.rensatix.platform.data.models.common.boundary

import android.os.Parcel
import android.os.Parcelable

data class PsGpsState(
        val safeStart: PsBoundaryCoordinate,
        val areaCoordinates: List<PsBoundaryCoordinate>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        safeStart.writeToParcel(parcel, flags)

        // Size first, then each coordinate
        parcel.writeInt(areaCoordinates.size)
        areaCoordinates.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PsGpsState> {
        override fun createFromParcel(parcel: Parcel): PsGpsState {
            // Reads safeStart first because writeToParcel wrote it first. The count then says how
            // many points follow: 3 gives exactly three reads, and 0 gives an empty list.
            val safeStart = PsBoundaryCoordinate.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val areaCoordinates = ArrayList<PsBoundaryCoordinate>(size)
            for (i in 0 until size) {
                areaCoordinates.add(PsBoundaryCoordinate.CREATOR.createFromParcel(parcel))
            }
            return PsGpsState(
                    safeStart = safeStart,
                    areaCoordinates = areaCoordinates
            )
        }

        override fun newArray(size: Int): Array<PsGpsState?> {
            return arrayOfNulls(size)
        }
    }
}

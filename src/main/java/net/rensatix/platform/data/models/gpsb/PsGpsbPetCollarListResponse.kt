/*
 * Wraps a list of collars and parcels it as an int count followed by each collar written inline,
 * with no per-item null flag.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable

data class PsGpsbPetCollarListResponse(val data: List<PsGpsbPetCollar>) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(data.size)
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            item.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsGpsbPetCollarListResponse> {
        override fun createFromParcel(parcel: Parcel): PsGpsbPetCollarListResponse {
            val intOriginalRead = parcel.readInt()
            // Reads the count first and calls PsGpsbPetCollar's creator that many times, so an
            // empty list round-trips as 0 with no items; the ArrayList is sized to the count up
            // front.
            val list = ArrayList<PsGpsbPetCollar>(intOriginalRead)
            repeat(intOriginalRead) {
                list.add(PsGpsbPetCollar.CREATOR.createFromParcel(parcel))
            }
            return PsGpsbPetCollarListResponse(
                list
            )
        }

        override fun newArray(size: Int): Array<PsGpsbPetCollarListResponse?> {
            return arrayOfNulls(size)
        }
    }
}

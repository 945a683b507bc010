/*
 * A Parcelable holder for an optional fence revision, stored in the parcel as a presence flag
 * followed by the revision value.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import x4.ParcelWriter

data class PsGpsbCollarFence(val revision: Int?): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsGpsbCollarFence> = PsGpsbCollarFence.Creator()
    }

    class Creator : Parcelable.Creator<PsGpsbCollarFence> {
        /**
         * A zero flag yields a null revision. Otherwise the next int is read as the revision.
         */
        override fun createFromParcel(parcel: Parcel): PsGpsbCollarFence = PsGpsbCollarFence(
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int): Array<PsGpsbCollarFence?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (revision) {
            null -> parcel.writeInt(0)
            else -> ParcelWriter.writeFlagAndInt(parcel, 1, revision)
        }
    }
}

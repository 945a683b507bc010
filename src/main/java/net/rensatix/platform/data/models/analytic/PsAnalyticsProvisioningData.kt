/*
 * Carries the provisioning analytics values across Android Parcel boundaries. writeToParcel writes
 * the fields in a fixed order, and CREATOR reads them back in that same order, so the two must
 * always change together. Booleans are stored as ints, 1 for true and 0 for false. Each nullable
 * field is preceded by an int flag: 0 means null and nothing follows, while 1 means the value
 * comes next.
 */
package net.rensatix.platform.data.models.analytic

import android.os.Parcel
import android.os.Parcelable

data class PsAnalyticsProvisioningData constructor(
    val thingName: String,
    val openNetwork: Boolean,
    val manualNetwork: Boolean,
    val networkAttempts: Int,
    val hasCustomName: Boolean?,
    val petsCount: Int,
    val visitedInstructions: Boolean,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val endTimeBleDevice: Long? = null,
    val duration: Int? = null,
    val durationBleDevice: Int? = null
) : Parcelable {

    /**
     * The value 0 means no file descriptors are flagged in the parcelled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingName)
        parcel.writeInt(if (openNetwork) 1 else 0)
        parcel.writeInt(if (manualNetwork) 1 else 0)
        parcel.writeInt(networkAttempts)
        // The reader needs the flag to know whether a value follows. For example, null writes only
        // 0, false writes 1 then 0, and true writes 1 then 1.
        if (this.hasCustomName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasCustomName) 1 else 0)
        }
        parcel.writeInt(petsCount)
        parcel.writeInt(if (visitedInstructions) 1 else 0)

        // The three time fields are written as longs after a flag of 1. The two duration fields
        // further down are written as ints.
        if (this.startTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }

        if (this.endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        if (this.endTimeBleDevice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTimeBleDevice)
        }
        if (this.duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        if (this.durationBleDevice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationBleDevice)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsAnalyticsProvisioningData> {
            // Arguments are read in the constructor's parameter order, which matches the write
            // order. Reading an extra or missing int would shift every later field. The !! throws
            // if the string slot holds null.
            override fun createFromParcel(parcel: Parcel): PsAnalyticsProvisioningData {
                return PsAnalyticsProvisioningData(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            // Fills the array with nulls for the platform to populate.
            override fun newArray(size: Int): Array<PsAnalyticsProvisioningData?> = arrayOfNulls(size)
        }
    }

}

/*
 * Holds a cradle's display name and three notification switches. They are parcelled as a nullable
 * string followed by three ints, in constructor order.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteCradlePreferences(
    val friendlyName: String?,
    val sendErrorNotifications: Boolean,
    val sendExtendedOfflineNotifications: Boolean,
    val sendLowBatteryNotifications: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsLteCradlePreferences> {
            override fun createFromParcel(parcel: Parcel) = PsLteCradlePreferences(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PsLteCradlePreferences?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A null friendlyName is written as a null string, and readString returns null for it.
            writeString(friendlyName)
            writeInt(if (sendErrorNotifications) 1 else 0)
            writeInt(if (sendExtendedOfflineNotifications) 1 else 0)
            writeInt(if (sendLowBatteryNotifications) 1 else 0)
        }
    }
}

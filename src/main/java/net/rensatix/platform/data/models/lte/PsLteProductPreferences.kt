/*
 * Carries one user's four notification switches and round-trips them through a Parcel. Each
 * Boolean is stored as an int, 1 for true and 0 for false, and the Parcel constructor reads fields
 * in the same order writeToParcel writes them.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteProductPreferences(
    val userId: String,
    val sendErrorNotifications: Boolean,
    val sendExtendedOfflineNotifications: Boolean,
    val sendLowBatteryNotifications: Boolean,
    val sendPetEscapeNotifications: Boolean
) : Parcelable {
    /**
     * Any nonzero int becomes true, so only 0 reads as false. userId is asserted with !!, so a
     * null string in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(if (sendErrorNotifications) 1 else 0)
        parcel.writeInt(if (sendExtendedOfflineNotifications) 1 else 0)
        parcel.writeInt(if (sendLowBatteryNotifications) 1 else 0)
        parcel.writeInt(if (sendPetEscapeNotifications) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<PsLteProductPreferences> {
        override fun createFromParcel(parcel: Parcel): PsLteProductPreferences {
            return PsLteProductPreferences(parcel)
        }

        override fun newArray(size: Int): Array<PsLteProductPreferences?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a collar's display name, two stimulation levels and seven notification switches, and
 * flattens them into an Android Parcel and back. writeToParcel and the CREATOR's createFromParcel
 * must handle the fields in the same order, because a Parcel stores values by position with no
 * field names.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteCollarPreferences(
    val friendlyName: String?,
    val stimLevelMain: Int,
    val stimLevelZones: Int,
    val sendErrorNotifications: Boolean,
    val sendExtendedOfflineNotifications: Boolean,
    val sendLowBatteryNotifications: Boolean,
    val sendPetEscapeNotifications: Boolean,
    val sendPetReturnNotifications: Boolean,
    val sendUpdatePausedNotifications: Boolean,
    val sendOtaNotifications: Boolean,
) : Parcelable {

    /**
     * The order of these writes is the Parcel layout. Adding or reordering a field means changing
     * createFromParcel to match, or every later value is read into the wrong property.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(friendlyName)
        out.writeInt(stimLevelMain)
        out.writeInt(stimLevelZones)
        // Booleans are stored as ints: true becomes 1 and false becomes 0.
        out.writeInt(if (sendErrorNotifications) 1 else 0)
        out.writeInt(if (sendExtendedOfflineNotifications) 1 else 0)
        out.writeInt(if (sendLowBatteryNotifications) 1 else 0)
        out.writeInt(if (sendPetEscapeNotifications) 1 else 0)
        out.writeInt(if (sendPetReturnNotifications) 1 else 0)
        out.writeInt(if (sendUpdatePausedNotifications) 1 else 0)
        out.writeInt(if (sendOtaNotifications) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsLteCollarPreferences> {
        override fun createFromParcel(parcel: Parcel): PsLteCollarPreferences {
            // Values are read back in write order, and any nonzero int counts as true.
            return PsLteCollarPreferences(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PsLteCollarPreferences?> {
            return arrayOfNulls(size)
        }
    }
}

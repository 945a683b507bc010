/*
 * Carries one cradle's state as a Parcelable so it can pass between Android components.
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order. The nested preferences and connected collar are each preceded by an int
 * presence flag and delegated to their own creators. productType travels as its enum name.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.PsProductType

data class PsLteCradle(
    val thingName: String,
    val productType: PsProductType = PsProductType.GPSLTE,
    val connectionStatus: String = "UNKNOWN",
    val firmwareVersion: String? = null,
    val preferences: PsLteCradlePreferences?,
    val rssi: Int,
    val connectedCollar: PsLteConnectedCollar? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsLteCradle> {
            // Reads must follow writeToParcel's order exactly, because reordering or adding a
            // field on one side shifts every later read. thingName and connectionStatus are read
            // with !!, so a null there throws.
            override fun createFromParcel(parcel: Parcel) = PsLteCradle(
                parcel.readString()!!,
                PsProductType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    PsLteCradlePreferences.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readInt(),
                if (parcel.readInt() != 0) {
                    PsLteConnectedCollar.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )

            override fun newArray(size: Int): Array<PsLteCradle?> {
                return arrayOfNulls(size)
            }
        }

        const val FIELD_PREFERENCES_FRIENDLY_NAME = "preferences_friendlyName"
        const val FIELD_PREFERENCES_NOTIFICATIONS_ERROR = "preferences_sendErrorNotifications"
        const val FIELD_PREFERENCES_NOTIFICATION_EXTENDED_OFFLINE =
            "preferences_sendExtendedOfflineNotifications"
        const val FIELD_PREFERENCES_NOTIFICATIONS_LOW_BATTERY =
            "preferences_sendLowBatteryNotifications"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(thingName)
            writeString(productType.name)
            writeString(connectionStatus)
            writeString(firmwareVersion)
            // Each nullable parcelable is preceded by a presence flag (0 = null, 1 = present)
            if (preferences == null) {
                writeInt(0)
            } else {
                writeInt(1)
                preferences.writeToParcel(this, flags)
            }
            // rssi sits between the two flagged blocks, so it is read only after the preferences
            // block, if present, is consumed.
            writeInt(rssi)
            if (connectedCollar == null) {
                writeInt(0)
            } else {
                writeInt(1)
                connectedCollar.writeToParcel(this, flags)
            }
        }
    }
}

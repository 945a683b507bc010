/*
 * Holds a product's user preferences: an optional display name and time zone plus three
 * notification switches. Gson maps the switches through the FIELD_ constants, and the same strings
 * are exposed for code that refers to fields by name. Parcel support writes the five values in
 * declaration order, and createFromParcel reads them back in that same order.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsGpsbProductPreferences(
    val friendlyName: String?,
    val tz: String?,
    @SerializedName(FIELD_SEND_ERROR_NOTIFICATIONS)
    val sendErrorNotifications: Boolean,
    @SerializedName(FIELD_SEND_EXTENDED_OFFLINE_NOTIFICATIONS)
    val sendExtendedOfflineNotifications: Boolean,
    @SerializedName(FIELD_SEND_LOW_BATTERY_NOTIFICATIONS)
    val sendLowBatteryNotifications: Boolean
) : Parcelable {

    companion object {
        const val FIELD_FRIENDLY_NAME = "friendlyName"
        const val FIELD_TIME_ZONE = "tz"
        const val FIELD_SEND_ERROR_NOTIFICATIONS = "sendErrorNotifications"
        const val FIELD_SEND_EXTENDED_OFFLINE_NOTIFICATIONS = "sendExtendedOfflineNotifications"
        const val FIELD_SEND_LOW_BATTERY_NOTIFICATIONS = "sendLowBatteryNotifications"
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(friendlyName)
        out.writeString(tz)
        // Booleans are written as ints, 1 for true and 0 for false; createFromParcel treats any
        // nonzero value as true.
        out.writeInt(if (sendErrorNotifications) 1 else 0)
        out.writeInt(if (sendExtendedOfflineNotifications) 1 else 0)
        out.writeInt(if (sendLowBatteryNotifications) 1 else 0)
    }

    class Creator : Parcelable.Creator<PsGpsbProductPreferences> {
        override fun createFromParcel(parcel: Parcel): PsGpsbProductPreferences {
            return PsGpsbProductPreferences(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): Array<PsGpsbProductPreferences?> {
            return arrayOfNulls(i)
        }
    }
}

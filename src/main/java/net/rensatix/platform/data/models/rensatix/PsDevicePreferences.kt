/*
 * Carries a device's notification preferences, using the Gson keys given by SerializedName. It
 * writes to a Parcel as the device id, then the nested PreferenceData written inline. The outer
 * CREATOR reads the id and passes the same Parcel to PreferenceData.CREATOR, so both classes must
 * keep their read and write orders in step.
 */
package net.rensatix.platform.data.models.rensatix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class PsDevicePreferences(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("preferenceData")
    val preferenceData: PreferenceData,
) : Parcelable {
    data class PreferenceData(
        @SerializedName("areNotificationsEnabled")
        val areNotificationsEnabled: Boolean,
        @SerializedName("notificationTimeFormat")
        val notificationTimeFormat: String?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Boolean is written as an int, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            out.writeInt(areNotificationsEnabled.let { if (it) 1 else 0 })
            out.writeString(notificationTimeFormat)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PreferenceData> {
                override fun createFromParcel(parcel: Parcel) = PreferenceData(
                    parcel.readInt() != 0,
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<PreferenceData>(size)
            }

            /**
             * Only the exact, case-sensitive value "24h" returns true; anything else, such as
             * "24H", gives false.
             */
            fun use24hFormat(notificationTimeFormat: String): Boolean =
                notificationTimeFormat == "24h"
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        preferenceData.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsDevicePreferences> {
            override fun createFromParcel(parcel: Parcel): PsDevicePreferences {
                return PsDevicePreferences(
                    parcel.readString()!!,
                    PreferenceData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PsDevicePreferences?> {
                return arrayOfNulls(size)
            }
        }
    }
}

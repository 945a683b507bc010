/*
 * Models a device's notification settings, keyed by thingName, which Gson maps from JSON and
 * Android can pass between components as a Parcelable. The outer class writes its name, then a 0/1
 * presence flag, then the nested Preferences fields directly into the same parcel. Its Creator
 * reads them back in exactly that order. Preferences stores each of its six flags as one int. Both
 * types define equality over all their fields, so a copy read from a parcel compares equal to the
 * source.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDProductNotification(
    @SerializedName("thingName") val thingName: String,
    val preferences: Preferences? = null
): Parcelable {
    data class Preferences(
        @SerializedName("sendPetActivityNotifications")
        val sendPetActivityNotifications: Boolean,
        @SerializedName("sendDoorErrorNotifications")
        val sendDoorErrorNotifications: Boolean,
        @SerializedName("sendDoorActivityNotifications")
        val sendDoorActivityNotifications: Boolean,
        @SerializedName("sendBatteryNotifications")
        val sendBatteryNotifications: Boolean,
        @SerializedName("sendDoorModeChangeNotifications")
        val sendDoorModeChangeNotifications: Boolean,
        @SerializedName("sendExtendedOfflineNotifications")
        val sendExtendedOfflineNotifications: Boolean
    ): Parcelable {
        /**
         * Writes six ints in constructor order, 1 for true and 0 for false. createFromParcel reads
         * them in the same order with no tag or count, so adding, removing or reordering a flag
         * must change both sides together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt((if (sendPetActivityNotifications) { 1 } else 0))
            parcel.writeInt((if (sendDoorErrorNotifications) { 1 } else 0))
            parcel.writeInt((if (sendDoorActivityNotifications) { 1 } else 0))
            parcel.writeInt((if (sendBatteryNotifications) { 1 } else 0))
            parcel.writeInt((if (sendDoorModeChangeNotifications) { 1 } else 0))
            parcel.writeInt((if (sendExtendedOfflineNotifications) { 1 } else 0))
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Preferences

            if (sendPetActivityNotifications != other.sendPetActivityNotifications) return false
            if (sendDoorErrorNotifications != other.sendDoorErrorNotifications) return false
            if (sendDoorActivityNotifications != other.sendDoorActivityNotifications) return false
            if (sendBatteryNotifications != other.sendBatteryNotifications) return false
            if (sendDoorModeChangeNotifications != other.sendDoorModeChangeNotifications) return false
            return sendExtendedOfflineNotifications == other.sendExtendedOfflineNotifications
        }

        /**
         * Folds the six flags with a multiplier of 31 in declaration order, in step with equals,
         * so equal flag sets hash equally.
         */
        override fun hashCode(): Int {
            var result = sendPetActivityNotifications.hashCode()
            result = 31 * result + sendDoorErrorNotifications.hashCode()
            result = 31 * result + sendDoorActivityNotifications.hashCode()
            result = 31 * result + sendBatteryNotifications.hashCode()
            result = 31 * result + sendDoorModeChangeNotifications.hashCode()
            result = 31 * result + sendExtendedOfflineNotifications.hashCode()
            return result
        }

        class Creator : Parcelable.Creator<Preferences> {
            override fun createFromParcel(parcel: Parcel): Preferences {
                // Kotlin evaluates arguments left to right, so the first int read becomes
                // sendPetActivityNotifications; any nonzero value reads as true.
                return Preferences(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Preferences?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Preferences> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingName)
        // The flag tells the reader whether Preferences follow. For example, thingName "a" with no
        // preferences writes "a" then 0, and the reader stops there and returns null preferences.
        if (preferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the fields inline rather than as a tagged Parcelable, so the reader must call
            // Preferences.CREATOR directly on the same parcel.
            preferences.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PsCSDProductNotification

        if (thingName != other.thingName) return false
        if (preferences != other.preferences) return false
        return true
    }

    override fun hashCode(): Int {
        var result = thingName.hashCode()
        // Null preferences contribute 0, so the hash is then 31 times the hash of thingName.
        result = 31 * result + (preferences?.hashCode() ?: 0)
        return result
    }

    class Creator : Parcelable.Creator<PsCSDProductNotification> {
        override fun createFromParcel(parcel: Parcel): PsCSDProductNotification {
            return PsCSDProductNotification(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Preferences.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PsCSDProductNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDProductNotification> = Creator()
    }
}

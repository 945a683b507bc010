/*
 * Carries a device's display name and an optional time zone string, from the JSON keys
 * "friendlyName" and "tz", as a Parcelable written as two strings in that order.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDProductPreferences(
    @SerializedName("friendlyName")
    val friendlyName: String,
    @SerializedName("tz")
    val tz: String?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(friendlyName)
        // A null tz is written as a null string, and readString returns null for it.
        parcel.writeString(tz)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "PsCSDProductPreferences(friendlyName=$friendlyName, tz=$tz)"
    }

    class Creator : Parcelable.Creator<PsCSDProductPreferences> {
        /**
         * friendlyName is non-null when written, so the !! holds for parcels this class wrote; the
         * two reads follow the write order.
         */
        override fun createFromParcel(parcel: Parcel) = PsCSDProductPreferences(parcel.readString()!!, parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<PsCSDProductPreferences>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDProductPreferences> = Creator()
    }
}

/*
 * Carries a thing name and an optional access value. The parcel form records whether access is
 * present, so a null value survives the round trip.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDSmartOverride(

    @SerializedName("thingName")
    val thingName: String,

    @SerializedName("access")
    val access: PsCSDAccess?,

) : Parcelable {
    /**
     * A leading 0 means no access value follows. Otherwise the next string is a PsCSDAccess
     * constant name, so reading 1 and then a name gives that constant back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null
        else PsCSDAccess.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingName)
        // Writes 1 and then the name when access is set, or only 0 when it is not, which matches
        // the branch the constructor takes.
        access?.let {
            parcel.writeInt(1)
            parcel.writeString(access.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsCSDSmartOverride> {
        override fun createFromParcel(parcel: Parcel): PsCSDSmartOverride {
            return PsCSDSmartOverride(parcel)
        }

        override fun newArray(size: Int): Array<PsCSDSmartOverride?> {
            return arrayOfNulls(size)
        }
    }
}

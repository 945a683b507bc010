/*
 * Wraps an optional smart override under the JSON key "data". Parcelling puts a one-int presence
 * flag ahead of the override's own fields.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDSmartOverrideResponse(
    @SerializedName("data")
    val psCSDSmartOverride: PsCSDSmartOverride?,
) : Parcelable {
    /**
     * A flag of 0 gives a null override without reading anything more; any other value passes the
     * rest of the parcel to PsCSDSmartOverride.CREATOR.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else PsCSDSmartOverride.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag goes first and the override's fields after it, so a null response takes up one
        // int and the constructor stops reading there.
        psCSDSmartOverride?.let {
            parcel.writeInt(1)
            psCSDSmartOverride.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsCSDSmartOverrideResponse> {
        override fun createFromParcel(parcel: Parcel): PsCSDSmartOverrideResponse {
            return PsCSDSmartOverrideResponse(parcel)
        }

        override fun newArray(size: Int): Array<PsCSDSmartOverrideResponse?> {
            return arrayOfNulls(size)
        }
    }
}

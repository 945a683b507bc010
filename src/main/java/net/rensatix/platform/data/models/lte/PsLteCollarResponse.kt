/*
 * Wraps a PsLteCollar that Gson parses from a JSON field named data, and makes the wrapper
 * parcelable by handing the work to the collar.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PsLteCollarResponse(
    @SerializedName("data")
    val collar: PsLteCollar
) : Parcelable {
    /**
     * No wrapper data is written, so the Parcel holds only the collar's own values, which
     * createFromParcel passes straight to PsLteCollar.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        collar.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsLteCollarResponse> {
        override fun createFromParcel(parcel: Parcel): PsLteCollarResponse {
            return PsLteCollarResponse(PsLteCollar.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PsLteCollarResponse?> {
            return arrayOfNulls(size)
        }
    }
}

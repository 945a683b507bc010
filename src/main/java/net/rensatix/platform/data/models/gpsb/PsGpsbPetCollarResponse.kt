/*
 * Wraps one PsGpsbPetCollar under the JSON key "data" and makes it Parcelable by handing the
 * parcel straight to the collar's own format, with no header of its own.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsGpsbPetCollarResponse(
    @SerializedName("data")
    val data: PsGpsbPetCollar
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No null flag is written because data is non-null, and createFromParcel relies on that
        // when it reads the collar directly.
        data.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PsGpsbPetCollarResponse> {
            override fun createFromParcel(parcel: Parcel): PsGpsbPetCollarResponse {
                return PsGpsbPetCollarResponse(PsGpsbPetCollar.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<PsGpsbPetCollarResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Wraps a single cradle under the JSON key data for Gson. It parcels as exactly the wrapped
 * cradle's bytes, with no header of its own.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsLteCradleResponse(
    @SerializedName("data")
    val product: PsLteCradle
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsLteCradleResponse> {
            // Reads directly with PsLteCradle's creator because writeToParcel writes nothing
            // before the cradle.
            override fun createFromParcel(parcel: Parcel) = PsLteCradleResponse(
                PsLteCradle.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PsLteCradleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        product.writeToParcel(out, flags)
    }
}

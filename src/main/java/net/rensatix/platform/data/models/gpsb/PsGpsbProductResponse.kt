/*
 * Wraps a single product that Gson reads from the JSON key data; the wrapper adds nothing to the
 * parcel, so its parcelled form is exactly the product's own.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsGpsbProductResponse(
    @SerializedName("data")
    val product: PsGpsbProduct
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        product.writeToParcel(out, i)
    }

    class Creator : Parcelable.Creator<PsGpsbProductResponse> {
        override fun createFromParcel(parcel: Parcel): PsGpsbProductResponse {
            // Reads back only what writeToParcel wrote, using the product's own Creator.
            return PsGpsbProductResponse(PsGpsbProduct.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(i: Int): Array<PsGpsbProductResponse?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

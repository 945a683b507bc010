/*
 * Wraps a list of products that Gson reads from the JSON key data, and parcels it as a count
 * followed by each product in list order.
 */
package net.rensatix.platform.data.models.gpsb

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsGpsbProductListResponse(
    @SerializedName("data")
    val products: List<PsGpsbProduct>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // The size prefix tells createFromParcel how many products to read back; an empty list
        // writes only 0.
        out.writeInt(products.size)
        products.forEach {
            it.writeToParcel(out, i)
        }
    }

    class Creator : Parcelable.Creator<PsGpsbProductListResponse> {
        override fun createFromParcel(parcel: Parcel): PsGpsbProductListResponse {
            val size = parcel.readInt()
            // Capacity is preset to the count that was read, so a count of two gives a list of two
            // without regrowth.
            val artful = ArrayList<PsGpsbProduct>(size)
            for (i in 0 until size) {
                artful.add(PsGpsbProduct.CREATOR.createFromParcel(parcel))
            }

            return PsGpsbProductListResponse(artful)
        }

        override fun newArray(i: Int): Array<PsGpsbProductListResponse?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

/*
 * Wraps a list of PsCSDProduct, read by Gson from "data", and parcels it as a count followed by
 * each product written inline through its own writeToParcel. The creator reads the count, then
 * calls PsCSDProduct.CREATOR that many times, so both sides must agree on the product layout.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class PsCSDProductListResponse(
    @SerializedName("data") val data: List<PsCSDProduct>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (product in data) {
            product.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDProductListResponse> = Creator()
    }

    class Creator : Parcelable.Creator<PsCSDProductListResponse> {
        override fun createFromParcel(parcel: Parcel): PsCSDProductListResponse {
            val size = parcel.readInt()
            // Sizes the list for the known count; for an empty list the count is 0, the loop never
            // runs and an empty list is returned.
            val list = ArrayList<PsCSDProduct>(size)
            for (i in 0 until size) {
                list.add(PsCSDProduct.CREATOR.createFromParcel(parcel))
            }
            return PsCSDProductListResponse(list)
        }

        override fun newArray(size: Int): Array<PsCSDProductListResponse?> {
            return arrayOfNulls(size)
        }
    }
}

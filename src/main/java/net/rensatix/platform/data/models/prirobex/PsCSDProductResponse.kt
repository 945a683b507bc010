/*
 * Wraps the "data" object of a product response so it can be parceled. The parcel holds only the
 * fields of PsCSDProduct, written and read by that class's writeToParcel and CREATOR.
 */
package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsCSDProductResponse(
    @SerializedName("data")
    val data: PsCSDProduct
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No null flag precedes the data, so the Creator always reads a PsCSDProduct back.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PsCSDProductResponse> {
        override fun createFromParcel(parcel: Parcel): PsCSDProductResponse {
            return PsCSDProductResponse(PsCSDProduct.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PsCSDProductResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDProductResponse> = Creator()
    }
}

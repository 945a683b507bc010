/*
 * Pairs a product with its local data so that both travel through one Parcel together, written and
 * read as two back-to-back records.
 */
package net.rensatix.platform.data.models.fenbeno

import android.os.Parcel
import android.os.Parcelable

data class PsSDTMigratedProduct (var product: PsSDTProduct,
                                 var localData: PsSDTProductLocalData) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.product.writeToParcel(parcel, flags)
        this.localData.writeToParcel(parcel, flags)


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsSDTMigratedProduct>  = object : Parcelable.Creator<PsSDTMigratedProduct> {
            // Reads must follow the writeToParcel order: the product's fields come first, then the
            // local data, each consumed by its own CREATOR from the shared parcel position.
            override fun createFromParcel(parcel: Parcel): PsSDTMigratedProduct {
                return PsSDTMigratedProduct(
                    product = PsSDTProduct.CREATOR.createFromParcel(parcel),
                    localData = PsSDTProductLocalData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(i: Int): Array<PsSDTMigratedProduct?> {
                return arrayOfNulls(i)
            }
        }
    }

}

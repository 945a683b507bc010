/*
 * Holds a breed's numeric id, name and species, and parcels them as one int followed by two
 * strings. createFromParcel reads them back in that order.
 */
package net.rensatix.platform.data.models.pet

import android.os.Parcel
import android.os.Parcelable

data class PsModelPetBreed(var id: Int, var name: String, var species: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            writeString(species)
        }
    }

    companion object CREATOR : Parcelable.Creator<PsModelPetBreed> {
        override fun createFromParcel(dest: Parcel): PsModelPetBreed  {
            dest.run {
                // Kotlin evaluates arguments left to right, so the three reads match the write
                // order id, name, species.
                return PsModelPetBreed(readInt(), readString()!!, readString()!!)
            }
        }

        override fun newArray(size: Int): Array<PsModelPetBreed?> = arrayOfNulls(size)
    }
}

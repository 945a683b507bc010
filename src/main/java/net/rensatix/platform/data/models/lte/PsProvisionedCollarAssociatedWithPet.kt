/*
 * Flattens a collar's thing name, product type, pet and activation flag into a Parcel and rebuilds
 * it through CREATOR, reading fields in the exact order they were written.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.pet.PsModelPet

data class PsProvisionedCollarAssociatedWithPet(val thingName: String, val productType: PsProductType, val pet: PsModelPet, val isActivated: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingName)
        // The enum is stored by its name, so valueOf in createFromParcel throws if the reading
        // side has no constant with that name.
        parcel.writeString(productType.name)
        pet.writeToParcel(parcel, flags)
        // Booleans are written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isActivated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsProvisionedCollarAssociatedWithPet> {
        override fun createFromParcel(parcel: Parcel): PsProvisionedCollarAssociatedWithPet {
            return PsProvisionedCollarAssociatedWithPet(
                thingName = parcel.readString()!!, 
                productType = PsProductType.valueOf(parcel.readString()!!),
                pet = PsModelPet.CREATOR.createFromParcel(parcel),
                isActivated = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PsProvisionedCollarAssociatedWithPet?> {
            return arrayOfNulls(size)
        }
    }
}

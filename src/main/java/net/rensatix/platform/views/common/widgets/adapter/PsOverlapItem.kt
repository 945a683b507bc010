/*
 * Parcelable entries of the pet avatar strip. Each subclass writes only its own payload: PetItem a
 * nested pet parcelable, CountItem a single int. Neither writes a type marker, so a parcel must be
 * read back through the CREATOR of the same subclass that wrote it.
 */
package net.rensatix.platform.views.common.widgets.adapter

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.pet.PsModelPet

/**
 * An entry of the overlapped pet avatars strip (PetAvatarAdapter): a pet's avatar, or the "+n"
 * count of the pets not shown.
 */
sealed class PsOverlapItem : Parcelable {
    override fun describeContents(): Int = 0

    data class PetItem(val pet: PsModelPet) : PsOverlapItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(pet, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PetItem> {
                // The pet is read with PsModelPet's class loader, matching the writeParcelable
                // call above; the !! throws if the parcel held null.
                override fun createFromParcel(source: Parcel): PetItem =
                    PetItem(source.readParcelable(PsModelPet::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<PetItem?> = arrayOfNulls(size)
            }
        }
    }

    data class CountItem(val count: Int) : PsOverlapItem() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the count goes into the parcel, so reading it with PetItem.CREATOR would fail.
            dest.writeInt(count)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CountItem> {
                override fun createFromParcel(source: Parcel): CountItem = CountItem(source.readInt())

                override fun newArray(size: Int): Array<CountItem?> = arrayOfNulls(size)
            }
        }
    }
}

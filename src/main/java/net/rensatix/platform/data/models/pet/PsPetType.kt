/*
 * Pet species enum that travels through a Parcel as its constant name and comes back with valueOf.
 * The inner Entry gives the localized label from string resources, and getPetType turns a species
 * string back into a constant.
 */
package net.rensatix.platform.data.models.pet

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

enum class PsPetType(val species: String) : Parcelable {
    CAT("Cat"),
    DOG("Dog");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    inner class Entry(
        private val context: Context
    ) {
        override fun toString(): String {
            return when (this@PsPetType) {
                CAT -> context.getString(R.string.cat)
                DOG -> context.getString(R.string.dog)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsPetType> {

            override fun createFromParcel(parcel: Parcel): PsPetType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PsPetType?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The species text must match exactly, including case, or null is returned.
         */
        fun getPetType(species: String): PsPetType? {
            return values().find { it.species == species }
        }
    }
}

/*
 * Lists the keys a pet can use at the door, each carrying the matching PsPetTechnology value, and
 * makes them Parcelable and displayable. The value is used for lookups and toString, while
 * parceling uses the constant's name, so the two forms must not be mixed.
 */
package net.rensatix.platform.data.models.prirobex

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.pet.PsPetTechnology

enum class PsCSDAccessKey (val value: String) : Parcelable {
    FOB_KEY(PsPetTechnology.FOB_KEY.value),
    MICROCHIP(PsPetTechnology.MICROCHIP.value),
    /** A pet tag without a key (no technology): neither key section applies. */
    NONE("");

    /**
     * Gives the localized label for the enclosing constant. The when over this@PsCSDAccessKey is
     * exhaustive, so any new constant needs a branch here.
     */
    inner class Entry(private val context: Context) {
        override fun toString(): String {
            return when (this@PsCSDAccessKey) {
                FOB_KEY -> context.getString(R.string.fragment_csd_edit_pet_access_key_fob_key)
                MICROCHIP -> context.getString(R.string.fragment_csd_edit_pet_access_key_microchip)
                NONE -> ""
            }
        }
    }

    override fun toString(): String {
        return value
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        /**
         * Matches on value rather than name, and returns null instead of throwing when nothing
         * matches.
         */
        fun getAccessKey(value: String): PsCSDAccessKey? {
            return values().find { it.value == value }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PsCSDAccessKey> = object : Parcelable.Creator<PsCSDAccessKey> {
            override fun createFromParcel(parcel: Parcel): PsCSDAccessKey {
                // Reads back the constant name that writeToParcel wrote, so valueOf gets a name
                // and not a value.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<out PsCSDAccessKey?> {
                return arrayOfNulls<PsCSDAccessKey>(size)
            }
        }
    }
}

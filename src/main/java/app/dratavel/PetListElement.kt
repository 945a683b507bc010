/*
 * A parcelable list row that carries a view type, an optional pet and a tag. Its equality is
 * narrowed to the fields the row displays. equals and hashCode look at the same six values: the
 * view type plus the pet's id, image, image background, name and breed. Two rows that differ only
 * in tag or in other pet fields count as equal.
 */
package app.dratavel

import android.os.Parcel
import net.rensatix.platform.data.models.pet.PsModelPet
import app.obledex.ParcelCreator

data class PetListElement(
    override val viewType: ViewType,
    val pet: PsModelPet?,
    val tag: String?
) : ViewTypeItem(viewType) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        val otherItem = other as PetListElement

        if (viewType != otherItem.viewType) {
            return false
        }

        // A null pet and a pet with a null id compare equal here, and the same holds for each
        // nullable field below.
        if (pet?.petId != otherItem.pet?.petId) {
            return false
        }

        if (pet?.profile?.profileImage != otherItem.pet?.profile?.profileImage) {
            return false
        }

        if (pet?.profile?.profileImageBackground != otherItem.pet?.profile?.profileImageBackground) {
            return false
        }

        if (pet?.profile?.name != otherItem.pet?.profile?.name) {
            return false
        }

        if (pet?.profile?.breed != otherItem.pet?.profile?.breed) {
            return false
        }

        return true
    }

    /**
     * Uses the same fields in the same order as equals, so equal rows always hash equally. A null
     * field contributes 0.
     */
    override fun hashCode(): Int {
        var result = viewType.hashCode()
        result = 31 * result + (pet?.petId?.hashCode() ?: 0)
        result = 31 * result + (pet?.profile?.profileImage?.hashCode() ?: 0)
        result = 31 * result + (pet?.profile?.profileImageBackground?.hashCode() ?: 0)
        result = 31 * result + (pet?.profile?.name?.hashCode() ?: 0)
        result = 31 * result + (pet?.profile?.breed?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes the view type by name, then a 1 or 0 flag for whether a pet follows, then the pet,
     * then the tag. Because Parcel reads values back in sequence, the reader must use exactly this
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(viewType.name)
        if (pet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pet.writeToParcel(out, flags)
        }
        out.writeString(tag)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(10)
    }

}

/*
 * An adapter list item that pairs a view type with an optional pet collar. Equality and hashing
 * use only the view type, the collar's thing name and fence, the pet id, and the profile's image,
 * image background, name and breed, so changes to any other collar data do not count as a
 * difference. writeToParcel writes the view type name, then a presence flag, then the collar.
 */
package gpsb.adapter

import android.os.Parcel
import app.obledex.ParcelCreator
import app.dratavel.ViewType
import app.dratavel.ViewTypeItem
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar

class PsGpsbPetCollarAdapterElement(override val viewType: ViewType, val collar: PsGpsbPetCollar?) : ViewTypeItem(viewType) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other?.javaClass != javaClass) {
            return false
        }

        // With both collars null, every safe-call comparison below is null against null, so the
        // items are equal whenever their view types match.
        if (viewType == (other as PsGpsbPetCollarAdapterElement).viewType) {
            if (collar?.thingName != other.collar?.thingName) return false
            if (collar?.fence != other.collar?.fence) return false
            if (collar?.pet?.petId != other.collar?.pet?.petId) return false
            if (collar?.pet?.profile?.profileImage != other.collar?.pet?.profile?.profileImage) return false
            if (collar?.pet?.profile?.profileImageBackground != other.collar?.pet?.profile?.profileImageBackground) return false
            if (collar?.pet?.profile?.name != other.collar?.pet?.profile?.name) return false
            if (collar?.pet?.profile?.breed != other.collar?.pet?.profile?.breed) return false

            return true
        }

        return false
    }

    /**
     * Hashes the same eight values that equals compares, with base 31 in the same order; a null
     * value hashes as 0, so two items that are equal always get the same hash.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * (31 * (31 * viewType.hashCode() +
        collar?.thingName.hashCode()) + collar?.fence.hashCode()) + collar?.pet?.petId.hashCode()) +
        collar?.pet?.profile?.profileImage.hashCode()) +
        collar?.pet?.profile?.profileImageBackground.hashCode()) +
        collar?.pet?.profile?.name.hashCode()) + collar?.pet?.profile?.breed.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(viewType.name)
        if (collar == null) {
            // The 0/1 flag tells the reading side whether collar data follows, and it must be read
            // in this same order after the view type name.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            collar!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = ParcelCreator(20)
    }
}

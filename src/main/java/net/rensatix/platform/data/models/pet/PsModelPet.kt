/*
 * Holds one pet's id, group, profile, timestamps and tags, read from JSON through Gson names and
 * passed between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must
 * walk the same order: id, group, profile, the two timestamps, then a tag count and each tag. The
 * profile and each tag write and read their own fields through their own classes, inline in the
 * same parcel.
 */
package net.rensatix.platform.data.models.pet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsModelPet(
        @SerializedName("petId")
        var petId: String = "",
        var groupId: String = "",
        var profile: PsModelPetProfile = PsModelPetProfile.default(),
        @SerializedName("createdAt")
        val createdAt: String? = null,
        @SerializedName("updatedAt")
        val updatedAt: String? = null,
        @SerializedName(value = "tags", alternate = ["technologies"])
        val tags: List<PsPetTag> = listOf(),
) : Parcelable {

    /** The pet's name, from its profile (lists sort and show pets by it). */
    val name: String
        get() = profile.name

    // Only instances of exactly this class are equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PsModelPet

        if (petId != other.petId) return false
        if (groupId != other.groupId) return false
        if (profile != other.profile) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        // List equality compares elements in order, so the same tags in a different order make two
        // pets unequal.
        if (tags != other.tags) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(petId)
        parcel.writeString(groupId)
        // The profile's fields go straight into this parcel with no wrapper, so the reader must
        // call the profile creator at exactly this position.
        profile.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Tags are written as a count followed by each tag
        parcel.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PsModelPet> {
        /**
         * petId and groupId are non-null properties, so parcels from writeToParcel always hold
         * strings there and the !! reads hold. The timestamps may have been written as null and
         * stay nullable.
         */
        override fun createFromParcel(parcel: Parcel): PsModelPet = PsModelPet(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<PsModelPetProfile>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { count ->
                    ArrayList<PsPetTag>(count).apply {
                        // The list is presized to the count read just before. A count of 0 gives
                        // an empty list and reads nothing more.
                        repeat(count) { add(parcelableCreator<PsPetTag>().createFromParcel(parcel)) }
                    }
                }
        )

        override fun newArray(size: Int): Array<PsModelPet?> = arrayOfNulls(size)
    }

}

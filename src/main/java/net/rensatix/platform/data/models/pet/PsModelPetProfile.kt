/*
 * Describes a pet's profile fields, mapped from JSON by Gson names, with the two image fields also
 * accepting alternate keys, and parcels them field by field. default() builds the profile a
 * PsModelPet gets when none is given: an empty name and the dog species. Nullable gender and
 * weight are written as a 0/1 presence flag, followed by the value only when it is present.
 * createFromParcel must mirror the order that writeToParcel uses exactly.
 */
package net.rensatix.platform.data.models.pet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PsModelPetProfile(
        @SerializedName("name")
        var name: String,
        @SerializedName("petType")
        var petType: String = "",
        @SerializedName("breed")
        var breed: ArrayList<String> = arrayListOf(),
        @SerializedName("gender")
        var gender: Int? = null,
        @SerializedName("birthday")
        var birthday: String? = null,
        @SerializedName(value = "profileImage", alternate = ["imageProfileUrl"])
        var profileImage: String? = null,
        @SerializedName(value = "profileImageBackground", alternate = ["imageBackgroundUrl"])
        var profileImageBackground: String? = null,
        @SerializedName("unit")
        var unit: String? = null,
        @SerializedName("weight")
        var weight: Double? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PsModelPetProfile> {
        fun default(): PsModelPetProfile = PsModelPetProfile(
                "",
                PsPetType.DOG.species
        )

        override fun createFromParcel(parcel: Parcel): PsModelPetProfile {
            return parcel.run {
                // Arguments are evaluated left to right, so each nullable number reads its flag
                // first and reads the value only when the flag is not 0. For example, a null
                // gender was written as a single 0 and uses up just one int here.
                PsModelPetProfile(
                        readString()!!,
                        readString()!!,
                        createStringArrayList()!!,
                        if (readInt() == 0) null else readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        if (readInt() == 0) null else readDouble()
                )
            }
        }

        override fun newArray(size: Int): Array<PsModelPetProfile?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(petType)
        // The list is read back with createStringArrayList, which gives the ArrayList this
        // property needs.
        parcel.writeStringList(breed)
        // Inside apply, this is gender, and the null check smart-casts it to Int for writeInt in
        // the else branch.
        gender.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(this)
            }
        }
        parcel.writeString(birthday)
        parcel.writeString(profileImage)
        parcel.writeString(profileImageBackground)
        parcel.writeString(unit)
        // Same flag layout as gender: a weight of 4.5 writes 1 and then 4.5, while null writes
        // only 0.
        weight.apply {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(this)
            }
        }
    }

    override fun describeContents() = 0

}

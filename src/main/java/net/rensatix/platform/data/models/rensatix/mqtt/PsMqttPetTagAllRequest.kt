/*
 * Holds a single pet id for a request that lists tag and pet ids, and can be passed as a Parcel.
 */
package net.rensatix.platform.data.models.rensatix.mqtt

import android.os.Parcel
import android.os.Parcelable

// Request to fetch all tagIds and petIds
data class PsMqttPetTagAllRequest(
    val petId: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(petId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PsMqttPetTagAllRequest> {
        override fun createFromParcel(parcel: Parcel): PsMqttPetTagAllRequest {
            // readString()!! throws NullPointerException if a null was written for petId.
            return PsMqttPetTagAllRequest(
                petId = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PsMqttPetTagAllRequest?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a list of records, each with an email, owner id, user id, optional nickname and status,
 * read by Gson under the keys shown. It writes to a Parcel as a count followed by each record
 * inline. PsGroup.CREATOR reads the count, then calls Data.CREATOR that many times on the same
 * Parcel, so Data's write and read orders must match field for field.
 */
package net.rensatix.platform.data.models.rensatix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PsGroup(
    @SerializedName("data")
    val data: List<Data>
) : Parcelable {
    data class Data(
        @SerializedName("email")
        val email: String,
        @SerializedName("ownerId")
        val ownerId: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("status")
        val status: String
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(email)
            out.writeString(ownerId)
            out.writeString(userId)
            out.writeString(nickname)
            out.writeString(status)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {

                // Every string except the nickname is asserted non-null, so a Parcel holding null
                // in any other slot throws a NullPointerException here.
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Size first, then each entry
        out.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsGroup> {
            override fun createFromParcel(parcel: Parcel): PsGroup {
                val size = parcel.readInt()
                // The count sets the list's starting capacity. A count of 0 gives an empty group,
                // and a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val list = ArrayList<Data>(size)
                var i = 0
                // Reads exactly size records in order; for example, a size of 2 reads two Data
                // blocks and leaves the Parcel just past the second.
                while (i != size) {
                    list.add(Data.CREATOR.createFromParcel(parcel))
                    i++
                }
                return PsGroup(
                    list
                )
            }

            override fun newArray(size: Int): Array<PsGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Holds one member record of five mutable strings and writes them to an Android Parcel in
 * declaration order. Creator reads them back in the same order.
 */
package net.rensatix.platform.data.models.rensatix

import android.os.Parcel
import android.os.Parcelable

data class PsMember(var email: String, var ownerId: String, var userId: String, var status: String, var nickname: String) : Parcelable {

    /**
     * Builds a member with every field set to an empty string, for code that needs a no-argument
     * constructor.
     */
    @Suppress("unused")
    constructor() : this("", "", "", "", "")

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(ownerId)
        out.writeString(userId)
        out.writeString(status)
        out.writeString(nickname)
    }

    class Creator : Parcelable.Creator<PsMember> {
        override fun createFromParcel(parcel: Parcel): PsMember {
            // Reads in email, ownerId, userId, status, nickname order. A null string in the parcel
            // throws NullPointerException.
            return PsMember(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PsMember?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsMember> = Creator()
    }
}

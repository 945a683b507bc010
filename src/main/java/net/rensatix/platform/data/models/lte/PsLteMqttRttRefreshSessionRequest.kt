/*
 * Parcels a request that carries only a group ID. That string is the only field written and read,
 * and reading a null back fails on the !! check.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteMqttRttRefreshSessionRequest(
    val groupId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PsLteMqttRttRefreshSessionRequest> {
        override fun createFromParcel(parcel: Parcel) = PsLteMqttRttRefreshSessionRequest(parcel)

        override fun newArray(size: Int) = Array<PsLteMqttRttRefreshSessionRequest?>(size) { null }
    }
}

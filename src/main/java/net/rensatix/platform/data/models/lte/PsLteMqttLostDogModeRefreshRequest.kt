/*
 * Parcels a request that holds only a thing name, so it can travel in a Bundle or Intent. The name
 * is the only field written and read, and reading a null back fails on the !! check.
 */
package net.rensatix.platform.data.models.lte

import android.os.Parcel
import android.os.Parcelable

data class PsLteMqttLostDogModeRefreshRequest(
    val thingName: String
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PsLteMqttLostDogModeRefreshRequest> {
        override fun createFromParcel(parcel: Parcel) = PsLteMqttLostDogModeRefreshRequest(parcel)

        override fun newArray(size: Int) = Array<PsLteMqttLostDogModeRefreshRequest?>(size) { null }
    }
}

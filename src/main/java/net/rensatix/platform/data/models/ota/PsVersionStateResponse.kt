/*
 * Holds a device's firmware version and update state, wrapped in a Parcelable around a single Data
 * payload. The outer class writes nothing except Data, so its CREATOR passes the whole parcel
 * straight to Data.CREATOR. Data writes its fields in declaration order. Each nullable Double
 * becomes a 0/1 flag, followed by the value when present, and the Boolean ready becomes an int.
 */
package net.rensatix.platform.data.models.ota

import android.os.Parcel
import android.os.Parcelable

data class PsVersionStateResponse(val data: Data) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Data(
        val version: String,
        val upgrade: String? = null,
        val status: String? = null,
        val percentage: Double? = null,
        val estimatedTimeRemaining: Double? = null,
        val bleUpgradeUrl: String? = null,
        val ready: Boolean,
        val failureReason: String? = null
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(version)
            parcel.writeString(upgrade)
            parcel.writeString(status)
            if (percentage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(percentage)
            }
            if (estimatedTimeRemaining == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(estimatedTimeRemaining)
            }
            parcel.writeString(bleUpgradeUrl)
            // ready is written as 1 or 0, and the reader treats any nonzero int as true.
            parcel.writeInt(if (ready) 1 else 0)
            parcel.writeString(failureReason)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // Must match writeToParcel field by field. Only version is cast to non-null
                // String, and a flag of 0 yields null without reading a double, so the next field
                // starts right after the flag.
                return Data(
                    parcel.readString() as String,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Checks the nested failure reason for the exact string "DISCONNECTED"; null gives false.
     */
    val isCollarUndocked: Boolean
        get() = data.failureReason == "DISCONNECTED"

    companion object CREATOR : Parcelable.Creator<PsVersionStateResponse> {
        override fun createFromParcel(parcel: Parcel): PsVersionStateResponse {
            return PsVersionStateResponse(Data.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PsVersionStateResponse?> {
            return arrayOfNulls(size)
        }
    }
}

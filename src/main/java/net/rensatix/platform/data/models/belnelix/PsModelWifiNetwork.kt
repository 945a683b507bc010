/*
 * Holds one Wi-Fi network and flattens it into an Android Parcel, with writeToParcel and Creator
 * sharing the same five-field order. compareTo sorts stronger signals first: for RSSI -40 and -70
 * it returns -70 - (-40) = -30, so the -40 network comes first. equalsForList is a looser match
 * than the data-class equals.
 */
package net.rensatix.platform.data.models.belnelix

import android.os.Parcel
import android.os.Parcelable

/**
 * Model class for a WIFI network.
 */
data class PsModelWifiNetwork (
        val wifiName : String,
        val wifiIsSecured : Int,
        val wifiRssi : Int,
        val wifiIsSelected : Boolean,
        val wifiChannel : Int
) : Parcelable, Comparable<PsModelWifiNetwork> {

        // Checks whether two wifi network items in the list have the same name and security.
        fun equalsForList(other: PsModelWifiNetwork): Boolean {
                // Only name and security count here, so the same network seen again with a
                // different RSSI, channel or selection state still matches.
                return this.wifiName == other.wifiName &&
                        this.wifiIsSecured == other.wifiIsSecured
        }

        // Orders networks by descending signal strength.
        override fun compareTo(other: PsModelWifiNetwork) = if (this.wifiRssi != other.wifiRssi) other.wifiRssi - this.wifiRssi else 0

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                        writeString(wifiName)
                        writeInt(wifiIsSecured)
                        writeInt(wifiRssi)
                        // The selection flag travels as 1 or 0, and the reader treats any non-zero
                        // value as true.
                        writeInt(if (wifiIsSelected) 1 else 0)
                        writeInt(wifiChannel)
                }
        }

        class Creator : Parcelable.Creator<PsModelWifiNetwork> {
                override fun createFromParcel(parcel: Parcel): PsModelWifiNetwork {
                        // Reads the fields in the exact order writeToParcel wrote them; a null
                        // name throws NullPointerException at the !!.
                        return PsModelWifiNetwork(
                                wifiName = parcel.readString()!!,
                                wifiIsSecured = parcel.readInt(),
                                wifiRssi = parcel.readInt(),
                                wifiIsSelected = parcel.readInt() != 0,
                                wifiChannel = parcel.readInt()

                        )
                }

                override fun newArray(size: Int): Array<PsModelWifiNetwork?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PsModelWifiNetwork> = Creator()
        }
}

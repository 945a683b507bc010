/*
 * Holds one scanned Wi-Fi network so that it can pass through an Android Parcel and be sorted by
 * signal strength. Equality and hashing use all five fields. equalsForList matches on name and
 * security value alone. CREATOR rebuilds an instance by reading the fields in the same order that
 * writeToParcel writes them.
 */
package net.rensatix.platform.data.models.wifi

import android.os.Parcel
import android.os.Parcelable

data class PsWifiNetwork(
    val wifiName: String,
    val wifiIsSecured: Int,
    val wifiRssi: Int,
    val wifiIsSelected: Boolean,
    val wifiChannel: Int
) : Parcelable, Comparable<PsWifiNetwork> {

    /**
     * Any positive wifiIsSecured counts as secured. Zero or a negative value means the network is
     * open.
     */
    val isSecured: Boolean
        get() = wifiIsSecured > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PsWifiNetwork
        if (wifiName != other.wifiName) return false
        if (wifiIsSecured != other.wifiIsSecured) return false
        if (wifiRssi != other.wifiRssi) return false
        if (wifiIsSelected != other.wifiIsSelected) return false
        if (wifiChannel != other.wifiChannel) return false
        return true
    }

    override fun hashCode(): Int {
        var result = wifiName.hashCode()
        result = 31 * result + wifiIsSecured
        result = 31 * result + wifiRssi
        result = 31 * result + wifiIsSelected.hashCode()
        result = 31 * result + wifiChannel
        return result
    }

    /**
     * Ignores RSSI, selection and channel, so the same network seen again with a new signal
     * reading still matches.
     */
    fun equalsForList(other: PsWifiNetwork): Boolean {
        return wifiName == other.wifiName && wifiIsSecured == other.wifiIsSecured
    }

    /**
     * Puts stronger signals first. With this at -40 and other at -70, -70 - (-40) = -30, which is
     * negative, so this sorts before other.
     */
    override fun compareTo(other: PsWifiNetwork): Int {
        return if (wifiRssi == other.wifiRssi)
            0
        else other.wifiRssi - wifiRssi
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(wifiName)
        out.writeInt(wifiIsSecured)
        out.writeInt(wifiRssi)
        // The Boolean is sent as 1 or 0, and createFromParcel treats any nonzero value as true.
        out.writeInt(if (wifiIsSelected) 1 else 0)
        out.writeInt(wifiChannel)
    }

    class Creator : Parcelable.Creator<PsWifiNetwork> {
        /**
         * Reads must follow the write order exactly, and readString()!! throws if the name came
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): PsWifiNetwork {
            return PsWifiNetwork(
                wifiName = parcel.readString()!!,
                wifiIsSecured = parcel.readInt(),
                wifiRssi = parcel.readInt(),
                wifiIsSelected = parcel.readInt() != 0,
                wifiChannel = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PsWifiNetwork?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PsWifiNetwork> = PsWifiNetwork.Creator()
    }
}

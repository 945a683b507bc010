package net.rensatix.platform.data.models.prirobex

import android.os.Parcel
import android.os.Parcelable

/**
* Represents the connection to a wifi network
*
* @property wifiName Name of the wifi network
* @property securityType Security type of the network
* @property wifiRssi Received signal strength indicator
* @property wifiIsSelected Whether the network is selected
* @property wifiChannel Which channel the network uses
*/
data class PsCSDWifiNetwork(

    val wifiName: String,
    val securityType: Int,
    val wifiRssi: Int,
    val wifiIsSelected: Boolean,
    val wifiChannel: Int,

) : Parcelable, Comparable<PsCSDWifiNetwork> {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PsCSDWifiNetwork> {
            // Must mirror writeToParcel's order. wifiIsSelected is carried as an int, and any
            // nonzero value reads back as true.
            override fun createFromParcel(parcel: Parcel): PsCSDWifiNetwork = PsCSDWifiNetwork(
                wifiName = parcel.readString() as String,
                securityType = parcel.readInt(),
                wifiRssi = parcel.readInt(),
                wifiIsSelected = parcel.readInt() != 0,
                wifiChannel = parcel.readInt()
            )

            override fun newArray(p0: Int) = arrayOfNulls<PsCSDWifiNetwork>(p0)
        }
    }

    /**
     * Compares all five fields, the same ones hashCode combines, so equal networks always hash
     * alike. This is stricter than equalsForList, which checks only name and secured state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PsCSDWifiNetwork

        if (wifiName != other.wifiName) return false
        if (securityType != other.securityType) return false
        if (wifiRssi != other.wifiRssi) return false
        if (wifiIsSelected != other.wifiIsSelected) return false
        return wifiChannel == other.wifiChannel
    }

    /**
     * Defines criteria for a duplicate list item. Two items in a list should not share the
     * same name and secured state simultaneously.
     *
     * @param other Network found in the scan for the door setup
     * @return Whether the network is the same as the one passed in.
     */
    fun equalsForList(other: PsCSDWifiNetwork) =
        wifiName == other.wifiName
            && other.isSecured() == isSecured()

    override fun hashCode(): Int {
        var result = wifiName.hashCode()
        result = 31 * result + securityType
        result = 31 * result + wifiRssi
        result = 31 * result + wifiIsSelected.hashCode()
        result = 31 * result + wifiChannel
        return result
    }

    /**
     * Returns whether the network is secured by encryption
     *
     * @return true if a security type is set
     */
    fun isSecured() = securityType > 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        with(parcel) {
            writeString(wifiName)
            writeInt(securityType)
            writeInt(wifiRssi)
            writeInt(if (wifiIsSelected) 1 else 0)
            writeInt(wifiChannel)
        }
    }

    /**
     * Sorts networks by rssi, strongest first.
     */
    override fun compareTo(other: PsCSDWifiNetwork): Int {
        return when {
            // Negative when this network is stronger, so ascending sorts put the highest rssi
            // first. For example, rssi -40 against -70 gives -70 - (-40) = -30. Equal rssi gives 0
            // even when names differ.
            wifiRssi != other.wifiRssi -> other.wifiRssi - wifiRssi
            else -> 0
        }
    }
}

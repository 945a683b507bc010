/*
 * Holds a BLE device's MAC address, optional name, signal strength and product type, and moves it
 * through a Parcel. writeToParcel and CREATOR must keep the same field order, and the product type
 * travels as its enum constant name.
 */
package net.rensatix.platform.data.models.rensatix

import android.os.Parcel
import android.os.Parcelable
import net.rensatix.platform.data.models.PsCollarType
import net.rensatix.platform.data.models.PsProductType

data class PsBleDevice(
    val macAddress: String,
    val bleDeviceName: String?,
    val bleRssi: Int,
    val productType: PsProductType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(macAddress)
        out.writeString(bleDeviceName)
        out.writeInt(bleRssi)
        out.writeString(productType.name)
    }

    companion object {
        /**
         * Builds a placeholder with an empty address and name and an RSSI of zero, just to carry
         * the product type. Returns null when the collar's product identifier matches no
         * PsProductType.
         */
        fun fromCollarType(collarType: PsCollarType): PsBleDevice? {
            return PsProductType.findByProductIdentifier(collarType.productIdentifier)?.let { productType ->
                PsBleDevice("", "", 0, productType)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PsBleDevice> {

            override fun createFromParcel(parcel: Parcel): PsBleDevice {
                return PsBleDevice(
                    macAddress = parcel.readString()!!,
                    bleDeviceName = parcel.readString(),
                    bleRssi = parcel.readInt(),
                    productType = PsProductType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<PsBleDevice?> {
                return arrayOfNulls(size)
            }
        }
    }
}

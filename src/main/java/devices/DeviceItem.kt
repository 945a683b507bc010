package devices

import android.os.Parcel
import android.os.Parcelable
import app.obledex.ParcelCreator

/**
 * A BLE device found during GPSB onboarding, as the device list shows it.
 */
data class DeviceItem(
    val address: String?,
    val name: String?,
    val rssi: Int,
    val fwVersion: String?,
    val thingName: String?,
    val isSelected: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Written in the order ParcelCreator kind 22 reads it back. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(name)
        parcel.writeInt(rssi)
        parcel.writeString(fwVersion)
        parcel.writeString(thingName)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceItem> = ParcelCreator(22) as Parcelable.Creator<DeviceItem>
    }
}

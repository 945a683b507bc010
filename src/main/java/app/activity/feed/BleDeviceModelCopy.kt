@file:JvmName("BleDeviceModelCopy")

package app.activity.feed

/** The data-class copy of [BleDeviceModel], for Kotlin callers that name the fields they change. */
fun BleDeviceModel.copy(
    macAddress: String = this.macAddress,
    bleDeviceName: String? = this.bleDeviceName,
    bleRssi: Int = this.bleRssi,
    fwVersion: String? = this.fwVersion,
    thingName: String? = this.thingName,
    selected: Boolean = this.selected,
): BleDeviceModel = BleDeviceModel(macAddress, bleDeviceName, bleRssi, fwVersion, thingName, selected)

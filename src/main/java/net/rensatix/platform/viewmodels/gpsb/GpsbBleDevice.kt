package net.rensatix.platform.viewmodels.gpsb

import devices.DeviceItem

/**
 * The GPSB base unit picked for provisioning, as the Wi-Fi step shows it. version and macAddress
 * are filled from the BLE session once the connection is up; until then isConnecting is true.
 */
data class GpsbBleDevice(
    val serialNumber: String?,
    val macAddress: String?,
    val version: String?,
    val isConnecting: Boolean,
) {
    /** The firmware version the base reported over BLE. */
    val firmwareVersion: String? get() = version

    companion object {
        fun from(device: DeviceItem) = GpsbBleDevice(device.thingName ?: device.name, device.address, device.fwVersion, true)
    }
}

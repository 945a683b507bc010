/*
 * One BLE scan hit: MAC address, optional device name and signal strength.
 */
package net.rensatix.platform.data.models

data class PsBleScanResult(
    val bleMacAddress: String,
    val deviceName: String?,
    val rssi: Int
)

package app.ble

/** The BLE devices known to the app by address (DispatchRunnable's last index takes it). */
class BleDeviceRegistry {
    val devices: MutableMap<String, Any?> = LinkedHashMap()
}

package app.errors

/** Error signalled as one shared object: the ble device disconnected. */
object DisconnectedError : RuntimeException("The BLE device disconnected")

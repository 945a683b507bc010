package app.errors

/** The device dropped the Bluetooth connection during provisioning. */
object DeviceDisconnectedError : RuntimeException("The device disconnected")

package app.errors

/** Error signalled as one shared object: there is no ble connection. */
object MissingConnectionError : RuntimeException("There is no BLE connection")

package app.errors

/** A BLE scan was asked for while the location permission it needs is not granted. */
object LocationPermissionError : RuntimeException("Location permission not granted")

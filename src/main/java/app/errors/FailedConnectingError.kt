package app.errors

/** The device could not connect to the Wi-Fi network. */
object FailedConnectingError : RuntimeException("The device failed to connect to the Wi-Fi network")

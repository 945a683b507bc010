package app.mqtt

/** The Wi-Fi manager refused to disconnect from the current network. */
object DisconnectError : RuntimeException("Wi-Fi disconnect failed")

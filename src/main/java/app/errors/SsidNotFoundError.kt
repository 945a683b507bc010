package app.errors

/** The device can't find the chosen Wi-Fi network. */
object SsidNotFoundError : RuntimeException("The device can't find the Wi-Fi network"), TerminalProvisioningError

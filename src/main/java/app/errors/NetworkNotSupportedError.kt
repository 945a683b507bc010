package app.errors

/** The chosen Wi-Fi network is of a kind the device can't join. */
object NetworkNotSupportedError : RuntimeException("The Wi-Fi network is not supported"), TerminalProvisioningError

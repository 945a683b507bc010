package network

/** The product could not join the Wi-Fi network it was given. */
open class NetworkException(message: String? = null) : Exception(message)

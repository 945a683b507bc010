package app.errors

/** Error signalled as one shared object: the device found no wi-fi networks. */
object NoNetworksFoundError : RuntimeException("The device found no Wi-Fi networks")

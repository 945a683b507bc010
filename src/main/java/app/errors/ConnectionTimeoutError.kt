package app.errors

/** No MQTT connection came up within the wait. */
object ConnectionTimeoutError : Exception("Timeout reached waiting for the connection")

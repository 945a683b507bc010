package errors

/** An MQTT response came without its "data" object. */
object MissingDataException : Exception("Missing data")

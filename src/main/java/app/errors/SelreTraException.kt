package app.errors

/** A failure reported by the feeder itself; its host-name fallback treats it as "no fallback". */
open class SelreTraException(message: String? = null) : Exception(message)

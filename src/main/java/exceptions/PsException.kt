package exceptions

/** An app error worth reporting, with its message. */
class PsException(message: String) : Exception(message)

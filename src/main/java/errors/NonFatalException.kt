package errors

/** A problem worth reporting to crash reporting without stopping the app. */
class NonFatalException(message: String) : Exception(message)

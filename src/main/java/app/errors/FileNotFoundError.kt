package app.errors

/** Error signalled as one shared object: the log file was not found. */
object FileNotFoundError : RuntimeException("The log file was not found")

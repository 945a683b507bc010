package app.errors

/** Error signalled as one shared object: a destination that needs a thing name was given none. */
object MissingThingNameException : IllegalArgumentException("A thing name is required for this destination")

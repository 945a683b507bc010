package app.errors

/** A stream that had to yield a value found none. */
object EmptyResultError : Exception("Empty result")

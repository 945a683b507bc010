package errors

/** A switch callback came from a view that is none of the screen's notification rows. */
object UnexpectedRowError : IllegalArgumentException("The switch is none of the notification rows")

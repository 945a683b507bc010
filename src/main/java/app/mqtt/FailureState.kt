package app.mqtt

/** The state a screen reports when a request to the door failed; its snackbar tells the error. */
object FailureState : ConnectionState()

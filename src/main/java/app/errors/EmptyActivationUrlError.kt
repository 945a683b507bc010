package app.errors

/** Error signalled as one shared object: provisioning returned an empty activation URL. */
object EmptyActivationUrlError : RuntimeException("The activation URL is empty")

package app.errors

/** Provisioning failed for a reason the device did not name. */
object ConnectionFailure : RuntimeException("Provisioning failed")

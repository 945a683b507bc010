package app.util3

import java.util.UUID

/** A fresh, unguessable value for the "state" of one Alexa account-linking request. */
fun generateSessionState(): String = UUID.randomUUID().toString()

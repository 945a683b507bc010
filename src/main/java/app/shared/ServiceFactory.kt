package app.shared

import app.util3.CodeHelpers

/** Builds a retrofit service on a base URL (hands on to CodeHelpers.createService). */
object ServiceFactory {
    fun createService(baseUrl: String, release: Boolean, service: Class<*>, message: String): Any =
        CodeHelpers.createService(baseUrl, release, service, message)
}

package net.rensatix.platform.api.retrofit

/**
 * The outcome of a call: Success, ApiError or NetworkError (in app.network, written in Java, so
 * the class is open to them and each passes null for the unused constructor argument); both
 * type parameters are covariant.
 */
abstract class NetworkResponse<out T : Any, out U : Any>(@Suppress("UNUSED_PARAMETER") marker: Any?)

package net.rensatix.platform.api.retrofit

/**
 * Sealed, so every subtype sits in this package and module; both type parameters are covariant.
 */
sealed class NetworkResponse<out T : Any, out U : Any>

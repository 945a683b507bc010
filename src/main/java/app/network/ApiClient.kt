package app.network

import app.navigation.ServiceConfig

/** Base URLs of the app's REST clients. defaultClient: the product service's (as PsProductViewModel builds it). */
object ApiClient {
    val defaultClient: String get() = ServiceConfig.sfProductService
}

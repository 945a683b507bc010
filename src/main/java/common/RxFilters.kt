package common

import io.reactivex.rxjava3.core.Observable

object RxFilters {
    /**
     * For each list [source] emits, the first element [matches] accepts; a list without one fails
     * the stream with [notFound].
     */
    @JvmStatic
    fun findOrError(source: Observable<*>, matches: (Any?) -> Any?, notFound: Throwable): Observable<Any> =
        @Suppress("UNCHECKED_CAST")
        (source as Observable<Any>).flatMap { list ->
            val found = (list as Iterable<*>).firstOrNull { matches(it) == true }
            if (found != null) Observable.just(found) else Observable.error<Any>(notFound)
        }
}

/** The API's answer, or its message as the error when the API reports a failure. */
fun io.reactivex.rxjava3.core.Single<net.rensatix.platform.data.models.PsWebServiceResult>.mapApiResponse():
    io.reactivex.rxjava3.core.Single<net.rensatix.platform.data.models.PsWebServiceResult> =
    flatMap { result ->
        if (result.status) io.reactivex.rxjava3.core.Single.just(result)
        else io.reactivex.rxjava3.core.Single.error(IllegalStateException(result.message))
    }

package app.util3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The io-to-main scheduling helpers under the object name DispatchConsumer calls them by: the work
 * subscribes on the io scheduler and reports on the main thread (AppUtilsKt.ioToMain*).
 */
object RxExtensions {
    fun toLiveData(completable: Completable): Completable = AppUtilsKt.ioToMainCompletable(completable)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> scheduleObservable(observable: Observable<T>): Observable<T> =
        AppUtilsKt.ioToMainObservable(observable) as Observable<T>

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> scheduleRequest(request: Single<T>): Single<T> = AppUtilsKt.ioToMainSingle(request) as Single<T>
}

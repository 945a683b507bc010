package helpers

import app.util3.AppUtilsKt
import io.reactivex.rxjava3.core.Observable

/** A request run off the main thread with its result delivered on the main thread, as AppUtilsKt.ioToMainObservable does. */
object RxSchedulers {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> apply(request: Observable<T>): Observable<T> = AppUtilsKt.ioToMainObservable(request) as Observable<T>
}

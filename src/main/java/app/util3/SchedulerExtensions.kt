@file:Suppress("UNCHECKED_CAST")

package app.util3

import io.reactivex.rxjava3.core.Observable

/** Extension form of AppUtilsKt.ioToMainObservable: work on the io scheduler, results on the main thread. */
fun <T : Any> Observable<T>.applySchedulers(): Observable<T> = AppUtilsKt.ioToMainObservable(this) as Observable<T>

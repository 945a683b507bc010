package app.util3

import io.reactivex.rxjava3.core.Observable

/** Extension form of AppUtilsKt.retryAfterFiveSeconds: up to 5 retries, 5 s apart. */
fun <T : Any> Observable<T>.retryAfterFiveSeconds(): Observable<T> = AppUtilsKt.retryAfterFiveSeconds(this) as Observable<T>

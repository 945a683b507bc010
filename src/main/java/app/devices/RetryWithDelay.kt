/*
 * Decides for each error whether an RxJava stream is retried. A DoorNotReadyError gives a 500 ms
 * timer while attempts remain, and any other error is passed on unchanged. The attempt count sits
 * in a shared IntRef, so it adds up across every error handled through that reference.
 */
package app.devices

import app.door.error.DoorNotReadyError
import app.logging.Forest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class RetryWithDelay(
    val counter: Ref.IntRef,
    val maxAttempts: Int?,
    val mode: Int
) : Function<Any, ObservableSource<out Any>> {

    // Mode 0 handles a single error; other modes map an error stream through mode 0
    override fun apply(o: Any): ObservableSource<out Any> {
        return when (mode) {
            0 -> {

                val throwable = o as Throwable
                // The count goes up before the check. With maxAttempts 3, the first and second
                // errors give timers (1 < 3, 2 < 3), and the third gives counter 3 and an empty
                // source.
                counter.`element` = counter.`element` + 1
                Forest.broadcaster.v("countAttempts ${counter.`element`}")
                when (throwable) {
                    is DoorNotReadyError -> {
                        // A null maxAttempts means there is no limit on attempts.
                        if (maxAttempts == null || counter.`element` < maxAttempts) {
                            Forest.broadcaster.v("countAttempts < attempts : " + (maxAttempts == null || counter.`element` < maxAttempts))

                            Observable.timer(500, TimeUnit.MILLISECONDS)
                        } else {
                            Observable.empty<Any>()
                        }
                    }
                    else ->
                        Observable.error<Any>(throwable)
                }
            }
            else -> {
                val errorStream = o as Observable<Throwable>
                // The nested mode-0 instance gets the same counter reference, so the counts carry
                // across the whole error stream.
                errorStream.flatMap(RetryWithDelay(counter, maxAttempts, 0))
            }
        }
    }
}

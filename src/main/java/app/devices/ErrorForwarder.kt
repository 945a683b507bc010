/*
 * Handles an error on an RxJava emitter by failing the emitter only when the shared cached result
 * is absent or empty, so a caller that already holds cached data gets no error. The error message
 * is logged through the broadcaster whether or not the emitter fails.
 */
package app.devices

import app.logging.Forest
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ErrorForwarder(
    val list: Ref.ObjectRef<*>,
    val emitter: ObservableEmitter<*>,
    val mode: Int
) : Consumer<Any> {

    // Modes 0 and 1 forward the error when nothing is cached; other modes when the cached list is empty
    fun forward(throwable: Throwable) {
        when (mode) {
            0 -> {
                if (list.`element` == null) {
                    emitter.onError(throwable)
                }
                Forest.broadcaster.i(throwable.localizedMessage)
            }
            1 -> {
                if (list.`element` == null) {
                    emitter.onError(throwable)
                }
                Forest.broadcaster.i(throwable.localizedMessage)
            }
            else -> {
                // In this branch the shared value must be a List for the emptiness check to apply.
                if ((list.`element` as List<*>).isEmpty()) {
                    emitter.onError(throwable)
                }
                Forest.broadcaster.i(throwable.localizedMessage)
            }
        }
    }

    /**
     * Each mode casts the input to Throwable and passes it to forward, which does the
     * mode-specific check.
     */
    override fun accept(throwable: Any) {
        when (mode) {
            0 -> forward(throwable as Throwable)
            1 -> forward(throwable as Throwable)
            else -> forward(throwable as Throwable)
        }
    }
}

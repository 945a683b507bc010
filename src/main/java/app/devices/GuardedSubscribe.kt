/*
 * An ObservableSource that emits no items and never completes: on subscribe it checks the shared
 * state and either signals a specific error or does nothing. Index 0 errors with a delete timeout
 * unless the holder holds true, index 3 errors when the holder is null, and any other index errors
 * when the list is empty.
 */
package app.devices

import app.errors2.CollarDeleteTimeoutError
import model.errors.CollarNotFoundError
import app.errors.EmptyResultError
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class GuardedSubscribe(
    private val switchIndex: Int,
    private val state: Serializable
) : io.reactivex.rxjava3.core.ObservableSource<Any> {

    override fun subscribe(emitter: io.reactivex.rxjava3.core.Observer<in Any>) {
        emitter.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.empty())
        when (switchIndex) {
            0 -> {
                if ((state as Ref.ObjectRef<*>).element != true) {
                    emitter.onError(CollarDeleteTimeoutError.COLLAR_DELETE_TIMEOUT)
                }
            }

            3 -> {
                if ((state as Ref.ObjectRef<*>).element == null) {
                    emitter.onError(CollarNotFoundError.INSTANCE)
                }
            }

            else -> {
                if ((state as ArrayList<*>).isEmpty()) {
                    emitter.onError(EmptyResultError)
                }
            }
        }
    }

}

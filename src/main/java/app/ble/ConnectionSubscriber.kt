/*
 * Serves as an ObservableSource whose subscribe emits nothing to the Observer and only fails the
 * captured Single emitter with MissingConnectionError when the holder's element is null.
 */
package app.ble

import app.errors.MissingConnectionError
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleEmitter
import kotlin.jvm.internal.Ref

class ConnectionSubscriber(val holder: Ref.ObjectRef<*>, emitter: SingleEmitter<Any>) : ObservableSource<Any> {

    val emitter: SingleEmitter<Any> = emitter

    override fun subscribe(it: Observer<in Any>) {
        if (holder.element == null) {
            emitter.onError(MissingConnectionError)
        }
    }
}

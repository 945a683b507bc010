package app.ble

import app.errors.MissingConnectionError
import kotlin.jvm.internal.Ref

class ConnectionSubscriber(val holder: Ref.ObjectRef<*>, emitter: f6.g_2) : io.reactivex.rxjava3.core.ObservableSource {

    val emitter: io.reactivex.rxjava3.core.SingleEmitter = emitter

    override fun subscribe(it: io.reactivex.rxjava3.core.Observer) {
        // Subscribe signals MissingConnectionError only while the holder is empty. Otherwise it
        // does nothing.
        if (holder.element == null) {
            (emitter as f6.g_2).b(MissingConnectionError)
        }
    }
}

package app.ble

import device.ConnectionStatus
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref

/**
 * Takes over when the device reports no final status in time: the wait ends with the last status
 * seen (UNKNOWN if none) and the status stream completes.
 */
class TimeoutFallback(
    @JvmField val lastStatus: Ref.ObjectRef<Any?>,
    @JvmField val emitter: SingleEmitter<Any>
) : ObservableSource<Nothing> {

    override fun subscribe(observer: Observer<in Nothing>) {
        observer.onSubscribe(Disposable.empty())
        emitter.onSuccess(lastStatus.element ?: ConnectionStatus.UNKNOWN)
        observer.onComplete()
    }
}

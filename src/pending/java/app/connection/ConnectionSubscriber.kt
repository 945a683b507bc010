package app.connection

import android.database.Cursor
import app.ble.BleConnectionHolder
import app.ble.EnableStatusNotification
import app.ble.ObservablePassThroughAlt
import app.ble.TimeoutFallback
import app.consumers.EmitterConsumer
import app.data.LongPair
import app.emitter.SingleEmitterAdapter
import app.handlers.NextValueConsumer
import app.internal.addTo
import app.results.NotConnectedResult
import app.rx.SharedStreams
import io.reactivex.rxjava3.core.L_2
import io.reactivex.rxjava3.core.N_2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ConnectionSubscriber(@JvmField val timeoutMillis: Long, kind: Int) : DatabaseQuery, N_2 {
    /**
     * Advances once and reads column 0 of that row, so the cursor must hold at least one row.
     */
    override fun apply(o: Any): Any {
        with(o as Cursor) {
            moveToNext()
            return LongPair(getLong(0), timeoutMillis)
        }
    }

    override fun subscribe(emitter: L_2) {
        with(BleConnectionHolder) {
            // With auto-reconnect already on, only polling restarts and this branch never touches
            // the emitter.
            if (autoReconnect) {
                startPolling()
            } else {
                val disposables = pollDisposables
                // Old poll subscriptions are cleared before the flag is set, so the chain added
                // below is the only one held.
                disposables.clear()
                autoReconnect = true
                // With no connected device the emitter gets NotConnectedResult at once and nothing
                // is subscribed.
                if (isDeviceConnected(null)) {
                    // Shared by the timeout fallback and the value consumer.
                    val disposableRef = Ref.ObjectRef<Any?>()
                    // If nothing arrives within timeoutMillis, TimeoutFallback takes over with the
                    // same ref and emitter.
                    val disposable = mConnectionObservable
                        .flatMap(EnableStatusNotification.INSTANCE)
                        .doOnNext(EmitterConsumer(emitter, 3))
                        .flatMap(ObservablePassThroughAlt.INSTANCE)
                        .subscribeOn(SharedStreams.threeSecondStream)
                        .timeout(
                            timeoutMillis,
                            TimeUnit.MILLISECONDS,
                            TimeoutFallback(
                                disposableRef,
                                emitter as SingleEmitterAdapter
                            )
                        ).subscribe(NextValueConsumer(2, disposableRef, emitter), EmitterConsumer(emitter, 4))
                    disposable.addTo(disposables)
                } else {
                    (emitter as SingleEmitterAdapter).deliver(NotConnectedResult.INSTANCE)
                }
            }
        }
    }
}

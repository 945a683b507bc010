/*
 * Serves two roles. As a query mapper, it turns a Cursor into a pair of a long value and the
 * timeout. As a Single source, it drives a one-shot connection check through the shared state in
 * BleConnectionHolder. The first subscribe after auto-reconnect is off does three things: it
 * clears earlier poll subscriptions, turns auto-reconnect on, and, if a device is connected,
 * subscribes a timed notification chain that reports to the emitter. Later subscribes only start
 * status polling.
 */
package app.connection

import android.database.Cursor
import app.ble.BleConnectionHolder
import app.ble.EnableStatusNotification
import app.ble.ObservablePassThroughAlt
import app.ble.TimeoutFallback
import app.consumers.EmitterConsumer
import app.handlers.NextValueConsumer
import app.rx.SharedStreams
import device.ConnectionStatus
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ConnectionSubscriber(@JvmField val timeoutMillis: Long, kind: Int) : DatabaseQuery, SingleOnSubscribe<Any> {
    /**
     * Reads column 0 of the row that moveToNext moves to, which is the first row on a fresh
     * cursor.
     */
    override fun apply(o: Any): Any {
        with(o as Cursor) {
            moveToNext()
            return Pair(getLong(0), timeoutMillis)
        }
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Once set below, this flag sends every later subscribe down the polling branch.
        if (BleConnectionHolder.autoReconnect) {
            BleConnectionHolder.startStatusPolling()
        } else {
            val disposables = BleConnectionHolder.pollDisposables
            // Disposes the chain left by any earlier check, so only one is live at a time.
            disposables.clear()
            BleConnectionHolder.autoReconnect = true
            // With no connected device the emitter gets UNKNOWN at once and nothing
            // is subscribed.
            if (BleConnectionHolder.isDeviceConnected(null)) {
                // One holder is shared by the fallback and the success consumer, so both see the
                // same reference.
                val disposableRef = Ref.ObjectRef<Any?>()
                // If no item arrives within timeoutMillis, timeout switches the stream to
                // TimeoutFallback instead of failing. Errors go to the second consumer.
                val disposable = BleConnectionHolder.connectionObservable
                    .flatMap(EnableStatusNotification.INSTANCE)
                    .doOnNext(EmitterConsumer(emitter, 3))
                    .flatMap(ObservablePassThroughAlt.INSTANCE)
                    .subscribeOn(SharedStreams.threeSecondStream)
                    .timeout(
                        timeoutMillis,
                        TimeUnit.MILLISECONDS,
                        TimeoutFallback(
                            disposableRef,
                            emitter
                        )
                    ).subscribe(NextValueConsumer(2, disposableRef, emitter), EmitterConsumer(emitter, 4))
                // Kept in pollDisposables so the clear above can dispose it on the next check.
                disposable.addTo(disposables)
            } else {
                emitter.onSuccess(ConnectionStatus.UNKNOWN)
            }
        }
    }
}

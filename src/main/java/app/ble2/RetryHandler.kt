/*
 * Builds a retry chain for a device connection with one class in three modes that create one
 * another. The default mode turns the error stream into per-error Singles run in mode 1. Mode 1
 * either gives up or waits 500 ms and continues in mode 0. Mode 0 then either re-runs a connection
 * step or just passes the timer tick on. Every instance in one chain shares the same
 * attemptCounter, so a count raised in mode 1 is the one that mode 0 reads.
 */
package app.ble2

import device.CollarConnectionOptions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class RetryHandler(
    private val attemptCounter: Ref.IntRef,
    private val bleProvider: BleDeviceManager,
    private val request: CollarConnectionOptions,
    private val mode: Int,
) : Function<Any, Any> {

    /**
     * Builds a mode-0 handler, which mode 1 uses after its delay.
     */
    constructor(
        bleProvider: BleDeviceManager,
        request: CollarConnectionOptions,
        attemptCounter: Ref.IntRef,
    ) : this(attemptCounter, bleProvider, request, 0)

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any {
        return when (mode) {
            // After the retry delay: reset the connection only once more than one attempt was made
            0 -> {
                val tick = input as Long
                var reset: Single<*>? = bleProvider.getDevice(request.macAddress)
                    .flatMap(ConnectionStepMapper(bleProvider, 2))
                // Reset only runs once the counter is above 1. For example, an error seen at count
                // 1 raises it to 2, so mode 0 runs the reset Single. At count 1 or below, the tick
                // is emitted unchanged.
                if (attemptCounter.element <= 1) {
                    reset = null
                }
                reset ?: Single.just(tick)
            }
            // For each error: give up after five attempts, otherwise retry after a short delay
            1 -> {
                val err = input as Throwable
                val attempts = attemptCounter.element
                // An error that arrives with the counter at 5 or more is passed on as the final
                // failure, so the counter never rises above 5 here.
                if (attempts >= 5) {
                    Single.error<Any>(err)
                } else {
                    attemptCounter.element = attempts + 1
                    Single.timer(500, TimeUnit.MILLISECONDS).flatMap(
                        RetryHandler(bleProvider, request, attemptCounter) as Function<Long, SingleSource<Any>>
                    )
                }
            }
            else -> {
                // Each error from the stream is handled by its own mode-1 handler, and all of
                // these handlers share this counter.
                val errorStream = input as Observable<Throwable>
                errorStream.flatMapSingle(
                    RetryHandler(attemptCounter, bleProvider, request, 1) as Function<Throwable, SingleSource<Any>>
                )
            }
        }
    }
}

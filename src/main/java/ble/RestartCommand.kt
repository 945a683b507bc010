@file:Suppress("UNCHECKED_CAST")

package ble

import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

// The steps of the feeder's restart after it reports its Wi-Fi CONNECTED (DispatchConsumer kind 2),
// under the names that kind uses: the app.ble provisioning manager's own singletons.

/** Writes the command message ({"o": null, "c": 1}) to the command characteristic (…ff07). */
val RestartConnectionMapper: Function<RxBleConnection, Observable<ByteArray>> =
    app.ble.ConfigCommandFunction.INSTANCE as Function<RxBleConnection, Observable<ByteArray>>

/** Logs each written packet ("sendRestartDevice"). */
val RestartStepLogger: Consumer<ByteArray> = app.ble.RestartDeviceLogger.INSTANCE as Consumer<ByteArray>

/** The written bytes are done with: Unit. */
val RestartCommandSender: Function<ByteArray, Single<Unit>> =
    app.ble.EmptyResultMapper.INSTANCE as Function<ByteArray, Single<Unit>>

/** The device drops the link as it restarts: a write error counts as done (Unit). */
val RestartErrorResume: Function<Throwable, Observable<Unit>> =
    app.ble.ErrorToEmptyResultMapper.INSTANCE as Function<Throwable, Observable<Unit>>

/** Logs an error of the restart subscription. */
val RestartErrorConsumer: Consumer<Throwable> = app.ble.ErrorLogConsumerAlt.INSTANCE as Consumer<Throwable>

/** The manager's finally-steps (mode 3 clears its scan results and read/connection disposables). */
typealias BleAction = app.ble.LogAction

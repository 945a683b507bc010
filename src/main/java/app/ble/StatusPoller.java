/*
 * Consumer for the ticks of the startStatusPolling interval; the tick value itself is ignored.
 * While disconnected a tick does nothing, so polling may run before any connection exists.
 */
package app.ble;

import io.reactivex.rxjava3.core.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import io.reactivex.rxjava3.functions.Consumer;

// Reads the status characteristic once per tick while the device is connected.
public final class StatusPoller implements Consumer {
    public static final StatusPoller INSTANCE = new StatusPoller();

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullParameter((Long) obj, "it");
        if (BleConnectionHolder.isDeviceConnected(null)) {
            Observable observable = BleConnectionHolder.connectionObservable;
            if (observable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConnectionObservable");
                throw null;
            }
            // A new one-shot read starts on every tick, even if the previous one is still pending.
            // It goes into disposables, not statusDisposables, so clearPolling does not cancel a
            // read already in flight.
            io.reactivex.rxjava3.disposables.Disposable subscribe = observable.flatMapSingle(ReadStatusCharacteristic.INSTANCE).take(1L).doOnSubscribe(ReadStatusStartLoggerAlt.INSTANCE).doFinally(new LogAction(2)).subscribe(BleReadStatusSubscribeConsumer.INSTANCE, BleReadStatusErrorLogger.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
            DisposableKt.addTo(subscribe, BleConnectionHolder.disposables);
        }
    }
}

/*
 * Starts one of two fire-and-forget BLE operations, chosen by the kind fixed at construction, and
 * always returns Unit. Each subscription is scheduled on SharedStreams.threeSecondStream and only
 * logs its outcome. Each one is also added to BleConnectionHolder.disposables instead of being
 * returned, so callers never see its result.
 */
package app.ble;

import app.dispatch.CallbackDispatcher;
import app.functional.Supplier;
import kotlin.Unit;
import io.reactivex.rxjava3.disposables.Disposable;
import app.rx.SharedStreams;
import app.ui.widget.NullChecks;

public final class ConnectionSupplier implements Supplier
{
    public final int kind;

    public ConnectionSupplier(int kind)
    {
        this.kind = kind;
    }

    @Override
    public Object get2()
    {
        Object unit;
        unit = Unit.INSTANCE;

        io.reactivex.rxjava3.core.Observable observable;
        io.reactivex.rxjava3.core.Single single;
        Disposable subscription;

        int kind = this.kind;
        // Only kind 1 reads the status. Every other kind, 0 included, takes the public-key request
        // branch.
        switch (kind) {
            case 1:
                // When no device is connected nothing is subscribed, and Unit is still returned.
                if (BleConnectionHolder.isDeviceConnected(null)) {
                    observable = BleConnectionHolder.connectionObservable;

                    // A null connection observable throws UninitializedPropertyAccessException
                    // instead of subscribing.
                    if (observable == null) {
                        NullChecks.throwUninitializedPropertyAccessException("mConnectionObservable");
                        throw null;
                    }

                    // Maps each connection through ReadConfigCharacteristic and keeps only the
                    // first result. Start and finish are logged by doOnSubscribe and LogAction(4).
                    // Read bytes go to ReadStatusBytesLogger and errors to ReadStatusErrorLogger.
                    subscription = observable.flatMapSingle(ReadConfigCharacteristic.INSTANCE)
                            .take(1L)
                            .subscribeOn(SharedStreams.threeSecondStream)
                            .doOnSubscribe(ReadStatusStartLogger.INSTANCE)
                            .doFinally(new LogAction(4))
                            .subscribe(ReadStatusBytesLogger.INSTANCE, ReadStatusErrorLogger.INSTANCE);
                    NullChecks.checkNotNullExpressionValue(subscription, "subscribe(...)");
                    NullChecks.addTo(subscription, BleConnectionHolder.disposables);
                }

                return unit;

            default:
                observable = BleConnectionHolder.connectionObservable;

                // The Single's work is defined by CallbackDispatcher(4). Its success is only
                // logged by PublicKeyRequestConsumer and its error by ErrorLogConsumerTwo.
                single = io.reactivex.rxjava3.core.Single.create(new CallbackDispatcher(4));
                NullChecks.checkNotNullExpressionValue(single, "create(...)");

                subscription = single.subscribeOn(SharedStreams.threeSecondStream)
                        .subscribe(PublicKeyRequestConsumer.INSTANCE, ErrorLogConsumerTwo.INSTANCE);
                NullChecks.checkNotNullExpressionValue(subscription, "subscribe(...)");

                NullChecks.addTo(subscription, BleConnectionHolder.disposables);

                return unit;
        }
    }
}

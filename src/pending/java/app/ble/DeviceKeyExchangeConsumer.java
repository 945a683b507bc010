package app.ble;

import app.auth2.ProvisioningConsumer;
import app.lang.UnitValue;
import app.rx.Disposable;
import app.rxfunctions.Consumer;
import app.rxsingle.SingleEmitterAdapter;
import app.rx.SharedStreams;
import app.ui.widget.NullChecks;

public final class DeviceKeyExchangeConsumer implements Consumer
{
    public final io.reactivex.rxjava3.core.L_2 emitter;
    public final String topic;
    public final String name;
    public final long timeout;

    public DeviceKeyExchangeConsumer(long timeout, SingleEmitterAdapter emitter, String topic, String name)
    {
        this.emitter = emitter;
        this.topic = topic;
        this.name = name;
        this.timeout = timeout;
    }

    @Override
    public void accept(Object obj)
    {
        UnitValue unit = (UnitValue) obj;
        NullChecks.checkNotNullParameter(unit, "it");

        final io.reactivex.rxjava3.core.L_2 emitter = this.emitter;
        // If the caller has already disposed, no work is started, so no orphan subscription is
        // created.
        if (((SingleEmitterAdapter) emitter).isDisposed()) {
            return;
        }

        final long serial = this.timeout;
        final String topicCopy = this.topic;
        final String nameCopy = this.name;

        io.reactivex.rxjava3.core.x_2 observable = BleConnectionHolder.connectionObservable;

        io.reactivex.rxjava3.core.J_2 single = io.reactivex.rxjava3.core.J_2.create(new ProvisionSource(1, serial, topicCopy, nameCopy));
        NullChecks.checkNotNullExpressionValue(single, "create(...)");

        // The first consumer gets the success value and the second gets the error. Both wrap the
        // same outer emitter, so either way it completes exactly once.
        Disposable subscription = single.subscribeOn(SharedStreams.threeSecondStream)
                    .subscribe(new ProvisioningConsumer(emitter, 17), new ProvisioningConsumer(emitter, 18));
        NullChecks.checkNotNullExpressionValue(subscription, "subscribe(...)");

        // Registered in the shared set so it is disposed along with the other connection
        // subscriptions.
        NullChecks.addTo(subscription, BleConnectionHolder.disposables);
    }
}

/*
 * Continues a chain once an earlier step emits Unit: it starts a ProvisionSource Single built from
 * the stored timeout, topic and name, and routes the result to the outer SingleEmitter. Success
 * goes through ProvisioningConsumer id 17 and failure through id 18, both of which hold that same
 * emitter. The inner subscription is added to BleConnectionHolder.disposables and runs on
 * SharedStreams.threeSecondStream.
 */
package app.ble;

import app.auth2.ProvisioningConsumer;
import kotlin.Unit;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.SingleEmitter;
import app.rx.SharedStreams;
import app.ui.widget.NullChecks;

public final class DeviceKeyExchangeConsumer implements Consumer
{
    public final io.reactivex.rxjava3.core.SingleEmitter emitter;
    public final String topic;
    public final String name;
    /**
     * Passed as the second ProvisionSource argument, after the mode 1.
     */
    public final long timeout;

    public DeviceKeyExchangeConsumer(long timeout, SingleEmitter emitter, String topic, String name)
    {
        this.emitter = emitter;
        this.topic = topic;
        this.name = name;
        this.timeout = timeout;
    }

    @Override
    public void accept(Object obj)
    {
        Unit unit = (Unit) obj;
        NullChecks.checkNotNullParameter(unit, "it");

        final io.reactivex.rxjava3.core.SingleEmitter emitter = this.emitter;
        // If the outer Single has already been disposed, the inner operation is not started at
        // all.
        if (((SingleEmitter) emitter).isDisposed()) {
            return;
        }

        final long serial = this.timeout;
        final String topicCopy = this.topic;
        final String nameCopy = this.name;

        io.reactivex.rxjava3.core.Observable observable = BleConnectionHolder.connectionObservable;

        // ProvisionSource is created with mode 1 and the three values captured at construction,
        // copied into locals first.
        io.reactivex.rxjava3.core.Single single = io.reactivex.rxjava3.core.Single.create(new ProvisionSource(1, serial, topicCopy, nameCopy));
        NullChecks.checkNotNullExpressionValue(single, "create(...)");

        // Both consumers wrap the outer emitter, so the outer Single ends with whatever
        // ProvisioningConsumer ids 17 and 18 make of the result or error.
        Disposable subscription = single.subscribeOn(SharedStreams.threeSecondStream)
                    .subscribe(new ProvisioningConsumer(emitter, 17), new ProvisioningConsumer(emitter, 18));
        NullChecks.checkNotNullExpressionValue(subscription, "subscribe(...)");

        // Added to the shared disposables so the inner subscription is held with the other BLE
        // subscriptions there.
        NullChecks.addTo(subscription, BleConnectionHolder.disposables);
    }
}

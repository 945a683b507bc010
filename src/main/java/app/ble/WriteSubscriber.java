/*
 * Continues a chain once an earlier step emits Unit: it starts a DelayedWriteSource Single built
 * from the stored value and delay, and routes the outcome to the outer SingleEmitter. Success goes
 * through ProvisioningConsumer id 20 and failure through id 21. The inner subscription runs on
 * SharedStreams.threeSecondStream and is added to BleConnectionHolder.disposables.
 */
package app.ble;

import app.auth2.ProvisioningConsumer;
import app.dispatch3.DelayedWriteSource;
import kotlin.Unit;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.SingleEmitter;
import app.rx.SharedStreams;
import app.ui.widget.NullChecks;

public final class WriteSubscriber implements Consumer
{
    public final io.reactivex.rxjava3.core.SingleEmitter emitter;
    public final String value;
    /**
     * Passed as the second DelayedWriteSource argument, between the value and the mode 3.
     */
    public final long delay;

    public WriteSubscriber(long delay, SingleEmitter emitter, String value)
    {
        this.emitter = emitter;
        this.value = value;
        this.delay = delay;
    }

    @Override
    public void accept(Object obj)
    {
        final Unit unit = (Unit) obj;
        NullChecks.checkNotNullParameter(unit, "it");

        final io.reactivex.rxjava3.core.SingleEmitter emitter = this.emitter;
        // If the outer Single is already disposed, no write is started.
        if (((SingleEmitter) emitter).isDisposed()) {
            return;
        }

        io.reactivex.rxjava3.core.Observable observable = BleConnectionHolder.connectionObservable;
        final long serial = this.delay;
        final String valueCopy = this.value;

        // The argument order here (value, delay, mode 3) differs from the constructor order of
        // this class.
        io.reactivex.rxjava3.core.Single single = io.reactivex.rxjava3.core.Single.create(new DelayedWriteSource(valueCopy, serial, 3));
        NullChecks.checkNotNullExpressionValue(single, "create(...)");

        // Both consumers wrap the outer emitter, so the outer Single ends with whatever
        // ProvisioningConsumer ids 20 and 21 make of the write result or error.
        Disposable subscription = single.subscribeOn(SharedStreams.threeSecondStream)
                .subscribe(new ProvisioningConsumer(emitter, 20), new ProvisioningConsumer(emitter, 21));
        NullChecks.checkNotNullExpressionValue(subscription, "subscribe(...)");

        // Added to the shared disposables so the write subscription is held with the other BLE
        // subscriptions there.
        NullChecks.addTo(subscription, BleConnectionHolder.disposables);
    }
}

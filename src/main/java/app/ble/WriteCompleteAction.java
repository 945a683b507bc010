/*
 * Runs after a network-and-password write step ends, whether by completion, error or disposal. It
 * then starts a follow-up Single built on ConnectionSubscriber(duration, 2), whose outcome settles
 * the original SingleEmitter through ProvisioningConsumer. The two modes differ only in which
 * ProvisioningConsumer pair gets that outcome: mode 0 uses 5 and 6, and any other mode uses 7 and
 * 8. ProvisionSource creates mode 1, passing its own duration.
 */
package app.ble;

import app.auth2.ProvisioningConsumer;
import app.connection.ConnectionSubscriber;
import app.logging.Forest;
import app.util3.AppUtilsKt;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import io.reactivex.rxjava3.functions.Action;

public final class WriteCompleteAction implements Action {
    public final int mode;
    public final SingleEmitter emitter;
    public final long durationMillis;

    /**
     * Argument order is emitter, duration, mode, unlike the field order.
     */
    public WriteCompleteAction(SingleEmitter singleEmitterAdapter, long j, int i) {
        this.mode = i;
        this.emitter = singleEmitterAdapter;
        this.durationMillis = j;
    }

    @Override
    public final void run() {
        io.reactivex.rxjava3.disposables.Disposable subscribe;
        int i = this.mode;
        long j = this.durationMillis;
        SingleEmitter singleEmitter = this.emitter;
        switch (i) {
            case 0:
                AppUtilsKt.logWarnWithArgs(Forest.broadcaster, "bleWriteNetworkAndPassword - doFinally");
                SingleEmitter singleEmitterAdapter = singleEmitter;
                // If the provisioning Single's subscriber has already disposed, nothing more
                // starts, so a cancelled provisioning does not trigger the follow-up wait.
                if (singleEmitterAdapter.isDisposed()) {
                    return;
                }
                Observable observable = BleConnectionHolder.connectionObservable;
                Single create = Single.create(new ConnectionSubscriber(j, 2));
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                // The write step's own result is not passed on; only the ConnectionSubscriber
                // Single's result or error reaches the emitter, through ProvisioningConsumer 5 or
                // 6.
                subscribe = create.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new ProvisioningConsumer(singleEmitterAdapter, 5), new ProvisioningConsumer(singleEmitterAdapter, 6));
                Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                // Tracked in BleConnectionHolder.disposables, so clearing that container, as
                // LogAction mode 3 does, cancels the wait.
                DisposableKt.addTo(subscribe, BleConnectionHolder.disposables);
                return;
            default:
                AppUtilsKt.logWarnWithArgs(Forest.broadcaster, "bleWriteNetworkAndPassword - doFinally");
                SingleEmitter singleEmitterAdapter2 = singleEmitter;
                if (singleEmitterAdapter2.isDisposed()) {
                    return;
                }
                Observable observable2 = BleConnectionHolder.connectionObservable;
                Single create2 = Single.create(new ConnectionSubscriber(j, 2));
                Intrinsics.checkNotNullExpressionValue(create2, "create(...)");
                subscribe = create2.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(new ProvisioningConsumer(singleEmitterAdapter2, 7), new ProvisioningConsumer(singleEmitterAdapter2, 8));
                Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                DisposableKt.addTo(subscribe, BleConnectionHolder.disposables);
                return;
        }
    }
}

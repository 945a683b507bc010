/*
 * Runs one of two provisioning steps against the shared connection in BleConnectionHolder, reading
 * that state when subscribed rather than at construction. Neither branch emits success directly.
 * Operation 0 hands the emitter to the consumer chosen from lastStatus and to ProvisioningConsumer
 * 22; the other operation hands it to WriteCompleteAction, so the Single's outcome is decided
 * there. createProvisioning builds operation 0 with a 60000 ms duration.
 */
package app.ble;

import device.BleWifiNetwork;

import app.auth2.ProvisioningConsumer;
import app.ble.error.ConnectionConfigMissingError;
import app.ble.error.ConnectionStateError;
import device.ProvisionerOptions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

// Operation 0 sends the provisioning URL; any other operation writes the network and password.
public final class ProvisionSource implements SingleOnSubscribe {
    public final int operation;
    public final String primaryValue;
    public final String secondaryValue;
    public final long durationMillis;

    /**
     * Argument order differs from the fields: operation, duration, then the primary and secondary
     * strings.
     */
    public ProvisionSource(int i, long j, String str, String str2) {
        this.operation = i;
        this.primaryValue = str;
        this.secondaryValue = str2;
        this.durationMillis = j;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        int i = this.operation;
        long j = this.durationMillis;
        String str = this.secondaryValue;
        String value = this.primaryValue;
        switch (i) {
            case 0:
                Observable observable = BleConnectionHolder.connectionObservable;
                // The primary value goes to FormatSource; once that Single succeeds, the network
                // chosen with selectNetwork and the secondary value (its password) are written by
                // DeviceKeyExchangeConsumer, or with no network chosen WriteSubscriber only waits for
                // the device's status, each for the duration.
                Single create = Single.create(new FormatSource(value));
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                // Read when the Single is subscribed, so a network set after createProvisioning
                // but before subscription is still used; ConnectSource resets it to null.
                BleWifiNetwork network = BleConnectionHolder.lastStatus;
                io.reactivex.rxjava3.functions.Consumer next = network != null ? new DeviceKeyExchangeConsumer(j, emitter, network.getWifiName(), str) : new WriteSubscriber(j, emitter, str);
                // Operation 0 does no connection or blank check of its own; FormatSource's
                // EmptyUrlError or ConnectionStateError reaches ProvisioningConsumer mode 22 with
                // this emitter.
                io.reactivex.rxjava3.disposables.Disposable subscribe = create.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(next, new ProvisioningConsumer(emitter, 22));
                Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
                DisposableKt.addTo(subscribe, BleConnectionHolder.disposables);
                return;
            default:
                ProvisionerOptions provisionerOptions = BleConnectionHolder.connectionConfig;
                // connectionConfig is set by ConnectSource through setConnectionConfig; without a
                // prior connect, this fails before anything else changes.
                if (provisionerOptions == null) {
                    ConnectionConfigMissingError configError = ConnectionConfigMissingError.INSTANCE;
                    emitter.onError(configError);
                    return;
                }
                // Cleared before the connection check, so it stays false even when the step then
                // fails with ConnectionStateError.
                BleConnectionHolder.autoReconnect = false;
                if (BleConnectionHolder.isDeviceConnected(null)) {
                    Observable observable2 = BleConnectionHolder.connectionObservable;
                    if (observable2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mConnectionObservable");
                        throw null;
                    }
                    // The connection is mapped through CommandStep mode 1 with both strings and
                    // the options, and take(1) stops after its first result. doFinally then runs
                    // WriteCompleteAction mode 1 on completion, error or disposal, which is where
                    // the emitter gets its outcome.
                    io.reactivex.rxjava3.disposables.Disposable subscribe2 = observable2.flatMap(new CommandStep(value, str, provisionerOptions, 1)).take(1L).doFinally(new WriteCompleteAction(emitter, j, 1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe(BleWriteNetworkPasswordSubscribeConsumer.INSTANCE, BleWriteNetworkPasswordErrorLogger.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(subscribe2, "subscribe(...)");
                    DisposableKt.addTo(subscribe2, BleConnectionHolder.disposables);
                    return;
                }
                ConnectionStateError stateError = ConnectionStateError.INSTANCE;
                emitter.onError(stateError);
                return;
        }
    }
}

/*
 * Validates the requested MAC address and the current connection state, records the options in
 * BleConnectionHolder, then builds the shared connection stream. The rest of the outcome goes to a
 * DelayedSource(28) Single, whose result and error reach ProvisioningConsumer together with the
 * caller's emitter. subscribe itself only signals errors, so success must come from those
 * consumers. Every failure check runs before the stream is created, but the options are stored
 * before the client check.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleClient;
import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleDevice;

import app.auth2.ProvisioningConsumer;
import app.ble.error.ConnectionStateError;
import app.ble.error.DeviceMacMissingError;
import app.ble.error.DeviceNameMissingError;
import app.ble.error.InvalidMacAddressError;
import app.ble.error.ScanNotStartedError;
import app.delay.DelayedSource;
import app.logging.Forest;
import app.retry.RetryTransformer;
import app.util3.AppUtilsKt;
import device.ProvisionerOptions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

// Opens the shared BLE connection to the device with the given MAC address.
public final class ConnectSource implements SingleOnSubscribe {
    public final String macAddress;
    public final boolean reconnect;
    public final int mtuSize;
    public final boolean connectOption;
    public final boolean autoConnect;
    public final boolean notifyEnabled;

    /**
     * Parameter order differs from ProvisionerOptions: the MTU size comes first here and the MAC
     * address second.
     */
    public ConnectSource(int i, String str, boolean z, boolean z2, boolean z3, boolean z4) {
        this.macAddress = str;
        this.reconnect = z;
        this.mtuSize = i;
        this.connectOption = z2;
        this.autoConnect = z3;
        this.notifyEnabled = z4;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) throws Throwable {
        boolean z = this.reconnect;
        ProvisionerOptions provisionerOptions = new ProvisionerOptions(this.macAddress, z, this.mtuSize, this.connectOption, this.autoConnect, this.notifyEnabled, null);
        String address = provisionerOptions.macAddress;
        // Blank covers empty and whitespace-only strings, so " " fails here.
        if (kotlin.text.StringsKt.isBlank(address)) {
            AppUtilsKt.logErrorWithArgs(Forest.broadcaster, "the macAddress is blank");
            InvalidMacAddressError invalidMacAddressError = InvalidMacAddressError.INSTANCE;
            emitter.onError(invalidMacAddressError);
            return;
        }
        Observable observable = BleConnectionHolder.connectionObservable;
        // With reconnect true, an already connected device is let through and a new stream
        // replaces connectionObservable; with false, a live connection makes this call fail.
        if (BleConnectionHolder.isDeviceConnected(null) && !z) {
            ConnectionStateError connectionStateError = ConnectionStateError.INSTANCE;
            emitter.onError(connectionStateError);
            return;
        }
        // Options are stored before the client check below, so they stay set even when that check
        // fails.
        BleConnectionHolder.setConnectionConfig(provisionerOptions);
        BleConnectionHolder.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        RxBleClient rxBleClient = BleClientHolder.client;
        if (rxBleClient == null) {
            // Thrown rather than emitted; Single.create catches exceptions from subscribe and
            // delivers them to the subscriber as an error.
            throw ScanNotStartedError.INSTANCE;
        }
        RxBleDevice bleDevice = rxBleClient.getBleDevice(address);
        BleConnectionHolder.bleDeviceToConnect = bleDevice;
        if (bleDevice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBleDeviceToConnect");
            throw null;
        }
        // A device without a known name is rejected before any connection attempt.
        if (bleDevice.getName() == null) {
            DeviceNameMissingError deviceNameMissingError = DeviceNameMissingError.INSTANCE;
            emitter.onError(deviceNameMissingError);
            return;
        }
        RxBleDevice rxBleDevice = BleConnectionHolder.bleDeviceToConnect;
        if (rxBleDevice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBleDeviceToConnect");
            throw null;
        }
        if (rxBleDevice.getMacAddress() == null) {
            DeviceMacMissingError deviceMacMissingError = DeviceMacMissingError.INSTANCE;
            emitter.onError(deviceMacMissingError);
            return;
        }
        // Cleared so ProvisionSource operation 0 cannot pick up a network left from an earlier
        // connection.
        BleConnectionHolder.lastResponse = null;
        BleConnectionHolder.lastStatus = null;
        Intrinsics.checkNotNullExpressionValue(Observable.create(new DelayedSource(26)), "create(...)");
        RxBleDevice rxBleDevice2 = BleConnectionHolder.bleDeviceToConnect;
        if (rxBleDevice2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBleDeviceToConnect");
            throw null;
        }
        // false asks RxAndroidBle for a direct connection attempt rather than waiting for the
        // device to appear.
        Observable<RxBleConnection> establishConnection = rxBleDevice2.establishConnection(false);
        Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io();
        // The connection is started on io.reactivex.rxjava3.schedulers.Schedulers.io(), retried through RetryTransformer(3, 1000L, 0) and
        // ends when disconnectSignal emits.
        Observable compose = establishConnection.subscribeOn(scheduler).retryWhen(new RetryTransformer(3, 1000L, 0))
                .takeUntil(BleConnectionHolder.disconnectSignal).doOnError(StreamErrorLogger.INSTANCE).replay(1).refCount();
        Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
        // replay(1).refCount() makes every reader share one connection. It opens on the first
        // subscription, later subscribers get the last RxBleConnection at once, and it is released
        // when the last subscriber disposes. doOnError only logs, so the error still reaches
        // subscribers.
        BleConnectionHolder.connectionObservable = compose;
        Single create = Single.create(new DelayedSource(28));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        // Success of the DelayedSource(28) Single goes to ProvisioningConsumer mode 15 and its
        // error to mode 16, both holding this emitter. Adding the subscription to the fresh
        // disposables lets a clear of that container cancel it.
        io.reactivex.rxjava3.disposables.Disposable subscribe = create.subscribeOn(scheduler).subscribe(new ProvisioningConsumer(emitter, 15), new ProvisioningConsumer(emitter, 16));
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        DisposableKt.addTo(subscribe, BleConnectionHolder.disposables);
    }
}

/*
 * Holds process-wide static state that the provisioning steps share instead of passing it along.
 * ConnectSource fills bleDeviceToConnect, connectionConfig and connectionObservable, and
 * FormatSource, ProvisionSource and StatusPoller read them later. A connect must therefore come
 * first, or those steps end with ConnectionStateError or ConnectionConfigMissingError.
 * Subscriptions sit in separate CompositeDisposable containers, so polling, reads and the rest can
 * be cancelled on their own. isDeviceConnected is the gate each step checks before it touches the
 * connection.
 */
package app.ble;

import com.polidea.rxandroidble3.RxBleConnection;
import com.polidea.rxandroidble3.RxBleDevice;

import app.work.ConnectionStateHolder;
import ble4.PsWriteOptions;
import device.BleWifiNetwork;
import device.FirmwareInfo;
import device.ProvisionerOptions;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

// Shared BLE connection, device and subscription state used by the provisioning steps.
public final class BleConnectionHolder {
    /**
     * Replayed, reference-counted connection stream built by ConnectSource; it is null until the
     * first connect, which is why readers check it before use.
     */
    public static Observable connectionObservable;
    public static RxBleDevice bleDeviceToConnect;
    public static boolean autoReconnect;
    /**
     * Read by ProvisionSource operation 0 at subscribe time to choose which consumer writes;
     * ConnectSource resets it and lastResponse to null on each connect.
     */
    public static BleWifiNetwork lastStatus;
    public static FirmwareInfo lastResponse;
    public static ProvisionerOptions connectionConfig;
    /**
     * Not final: ConnectSource swaps in a new instance on every connect, so later clears only
     * cancel subscriptions added after that connect.
     */
    public static io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public static final io.reactivex.rxjava3.disposables.CompositeDisposable pollDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public static final io.reactivex.rxjava3.disposables.CompositeDisposable readDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public static final io.reactivex.rxjava3.disposables.CompositeDisposable writeDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public static final io.reactivex.rxjava3.disposables.CompositeDisposable statusDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    /**
     * Emitting any value here ends the shared connection stream through its takeUntil.
     */
    public static final io.reactivex.rxjava3.subjects.PublishSubject disconnectSignal = io.reactivex.rxjava3.subjects.PublishSubject.create();
    public static final ArrayList scanResults = new ArrayList();
    public static final ArrayList collarList = new ArrayList();
    public static final ArrayList networkList = new ArrayList();
    public static final ConnectionStateHolder connectionState;

    static {
        connectionState = new ConnectionStateHolder();
    }

    // Polls the device status every two seconds.
    public static void startStatusPolling() {
        io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = statusDisposables;
        // Clearing first disposes any earlier poll, so repeated calls leave one active interval in
        // statusDisposables.
        compositeDisposable.clear();
        // The first tick comes 2000 ms after subscription, not at once; interval runs on RxJava's
        // computation scheduler by default.
        io.reactivex.rxjava3.disposables.Disposable subscribe = Observable.interval(2000L, TimeUnit.MILLISECONDS).subscribe(StatusPoller.INSTANCE, ErrorLogger.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(subscribe, "subscribe(...)");
        compositeDisposable.add(subscribe);
        // The same disposable sits in both containers, so clearing either one stops this poll.
        pollDisposables.add(subscribe);
    }

    /** Stops the status polling that startStatusPolling began, and every other poll. */
    public static void clearPolling() {
        statusDisposables.clear();
        pollDisposables.clear();
    }

    /**
     * Lazy: nothing is sent until the returned Single is subscribed, and each subscription runs
     * ProvisionSource operation 0 again with a 60000 ms duration. A null provisioningUrl throws at
     * call time.
     */
    public static Single createProvisioning(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "provisioningUrl");
        Single create = Single.create(new ProvisionSource(0, 60000L, str, str2));
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return create;
    }

    /**
     * A null argument matches any device; otherwise the MAC must equal the stored device's
     * exactly. Returns true only in the CONNECTED state, so CONNECTING or DISCONNECTING counts as
     * not connected, and false when no device was ever set.
     */
    public static boolean isDeviceConnected(String str) {
        RxBleDevice rxBleDevice = bleDeviceToConnect;
        if (rxBleDevice == null) {
            return false;
        }
        if (str != null && !Intrinsics.areEqual(rxBleDevice.getMacAddress(), str)) {
            return false;
        }
        RxBleDevice rxBleDevice2 = bleDeviceToConnect;
        if (rxBleDevice2 != null) {
            return rxBleDevice2.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBleDeviceToConnect");
        throw null;
    }

    /**
     * options must be non-null because mtuSize is read from it. The same object goes to
     * connectionState, whose writeOptions are rebuilt from that mtuSize; for example, an mtuSize
     * of 185 yields PsWriteOptions(185).
     */
    public static void setConnectionConfig(ProvisionerOptions options) {
        connectionConfig = options;
        ConnectionStateHolder connectionStateHolder = connectionState;
        connectionStateHolder.getClass();
        connectionStateHolder.options = options;
        connectionStateHolder.writeOptions = new PsWriteOptions(options.mtuSize);
    }
}

/*
 * Binder that holds the current BLE connection and publishes connection-state changes on a shared
 * BehaviorSubject. Callers get the connection through requireConnection, which fails with
 * NotConnectedError while the connection field is null, and connectTo builds on it. disconnect
 * emits Empty, disposes the tracked subscriptions and drops the connection, in that order.
 */
package app.ble.connection;

import android.content.Context;
import android.os.Binder;

import app.ble2.BleDeviceManager;
import app.ble2.BleManagerHolder;
import app.ble2.ScannerRepository;
import support.KotlinHelpers;

import com.polidea.rxandroidble3.RxBleConnection;

import io.reactivex.rxjava3.core.Single;

import ble.lte.commands.ScanResultMapper;

import protocol.command.ChipFamily;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import errors.NotConnectedError;

public final class ConnectionBinder extends Binder {
    public final BleDeviceManager device;
    /**
     * As a BehaviorSubject it replays the latest state (Connected, Failed or Empty) to each new
     * subscriber.
     */
    public final BehaviorSubject connectionState;
    public final ScannerRepository settings;
    public final CompositeDisposable disposables;
    public RxBleConnection connection;

    public ConnectionBinder(Context context, BleDeviceManager bleDeviceManager, BleManagerHolder bleManagerHolder, BehaviorSubject gattOperation) {
        KotlinHelpers.checkNotNullParameter(gattOperation, "psBinderConnectionState");
        this.device = bleDeviceManager;
        this.settings = bleManagerHolder;
        this.connectionState = gattOperation;
        this.disposables = new CompositeDisposable();
    }

    public final void disconnect() {
        // Empty is emitted first, then every subscription in disposables is disposed; clear,
        // unlike dispose, leaves the container usable for later subscriptions.
        this.connectionState.onNext(Empty.INSTANCE);
        this.disposables.clear();
        this.connection = null;
    }

    public final Single requireConnection() {
        Single just;
        RxBleConnection rxBleConnection = this.connection;
        // Single.just never returns null, so the error branch runs only when no connection is
        // stored.
        if (rxBleConnection == null || (just = Single.just(rxBleConnection)) == null) {
            just = Single.error(NotConnectedError.INSTANCE);
            KotlinHelpers.checkNotNullExpressionValue(just, "error(...)");
        }
        return just;
    }

    public final Single connectTo(ChipFamily chipFamily) {
        KotlinHelpers.checkNotNullParameter(chipFamily, "deviceId");
        // With no connection the mapper never runs and the result fails with NotConnectedError.
        Single flatMap = requireConnection().flatMap(new ScanResultMapper(3, this, chipFamily));
        KotlinHelpers.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }
}

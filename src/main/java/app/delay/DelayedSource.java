package app.delay;

import android.util.Log;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.polidea.rxandroidble3.LogOptions;

import app.ble.BleConnectionHolder;
import app.ble.BleResultForwarder;
import app.ble.EnableCommandNotification;
import app.ble.ObservablePassThrough;
import app.logging.Forest;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

/**
 * The app-start and BLE provisioning callbacks, one per kind: 23 reports the maps renderer, 24
 * writes the BLE client's log lines, 25 (and 26) stream the Wi-Fi networks the connected device
 * finds, 28 signals once the device connection is up.
 */
public final class DelayedSource implements ObservableOnSubscribe<Object>, SingleOnSubscribe<Object>,
        OnMapsSdkInitializedCallback, LogOptions.Logger {
    public final int kind;

    public DelayedSource(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        Forest.broadcaster.debug("Maps renderer: " + renderer);
    }

    @Override
    public void log(int level, String tag, String msg) {
        Log.println(level, tag, msg);
    }

    /**
     * Turns on the command characteristic's notifications, asks the device for its network list
     * (BleResultForwarder kind 0) and emits each decoded list (kind 1); errors end the stream (kind 2).
     */
    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        Disposable disposable = BleConnectionHolder.connectionObservable
                .flatMap(EnableCommandNotification.INSTANCE)
                .doOnNext(new BleResultForwarder(emitter, 0))
                .flatMap(ObservablePassThrough.INSTANCE)
                .subscribe(new BleResultForwarder(emitter, 1), new BleResultForwarder(emitter, 2));
        BleConnectionHolder.disposables.add(disposable);
        emitter.setDisposable(disposable);
    }

    /**
     * Subscribes to the shared connection and keeps it open (in BleConnectionHolder.disposables),
     * succeeding on the first connection; a failed connection fails the step.
     */
    @Override
    public void subscribe(SingleEmitter<Object> emitter) {
        Disposable disposable = BleConnectionHolder.connectionObservable
                .subscribe(connection -> emitter.onSuccess(Unit.INSTANCE), error -> emitter.tryOnError((Throwable) error));
        BleConnectionHolder.disposables.add(disposable);
    }
}

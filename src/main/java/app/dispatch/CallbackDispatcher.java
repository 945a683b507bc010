/*
 * Bridges static app state into RxJava streams and Firebase tasks: one class whose int mode picks
 * a branch from a switch in each callback interface it implements. Used as an
 * ObservableOnSubscribe, it checks BLE or preference state and emits Unit or an error. Used as a
 * SingleOnSubscribe, it runs BLE connection work, key exchange steps or Firebase token and
 * installation calls, and relays their outcome to the SingleEmitter. The BLE branches read the
 * shared BleConnectionHolder fields (connection state, connectionConfig, connectionObservable) and
 * register each subscription in BleConnectionHolder.disposables. Mode 0 nests a mode 3 instance,
 * so the encrypted path depends on both branches.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.view.View;

import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ble.ActionDispatcher;
import app.ble.BleConnectionHolder;
import app.ble.BleWriteErrorLogger;
import app.ble.BleWriteMtuSizeLogger;
import app.ble.CompleteAction;
import app.ble.ConnectionSupplier;
import app.ble.KeyExchangeHandler;
import app.ble.KeyExchangeLogConsumer;
import app.ble.OptionsWriteFunction;
import errors.NotConnectedError;
import app.ble.error.NoDeviceConfigError;
import app.consumers.SingleEmitterConsumer;
import app.devices.TaskResultEmitter;
import app.dispatch3.RxDispatcher;
import app.dispatch3.PinInputView;
import app.functions.CaseFunction;
import app.lang.KotlinChecks;
import kotlin.Unit;
import com.google.android.gms.tasks.OnFailureListener;
import app.logging.Forest;
import app.mqtt.MqttServiceCompanion;
import app.errors.DeviceUuidMissingException;
import app.mqtt.errors.MqttStateException;
import app.prefs.AppPreferences;
import io.reactivex.rxjava3.disposables.Disposable;
import app.rx.SharedStreams;
import app.tasks.ComponentCallback;
import app.util3.AppUtilsKt2;

import device.ProvisionerOptions;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import net.rensatix.platform.service.PsMqttService;
import net.rensatix.platform.views.rensatix.scanqr.ActScanQr;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRemoteCommandButtonView;

public final class CallbackDispatcher implements SingleOnSubscribe, ObservableOnSubscribe, ComponentCallback, OnFailureListener, PinInputView {
    // Selects which of the bundled callback behaviours this instance performs.
    public final int mode;

    /**
     * The mode is fixed at construction and drives both subscribe methods, so a number only has
     * meaning in the switch of the interface the instance is used through.
     */
    public CallbackDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Unit is the only value emitted on success; subscribers rely on the signal, not its
        // content.
        Unit unit = Unit.INSTANCE;
        // Only modes 1 and 8 have their own branches here; every other mode, including those the
        // Single path handles, falls to the authentication check.
        switch (this.mode) {
            case 1: {
                // Checks run in this order: connected, then connectionConfig, then
                // connectionObservable, so a disconnected device reports NotConnectedError even
                // when no config is set.
                if (!BleConnectionHolder.isDeviceConnected(null)) {
                    AppUtilsKt2.logDebug(Forest.broadcaster, "BLE not connected");
                    ObservableEmitter holder = emitter;
                    // The error terminates the stream, and RxJava emitters drop the later
                    // onComplete.
                    holder.onError(NotConnectedError.INSTANCE);
                    holder.onComplete();
                    return;
                }
                ProvisionerOptions connectionConfig = BleConnectionHolder.connectionConfig;
                if (connectionConfig == null) {
                    emitter.onError(NoDeviceConfigError.INSTANCE);
                    return;
                }
                Observable source = BleConnectionHolder.connectionObservable;
                if (source == null) {
                    // An unset connectionObservable is raised as an exception from subscribe
                    // rather than sent to the emitter as an error.
                    KotlinChecks.throwUninitializedPropertyAccessException("mConnectionObservable");
                    throw null;
                }
                // take(1) limits the work to the first connection emission. doFinally runs
                // CompleteAction with the emitter once that stream ends by completion, error or
                // disposal, while the two logger singletons receive the item and the error.
                Disposable disposable = source.flatMap(new CaseFunction(15, connectionConfig)).take(1L).doFinally(new CompleteAction(emitter, 1)).subscribe(BleWriteMtuSizeLogger.INSTANCE, BleWriteErrorLogger.INSTANCE);
                KotlinChecks.checkNotNullExpressionValue(disposable, "subscribe(...)");
                // Registering in BleConnectionHolder.disposables keeps the subscription with the
                // holder's other connection work instead of dropping the handle.
                KotlinChecks.addTo(disposable, BleConnectionHolder.disposables);
                return;
            }
            case 8: {
                MqttServiceCompanion mqttServiceCompanion = PsMqttService.Companion;
                // The preference store must be initialised before mode 8 is subscribed.
                SharedPreferences preferences = AppPreferences.sharedPreferences;
                if (preferences == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // Example: with PREF_DEVICE_UUID stored, subscribers get one Unit and no
                // onComplete, so the stream stays open; with it absent they get
                // DeviceUuidMissingException.
                if (preferences.getString("PREF_DEVICE_UUID", null) == null) {
                    DeviceUuidMissingException error = new DeviceUuidMissingException();
                    emitter.onError(error);
                    return;
                } else {
                    emitter.onNext(unit);
                    return;
                }
            }
            default: {
                MqttServiceCompanion mqttServiceCompanion = PsMqttService.Companion;
                // Same pattern for authentication: one Unit when authenticated, otherwise a
                // MqttStateException with the message "User Not Authenticated" and code 0.
                if (AppPreferences.isAuthenticated()) {
                    emitter.onNext(unit);
                    return;
                } else {
                    MqttStateException error = new MqttStateException("User Not Authenticated", 0);
                    emitter.onError(error);
                    return;
                }
            }
        }
    }

    @Override
    public final void subscribe(SingleEmitter listener) {
        switch (this.mode) {
            case 0: {
                // Mode 0 gates the key exchange: a missing config is an error, and disabled
                // encryption succeeds at once without touching the connection.
                ProvisionerOptions provisionerOptions = BleConnectionHolder.connectionConfig;
                if (provisionerOptions == null) {
                    listener.onError(NoDeviceConfigError.INSTANCE);
                    return;
                }
                if (!provisionerOptions.enableEncryption) {
                    Unit unit = Unit.INSTANCE;
                    listener.onSuccess(unit);
                    return;
                }
                // Example: with enableEncryption true, a new mode 3 dispatcher is created as a
                // Single and subscribed on SharedStreams.background. Its success or error is
                // forwarded to this listener through SingleEmitterConsumer variants 11 and 12.
                Single create = Single.create(new CallbackDispatcher(3));
                KotlinChecks.checkNotNullExpressionValue(create, "create(...)");
                Disposable disposable = create.subscribeOn(SharedStreams.background).subscribe(new SingleEmitterConsumer(listener, 11), new SingleEmitterConsumer(listener, 12));
                KotlinChecks.checkNotNullExpressionValue(disposable, "subscribe(...)");
                KotlinChecks.addTo(disposable, BleConnectionHolder.disposables);
                return;
            }
            case 2: {
                // Mode 2 checks only the connection and the observable, not connectionConfig.
                if (!BleConnectionHolder.isDeviceConnected(null)) {
                    AppUtilsKt2.logDebug(Forest.broadcaster, "BLE not connected");
                    listener.onError(NotConnectedError.INSTANCE);
                    return;
                }
                Observable source = BleConnectionHolder.connectionObservable;
                if (source == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("mConnectionObservable");
                    throw null;
                }
                // RxDispatcher receives the connection observable, a fixed UUID string and the
                // supplier and action variants chosen by number. KeyExchangeHandler variants 1 and
                // 2 handle its items and errors for the listener, and the subscription starts on
                // the calling thread.
                Observable create = Observable.create(new RxDispatcher(source, "3113a187-4b9f-4f9a-aa83-c614e11bff08", new ConnectionSupplier(2), new ActionDispatcher(3), 2));
                KotlinChecks.checkNotNullExpressionValue(create, "create(...)");
                Disposable disposable = create.subscribe(new KeyExchangeHandler(listener, 1), new KeyExchangeHandler(listener, 2));
                KotlinChecks.checkNotNullExpressionValue(disposable, "subscribe(...)");
                KotlinChecks.addTo(disposable, BleConnectionHolder.disposables);
                return;
            }
            case 3: {
                // Unlike modes 2 and 4, a disconnect here is not logged before the error is
                // signalled.
                if (!BleConnectionHolder.isDeviceConnected(null)) {
                    listener.onError(NotConnectedError.INSTANCE);
                    return;
                }
                Observable source = BleConnectionHolder.connectionObservable;
                if (source == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("mConnectionObservable");
                    throw null;
                }
                // Same construction as mode 2, with a different UUID string and the supplier and
                // action variants 1 and 2.
                Observable create = Observable.create(new RxDispatcher(source, "3113a187-4b9f-4f9a-aa83-c614e11bff10", new ConnectionSupplier(1), new ActionDispatcher(2), 2));
                KotlinChecks.checkNotNullExpressionValue(create, "create(...)");
                // Subscribes on SharedStreams.background, so the BLE work leaves the caller's
                // thread. This is the step mode 0 waits on when encryption is enabled.
                Disposable disposable = create.subscribeOn(SharedStreams.background).subscribe(new SingleEmitterConsumer(listener, 1), new SingleEmitterConsumer(listener, 2));
                KotlinChecks.checkNotNullExpressionValue(disposable, "subscribe(...)");
                KotlinChecks.addTo(disposable, BleConnectionHolder.disposables);
                return;
            }
            case 4: {
                if (!BleConnectionHolder.isDeviceConnected(null)) {
                    AppUtilsKt2.logDebug(Forest.broadcaster, "BLE not connected");
                    listener.onError(NotConnectedError.INSTANCE);
                    return;
                } else {
                    Observable source = BleConnectionHolder.connectionObservable;
                    if (source == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("mConnectionObservable");
                        throw null;
                    }
                    // Only the first connection emission triggers the write. A successful write
                    // signals Unit to the listener (its bytes go to the log consumer), and errors go
                    // to the KeyExchangeHandler.
                    Disposable disposable = source.flatMap(OptionsWriteFunction.INSTANCE).take(1L).doOnNext(value -> listener.onSuccess(Unit.INSTANCE)).subscribe(KeyExchangeLogConsumer.INSTANCE, new KeyExchangeHandler(listener, 3));
                    KotlinChecks.checkNotNullExpressionValue(disposable, "subscribe(...)");
                    KotlinChecks.addTo(disposable, BleConnectionHolder.disposables);
                    return;
                }
            }
            // Modes 5, 6 and the default run on the public Firebase API: mode 5 fetches the
            // messaging token, mode 6 deletes the Firebase installation and the default deletes
            // the messaging token; TaskResultEmitter 2, 0 and 1 hand each task's outcome on.
            case 5:
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskResultEmitter(listener, 2));
                return;
            case 6:
                FirebaseInstallations.getInstance().delete().addOnCompleteListener(new TaskResultEmitter(listener, 0));
                return;
            default:
                // Any mode without its own case here, including 1 and 8 from the Observable path,
                // deletes the messaging token when used as a Single.
                FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener(new TaskResultEmitter(listener, 1));
                return;
        }
    }

    @Override
    public final void onException(Exception exception) {
    }

    /**
     * Always returns true whatever the view is. The null check on the view runs first, so a null
     * view throws instead of returning.
     */
    @Override
    public final boolean consumeClick(View view) {
        PsSDTRemoteCommandButtonView.Companion companion = PsSDTRemoteCommandButtonView.Companion;
        KotlinChecks.checkNotNullParameter(view, "<anonymous parameter 0>");
        return true;
    }

    @Override
    public final void onFailure(Exception it) {
        int requestCode = ActScanQr.REQUEST_NONE;
        KotlinChecks.checkNotNullParameter(it, "it");
        // Failures are only logged to Forest.broadcaster; nothing is rethrown or retried.
        Forest.broadcaster.d(it);
    }
}

package app.dispatch3;

import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.room.InvalidationTracker;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import com.polidea.rxandroidble3.RxBleDevice;

import java.io.File;
import java.util.Map;
import java.util.Set;

import app.auth.CognitoCredentialsHolder;
import app.auth2.ResultDispatcher;
import app.connection2.Idle;
import app.connection2.Interruption;
import app.db.room.AppDatabase;
import app.devices.DownloadConfig;
import app.devices.ProvisioningUseCase;
import app.iot.IotClient;
import app.iot.StatusMapping;
import app.logging.Forest;
import app.prefs.AppPreferences;
import camera.pipeline.ConfigHolder;
import errors.ConnectionFailedException;
import errors.ConnectionLostException;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.functions.Function0;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;

/**
 * Shared callback object for streams that are built around a captured pair: {@link #kind} selects
 * the body, {@link #first} and {@link #second} are what it acts on.
 * <ul>
 * <li>4: doFinally of the door's pet update: drops the finished update from petDisposables.</li>
 * <li>7: the table source of RxRoom: emits once at start and on each invalidation of the tables.</li>
 * <li>12: connects to a BLE device (second: the caller's context) and succeeds with the first connection, which stays open.</li>
 * <li>13: opens the AWS IoT link with the credentials provider and reports its statuses.</li>
 * <li>14: loads the Cognito credentials and succeeds with the provider holding them.</li>
 * <li>15: reads a downloaded file (e.g. the ephemeris) from the app's files folder.</li>
 * <li>23, 24: permission results of ConfigHolder's launchers (several / one permission).</li>
 * <li>25: the push-notification registration check for a device id: succeeds with the token.</li>
 * <li>27: asks the connected door for the Wi-Fi networks it sees, merged by ResultDispatcher 6.</li>
 * </ul>
 */
public final class CallbackDispatcher implements ObservableOnSubscribe<Object>, SingleOnSubscribe<Object>, Action,
        ActivityResultCallback {

    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public CallbackDispatcher(int kind, Object first) {
        this(kind, first, null);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                ((PsCSDCustomiseProductViewModel) this.first).petDisposables.clear();
                return;
            default:
                throw new IllegalStateException("CallbackDispatcher " + this.kind + " is no Action");
        }
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) {
        switch (this.kind) {
            case 7: {
                String[] tableNames = (String[]) this.first;
                AppDatabase database = (AppDatabase) this.second;
                InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                    @Override
                    public void onInvalidated(Set<String> tables) {
                        emitter.onNext(app.error.RxRoom.sentinel);
                    }
                };
                InvalidationTracker tracker = database.getInvalidationTracker();
                tracker.addObserver(observer);
                emitter.setDisposable(Disposable.fromAction(() -> tracker.removeObserver(observer)));
                // The first value makes the query run once before any table changes.
                emitter.onNext(app.error.RxRoom.sentinel);
                return;
            }
            case 13: {
                IotClient client = (IotClient) this.first;
                CognitoCredentialsProvider provider = (CognitoCredentialsProvider) this.second;
                client.mqttManager.connect(provider, (status, throwable) -> {
                    Forest.broadcaster.debug("IoT status: " + status);
                    switch (StatusMapping.$SwitchMap$com$amazonaws$mobileconnectors$iot$AWSIotMqttClientStatusCallback$AWSIotMqttClientStatus[status.ordinal()]) {
                        case 3: {
                            Idle connected = new Idle();
                            IotClient.setConnectionStatus(client, connected);
                            emitter.onNext(connected);
                            return;
                        }
                        case 4: {
                            IotClient.setConnectionStatus(client, new Interruption(throwable));
                            ConnectionLostException lost = new ConnectionLostException();
                            lost.initCause(throwable);
                            emitter.tryOnError(lost);
                            return;
                        }
                        default:
                            if (throwable != null) {
                                ConnectionFailedException failed = new ConnectionFailedException();
                                failed.initCause(throwable);
                                emitter.tryOnError(failed);
                            }
                    }
                });
                return;
            }
            case 27: {
                // Each list the door reports is merged into the view model's networks (live data: on
                // the main thread, the door's notifications come on Bluetooth's); the
                // subscription ends with this stream.
                Disposable disposable = ProvisioningUseCase.observeConnection()
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ResultDispatcher(emitter, this.first, this.second, 6), e -> emitter.tryOnError((Throwable) e));
                emitter.setDisposable(disposable);
                return;
            }
            default:
                throw new IllegalStateException("CallbackDispatcher " + this.kind + " is no Observable source");
        }
    }

    @Override
    public final void subscribe(SingleEmitter<Object> emitter) throws Exception {
        switch (this.kind) {
            case 12: {
                RxBleDevice device = (RxBleDevice) this.first;
                Forest.broadcaster.debug("Connecting to " + device.getMacAddress());
                // The connection lives as long as this subscription: it is not tied to the
                // emitter, which is done once the first connection is handed on.
                device.establishConnection(false).subscribe(emitter::onSuccess, emitter::tryOnError);
                return;
            }
            case 14: {
                CognitoCredentialsHolder holder = (CognitoCredentialsHolder) this.first;
                CognitoCredentialsProvider provider = (CognitoCredentialsProvider) this.second;
                // Fetches (or reuses) the session credentials; this blocks, so the stream runs on
                // a background scheduler.
                provider.getCredentials();
                holder.credentialsProvider = provider;
                emitter.onSuccess(provider);
                return;
            }
            case 15: {
                DownloadConfig config = (DownloadConfig) this.first;
                File file = new File(config.context.getFilesDir(), (String) this.second);
                emitter.onSuccess(kotlin.io.FilesKt.readBytes(file));
                return;
            }
            case 25: {
                String deviceId = (String) this.second;
                SharedPreferences preferences = AppPreferences.get();
                // A device id other than the one the token was sent with makes the token due again.
                if (!deviceId.equals(preferences.getString("PREF_DEVICE_UUID", null))) {
                    AppPreferences.setTokenSent(true);
                }
                FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener(emitter::onSuccess)
                        .addOnFailureListener(emitter::tryOnError);
                return;
            }
            default:
                throw new IllegalStateException("CallbackDispatcher " + this.kind + " is no Single source");
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        ConfigHolder holder = (ConfigHolder) this.first;
        Fragment fragment = (Fragment) this.second;
        boolean granted;
        boolean canAskAgain = false;
        switch (this.kind) {
            case 23: {
                granted = true;
                for (Map.Entry<String, Boolean> entry : ((Map<String, Boolean>) result).entrySet()) {
                    if (!entry.getValue()) {
                        granted = false;
                        canAskAgain |= fragment.shouldShowRequestPermissionRationale(entry.getKey());
                    }
                }
                break;
            }
            default:
                granted = (Boolean) result;
                canAskAgain = !granted && fragment.shouldShowRequestPermissionRationale((String) holder.first);
        }
        // second: granted; fourth: refused; fifth: refused for good (no rationale may be shown).
        Object callback = granted ? holder.second : canAskAgain ? holder.fourth : holder.fifth;
        if (callback != null) {
            ((Function0) callback).invoke();
        }
    }
}

/*
 * Starts the app process and publishes process-wide objects through static fields. The constructor
 * stores itself in instance and sets up lazy holders. onCreate then runs these steps in order: it
 * stores the application context, attaches a process lifecycle observer and initializes Maps. It
 * then installs RxJava's global error handler, creates and tunes the BLE client, opens the plain
 * and encrypted preference stores and quiets BLE connection logging. Last, it builds one
 * AnalyticsRecorder from the dependency component and assigns it to every analytics field, so the
 * analytics getters return null until onCreate has finished.
 */
package net.rensatix.platform.application;

import app.prefs.AppPreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.analytics.AnalyticsRecorder;
import app.auth2.CognitoSessionManager;
import app.devices.MqttMessenger;
import app.devices.ProductSource;
import app.devices.RepositoryHolder;
import app.di.AppComponentImpl;
import app.ble.BleClientHolder;
import app.di.AppServicesKt;
import app.di.HiltApplicationBase;
import app.di.SingletonFactory;
import app.logging.Forest;
import kotlin.jvm.internal.Intrinsics;
import app.util3.TimeUtilsKt;

import ble.callback.BleConnection;

import ble2.BleManager;
import ble2.DeviceState;

import com.polidea.rxandroidble3.LogOptions;
import com.polidea.rxandroidble3.RxBleClient;

import appstate.ActivityCallback;

import com.google.android.gms.maps.MapsInitializer;

import app.delay.DelayedSource;

import blestate.BleConnectionHolder;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PsApplication extends HiltApplicationBase {
    public static final AppServicesKt Companion;
    /**
     * The primary analytics field: getAppServices and getAnalyticsManager both return it, and it
     * stays null until the last step of onCreate.
     */
    public static AnalyticsRecorder appServices;
    // The analytics recorder under the other names its callers use; onCreate sets them together.
    public static AnalyticsRecorder analyticsRecorder;
    public static AnalyticsRecorder analyticsManager;
    public static AnalyticsRecorder analytics;
    public static AnalyticsRecorder analyticService;
    public static AnalyticsRecorder analyticsService;
    public static AnalyticsRecorder psAnalyticHelper;
    public static AnalyticsRecorder analyticsTracker;
    public static AnalyticsRecorder dataAnalytics;
    /**
     * Both context fields are assigned in onCreate and are null before it, unlike appContext(),
     * which reads through instance.
     */
    public static Context context;
    public static Context appContext;
    /**
     * Assigned in the constructor, so it is set before onCreate runs.
     */
    public static PsApplication instance;
    /**
     * Lazy over SingletonFactory.DEFAULT; onCreate reads it once and installs the value as
     * RxJava's error handler.
     */
    public final Lazy clientLazy;
    /**
     * Must be non-null by the time onCreate reaches the observer step, or startup throws; nothing
     * in this class assigns it.
     */
    public ActivityCallback appLifecycleProvider;
    public final Lazy serviceLazy;

    /**
     * kotlin.lazy with no mode argument runs its initializer at most once under a lock, so
     * cognitoManager returns the same object on every thread.
     */
    public static final Lazy primaryLazy;
    public static final Lazy secondaryLazy;

    static {
        Companion = new AppServicesKt();
        SingletonFactory cognito = SingletonFactory.COGNITO;
        primaryLazy = LazyKt.lazy(cognito);
        SingletonFactory analytics = SingletonFactory.ANALYTICS;
        secondaryLazy = LazyKt.lazy(analytics);
    }

    public PsApplication() {
        SingletonFactory defaultKind = SingletonFactory.DEFAULT;
        this.clientLazy = LazyKt.lazy(defaultKind);
        SingletonFactory mqttKind = SingletonFactory.MQTT;
        this.serviceLazy = LazyKt.lazy(mqttKind);
        instance = this;
    }

    /**
     * Works as soon as the constructor has run; called before that, instance is null and this
     * throws NullPointerException. The three methods below all forward here.
     */
    public static Context appContext() {
        return instance.getApplicationContext();
    }

    public static Context applicationContext() {
        return appContext();
    }

    public static Context getContext() {
        return appContext();
    }

    public static Context getAppContext() {
        return appContext();
    }

    /**
     * The cast assumes the COGNITO initializer yields a CognitoSessionManager; any other type
     * fails here with ClassCastException.
     */
    public static CognitoSessionManager cognitoManager() {
        return (CognitoSessionManager) primaryLazy.getValue();
    }

    public static AnalyticsRecorder getAppServices() {
        return appServices;
    }

    public static AnalyticsRecorder getAnalyticsManager() {
        return appServices;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        appContext = context;
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();

        ActivityCallback provider = this.appLifecycleProvider;
        // If the provider is still unset, Kotlin's UninitializedPropertyAccessException ends
        // startup here.
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appLifecycleProvider");
            throw null;
        }

        lifecycle.addObserver(new PsApplicationLifecycleObserver(provider));

        Context context = getApplicationContext();
        MapsInitializer.Renderer type = MapsInitializer.Renderer.LEGACY;
        DelayedSource source = new DelayedSource(23);
        // Requests the LEGACY map renderer; the DelayedSource is the callback the Maps SDK calls
        // when initialization is done.
        MapsInitializer.initialize(context, type, source);

        // getValue() builds the DEFAULT singleton on first call and reuses it afterwards; it is
        // RxJava's global error handler, set before the BLE client exists.
        RxJavaPlugins.setErrorHandler((Consumer) this.clientLazy.getValue());
        RxBleClient client = RxBleClient.create(this);
        // The client is stored in BleClientHolder before the null check, so a null result is
        // published and then reported as an uninitialized mRxBleClient.
        BleClientHolder.client = client;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRxBleClient");
            throw null;
        }

        Integer integer = 2;
        // The same value, 2, goes to the log level and to the MAC address and UUID settings.
        LogOptions.Builder builder = new LogOptions.Builder().setLogLevel(integer)
                .setMacAddressLogSetting(integer)
                .setUuidsLogSetting(integer);
        Boolean trueValue = Boolean.TRUE;
        LogOptions logOptions = builder.setShouldLogAttributeValues(trueValue)
                .setShouldLogScannedPeripherals(trueValue)
                .setLogger(new DelayedSource(24))
                .build();
        // A static call, so these options apply to RxBleClient logging as a whole.
        RxBleClient.updateLogOptions(logOptions);

        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = appContext.getSharedPreferences("net.rensatix.platform.RensaTixPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        AppPreferences.sharedPreferences = preferences;

        int sdkVersion = Build.VERSION.SDK_INT;
        // Below API 23 this method never assigns encryptedPreferences, so its readers must cope
        // with it being unset.
        if (sdkVersion >= 23) {
            try {
                MasterKey.Builder keyBuilder = new MasterKey.Builder(appContext);
                MasterKey.KeyScheme scheme = MasterKey.KeyScheme.AES256_GCM;
                keyBuilder.setKeyScheme(scheme);
                MasterKey keys = keyBuilder.build();
                // Key names use AES256_SIV, which is deterministic, so the same name always maps
                // to the same stored entry; values use AES256_GCM.
                AppPreferences.encryptedPreferences = EncryptedSharedPreferences.create(
                        appContext,
                        "net.rensatix.platform.RensaTixEncryptedPrefs",
                        keys,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (Throwable t) {
                // Any failure in building the key or opening the store is only logged; startup
                // continues and encryptedPreferences is not assigned.
                Forest.broadcaster.error(t);
            }
        }

        BleConnectionHolder holder = BleConnectionHolder.INSTANCE;
        holder.getClass();
        // A connection is created only if the holder has none yet; an existing one is reused.
        if (holder.connection == null) {
            holder.connection = new BleConnection(this, holder);
        }
        BleConnection connection = holder.connection;
        if (connection != null) {
            // Turns off debug output at three levels: the connection, its DeviceState and, when
            // present, its BleManager.
            connection.debugLogging = false;
            DeviceState deviceState = connection.manager;
            deviceState.debug = false;
            BleManager bleManager = deviceState.manager;
            if (bleManager != null) {
                bleManager.logEnabled = false;
            }
        }

        AppComponentImpl component = (AppComponentImpl) generatedComponent();
        // The recorder is built from three providers of the generated component.
        appServices = new AnalyticsRecorder((RepositoryHolder) component.repositoryHolderProvider.get(),
                (ProductSource) component.productSourceProvider.get(), (MqttMessenger) component.mqttMessengerProvider.get());
        // Each analytics field gets the same instance, so callers share one recorder.
        analyticsRecorder = analyticsManager = analytics = analyticService = analyticsService = appServices;
        psAnalyticHelper = analyticsTracker = dataAnalytics = appServices;
    }
}

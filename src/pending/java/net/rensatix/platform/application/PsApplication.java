package net.rensatix.platform.application;

import lazy.LazyValue;

import prefs.AppPreferences;

import crypto.EncryptedPrefsFactory;
import crypto.MasterKeyBuilder;
import crypto.MasterKeyFactory;
import crypto.MasterKeyScheme;
import crypto.PrefKeyEncryptionScheme;
import crypto.PrefValueEncryptionScheme;

import functions.Consumer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.lifecycle.J_2;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.analytics.AnalyticsRecorder;
import app.ble.BleClientHolder;
import app.di.AppServicesKt;
import app.di.HiltApplicationBase;
import app.di.SingletonFactory;
import app.logging.AppLog;
import app.ui.widget.Intrinsics;
import app.util3.TimeUtilsKt;
import app.work.UseCaseObserverHolder;

import ble.callback.BleConnection;

import ble2.BleManager;
import ble2.DeviceState;

import com.polidea.rxandroidble3.LogOptions;
import com.polidea.rxandroidble3.RxBleClient;

import appstate.ActivityCallback;

import renderer.RendererInitializer;
import maps.RendererType;

import callbacks.DelayedSource;

import bleconnection.BleConnectionHolder;

/**
 * Sets up process-wide services in onCreate, in order: lifecycle observer, map renderer, BLE
 * client and its logging, plain then encrypted preferences, and the shared BLE connection. Steps
 * after a failing step never run, except that a failure building encrypted preferences is caught.
 */
public final class PsApplication extends HiltApplicationBase {
    public static final AppServicesKt Companion;
    public static AnalyticsRecorder appServices;
    public static PsApplication instance;
    public final LazyValue clientLazy;
    public ActivityCallback appLifecycleProvider;
    public final LazyValue serviceLazy;

    public static final LazyValue primaryLazy;
    public static final LazyValue secondaryLazy;

    static {
        Companion = new AppServicesKt();
        SingletonFactory cognito = SingletonFactory.COGNITO;
        primaryLazy = new LazyValue(cognito);
        SingletonFactory analytics = SingletonFactory.ANALYTICS;
        secondaryLazy = new LazyValue(analytics);
    }

    public PsApplication() {
        SingletonFactory defaultKind = SingletonFactory.DEFAULT;
        this.clientLazy = new LazyValue(defaultKind);
        SingletonFactory mqttKind = SingletonFactory.MQTT;
        this.serviceLazy = new LazyValue(mqttKind);
        // Published from the constructor, so `instance` is non-null before onCreate runs, but none
        // of the services below are configured until onCreate finishes.
        instance = this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        J_2 lifecycle = ProcessLifecycleOwner.j0.g0;

        // appLifecycleProvider must be assigned by the time super.onCreate() returns; if it is
        // still null, startup stops with an uninitialized-property exception.
        ActivityCallback provider = this.appLifecycleProvider;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appLifecycleProvider");
            throw null;
        }

        lifecycle.a(new PsApplicationLifecycleObserver(provider));

        Context context = getApplicationContext();
        RendererType type = RendererType.LEGACY;
        DelayedSource source = new DelayedSource(23);
        RendererInitializer.initialize(context, type, source);

        // getValue() builds the DEFAULT singleton on first call and reuses it afterwards; it is
        // stored as the global error handler before the BLE client exists.
        TimeUtilsKt.onErrorHandler = (Consumer) this.clientLazy.getValue();
        RxBleClient client = RxBleClient.create(this);
        BleClientHolder.mRxBleClient = client;
        // The client is stored in the holder before this check, so the holder field is already
        // assigned even if the check throws.
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRxBleClient");
            throw null;
        }

        // One value, 2, is used for the log level and for both the MAC address and UUID log
        // settings.
        Integer integer = 2;
        LogOptions.Builder builder = new LogOptions.Builder().setLogLevel(integer)
                .setMacAddressLogSetting(integer)
                .setUuidsLogSetting(integer);
        Boolean trueValue = Boolean.TRUE;
        LogOptions logOptions = builder.setShouldLogAttributeValues(trueValue)
                .setShouldLogScannedPeripherals(trueValue)
                .setLogger(new DelayedSource(24))
                .build();
        RxBleClient.updateLogOptions(logOptions);

        Context appContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        // Mode 0 is Context.MODE_PRIVATE. This plain store is assigned before the encrypted one is
        // attempted, so it exists even when encryption setup fails.
        SharedPreferences preferences = appContext.getSharedPreferences("net.rensatix.platform.RensaTixPrefs", 0);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        AppPreferences.preferences = preferences;

        int sdkVersion = Build.VERSION.SDK_INT;
        // Below API 23 encryptedPreferences is not assigned here. Any error while building the key
        // or the store is only logged, so readers of encryptedPreferences must cope with it being
        // absent.
        if (sdkVersion >= 23) {
            try {
                MasterKeyBuilder keyBuilder = new MasterKeyBuilder(appContext);
                MasterKeyScheme scheme = MasterKeyScheme.AES256_GCM;
                keyBuilder.setKeyScheme(scheme);
                UseCaseObserverHolder keys;
                if (sdkVersion >= 23) {
                    keys = MasterKeyFactory.build(keyBuilder);
                } else {
                    String alias = keyBuilder.keyAlias;
                    keys = new UseCaseObserverHolder(null, alias);
                }
                // Preference names use AES256_SIV, which is deterministic, so the same name always
                // encrypts the same way and lookups match. Values use AES256_GCM.
                AppPreferences.encryptedPreferences = EncryptedPrefsFactory.create(
                        appContext,
                        keys,
                        PrefKeyEncryptionScheme.AES256_SIV,
                        PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (Throwable t) {
                AppLog.tree.error(t);
            }
        }

        BleConnectionHolder holder = BleConnectionHolder.INSTANCE;
        holder.getClass();
        // The connection is created only once and reused on later calls; only the first call
        // passes this application into it.
        if (holder.connection == null) {
            holder.connection = new BleConnection(this, holder);
        }
        BleConnection connection = holder.connection;
        // Turns off debug output at three levels: the connection, its device state, and that
        // state's BLE manager. The manager may be null, so its flag is set only when present.
        if (connection != null) {
            connection.debugLogging = false;
            DeviceState deviceState = connection.manager;
            deviceState.debug = false;
            BleManager bleManager = deviceState.manager;
            if (bleManager != null) {
                bleManager.logEnabled = false;
            }
        }
    }
}

package net.rensatix.platform.testing;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.test.core.app.ApplicationProvider;
import java.util.Arrays;
import java.util.Comparator;
import net.rensatix.platform.stubs.AndroidKeyStoreStandIn;
import org.robolectric.Robolectric;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Android's part of a start that Robolectric leaves out: the content providers that the manifest
 * declares (FirebaseInitProvider, androidx.startup, ML Kit) are created, in their initOrder. Like
 * Android's runtime, the host has a default handler for uncaught exceptions, which Crashlytics hands
 * each crash on to (with none, Crashlytics ends the process, here the whole test JVM): it prints it.
 * Android starts the providers once per process; the tests share one process, so they start once.
 * The device's key store (stubs/keystore) is there before the application is created, as on a
 * device: KeyStoreBeforeApp installs it (registered in META-INF/services for Robolectric).
 */
public final class AndroidHost {
    private static boolean started;

    private AndroidHost() {
    }

    /** Robolectric calls this before it creates PsApplication, whose onCreate opens the key store. */
    public static final class KeyStoreBeforeApp implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            AndroidKeyStoreStandIn.install();
            // Each test is a new app process: no BLE link that an earlier test's device opened is still up.
            app.ble.BleConnectionHolder.bleDeviceToConnect = null;
            // ... nor the collar screens of an earlier test listening to the collar's events (a second READY_TO_USE reader).
            try {
                java.lang.reflect.Field sinks = events.BleEventBus.class.getDeclaredField("sinks");
                sinks.setAccessible(true);
                ((java.util.Collection<?>) sinks.get(events.BleEventBus.instance)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // ... nor the collar links that an earlier test's screens still listen to: the BLE service's binders share
            // one connection state, whose listeners would act on this test's collar link too (a new process's has none).
            try {
                java.lang.reflect.Field field = net.rensatix.platform.bleProvisioner.lib.PsBleLteService.class.getDeclaredField("scanFilter");
                field.setAccessible(true);
                io.reactivex.rxjava3.subjects.BehaviorSubject<?> state = (io.reactivex.rxjava3.subjects.BehaviorSubject<?>) field.get(null);
                java.lang.reflect.Field listeners = io.reactivex.rxjava3.subjects.BehaviorSubject.class.getDeclaredField("observers");
                listeners.setAccessible(true);
                for (Object listener : (Object[]) ((java.util.concurrent.atomic.AtomicReference<?>) listeners.get(state)).get()) {
                    ((io.reactivex.rxjava3.disposables.Disposable) listener).dispose();
                }
                java.lang.reflect.Field last = io.reactivex.rxjava3.subjects.BehaviorSubject.class.getDeclaredField("value");
                last.setAccessible(true);
                ((java.util.concurrent.atomic.AtomicReference<?>) last.get(state)).set(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // ... nor the live-channel and collar scan services that an earlier test created (their flags
            // would keep the app from starting them).
            net.rensatix.platform.service.PsMqttService.isRunning = false;
            net.rensatix.platform.service.PsBleLteCollarBeaconScanService.isRunning = false;
            // ... nor the live-channel client that an earlier test connected.
            app.iot.IotClient client = app.iot.IotClient.instance;
            app.iot.IotClient.instance = null;
            // ... nor the database that an earlier test's process opened (its rows stay with that test; its
            // connection is closed, else it keeps the file locked for the next test's).
            net.rensatix.platform.data.database.PsDatabase database = net.rensatix.platform.data.database.PsDatabase.instance;
            net.rensatix.platform.data.database.PsDatabase.instance = null;
            if (database != null) {
                database.close();
            }
            if (client != null) {
                client.disconnect();
            }
        }
    }

    public static void startProviders() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        }
        if (started) {
            return;
        }
        started = true;
        Context context = ApplicationProvider.getApplicationContext();
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo info) -> -info.initOrder));
            for (ProviderInfo info : providers) {
                Class<? extends ContentProvider> type = Class.forName(info.name).asSubclass(ContentProvider.class);
                Robolectric.buildContentProvider(type).create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

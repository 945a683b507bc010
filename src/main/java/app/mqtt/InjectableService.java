/*
 * An Android Service base for two services, selected by kind. Kind 0 is
 * PsBleLteCollarBeaconScanService, and any other kind is PsMqttService. onCreate injects each
 * service's fields from the shared singleton component before calling Service.onCreate. The
 * component manager is created lazily, only once, under double-checked locking. inject casts this
 * to the concrete service class for its kind, so a kind that does not match the subclass fails
 * with ClassCastException.
 */
package app.mqtt;

import app.devices.MqttMessenger;
import app.data.dao.RatingTableDao;
import app.di.AppComponentImpl;
import app.di.ServiceComponentImpl;
import app.ble.scan.BleScanner;
import app.devices.ProductSource;
import app.devices.RepositoryHolder;
import app.hilt.GeneratedComponentManager;
import app.data.dao.LteCollarDaoImpl;
import appstate.ActivityCallback;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import net.rensatix.platform.service.PsBleLteCollarBeaconScanService;
import net.rensatix.platform.service.PsMqttService;

public abstract class InjectableService extends Service implements GeneratedComponentManager {
    /**
     * 0 selects the beacon scan service; any other value selects the MQTT service.
     */
    public final int kind;
    public final Object lock;
    /**
     * volatile lets the unlocked null check in createComponentManager see a fully built manager
     * that another thread published.
     */
    public volatile ServiceComponentManager component = null;
    /**
     * Keeps inject from assigning the fields a second time.
     */
    public boolean injected;

    public InjectableService(int number) {
        kind = number;
        lock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        switch (kind) {
            case 0:
                return getComponentManager().generatedComponent();
        }
        return this.getComponentManager().generatedComponent();
    }

    private ServiceComponentManager createComponentManager() {
        // The first check skips the lock once the manager exists. The second check, made under the
        // lock, stops two threads from each creating a manager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    ServiceComponentManager component;

                    switch (kind) {
                        case 0:
                            component = new ServiceComponentManager(this);
                            break;
                        default:
                            component = new ServiceComponentManager(this);
                            break;
                    }

                    this.component = component;
                }
            }
        }

        return component;
    }


    public final ServiceComponentManager getComponentManager() {
        switch (kind) {
            case 0:
                return createComponentManager();
        }

        return createComponentManager();
    }

    public final void inject() {
        switch (kind) {
            case 0:
                // Takes providers from the singleton component and assigns the scanner, data
                // source and sync context on the beacon scan service.
                if (!injected) {
                    injected = true;
                    BeaconScanServiceInjector injector = (BeaconScanServiceInjector) generatedComponent();
                    PsBleLteCollarBeaconScanService service = (PsBleLteCollarBeaconScanService) this;
                    AppComponentImpl singletonComponent = ((ServiceComponentImpl) injector).singletonComponent;
                    service.bleScanner = (BleScanner) singletonComponent.bleScannerProvider.get();
                    MqttMessenger mqttMessenger = (MqttMessenger) singletonComponent.mqttMessengerProvider.get();
                    service.dataSource = (RatingTableDao) singletonComponent.ratingTableDaoProvider.get();
                    service.syncContext = (SyncContext) singletonComponent.syncContextProvider.get();
                    return;
                }
                return;
        }

        if (!injected) {
            injected = true;
            // The same component is cast to PsDataAnalyticDao here, and then to
            // ServiceComponentImpl to reach the singleton providers.
            PsDataAnalyticDao injector = (PsDataAnalyticDao) generatedComponent();
            PsMqttService service = (PsMqttService) this;
            AppComponentImpl singletonComponent = ((ServiceComponentImpl) injector).singletonComponent;
            service.mqttConnection = (RepositoryHolder) singletonComponent.repositoryHolderProvider.get();
            service.mqttHandlerRepository = (MqttMessenger) singletonComponent.mqttMessengerProvider.get();
            service.repoSingleton = (ProductSource) singletonComponent.productSourceProvider.get();
            service.dataSource = (RatingTableDao) singletonComponent.ratingTableDaoProvider.get();
            // The collar DAO is the same LTE collar store as dataSource.
            service.collarDao = (LteCollarDaoImpl) service.dataSource;
            service.appLifecycleProvider = (ActivityCallback) singletonComponent.lifecycleProvider.get();
            return;
        }
    }

    @Override
    public void onCreate() {
        switch (kind) {
            case 0:
                inject();
                super.onCreate();
                return;
        }

        inject();
        super.onCreate();
    }
}

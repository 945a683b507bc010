/*
 * Holds the app's singleton providers and hands itself to the retained and service component
 * builders, so every activity and service component it creates reads the same providers. The
 * constructor wires each provider. Most come from CodeHelpers.createFromSource with this component
 * and a kind number. The rest are lambdas that build their object from the application context or
 * from another provider's get(). A provider that depends on another, such as the BLE scanner on
 * the scanner repository or the door-mode DAO on the database, reads that provider only when its
 * own lambda runs, not during construction.
 */
package app.di;

import android.app.Application;
import android.app.Service;

import app.ble.scan.BleScanner;
import app.ble2.ScannerRepository;
import app.devices.ContextHolder;
import app.devices.PlacesHelper;
import app.location.LocationHelper;
import app.provider.Provider2;
import app.singleton.DoubleCheck;
import app.util3.CodeHelpers;
import validation.CradleNameValidator;
import validation.NameValidator;

import appstate.ActivityCallback;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import net.rensatix.platform.data.database.PsDatabase;

/**
 * The application-wide (singleton) component. Every provider is scoped: it builds its object on
 * the first get() and returns that object afterwards. Numbered providers are ServiceFactory kinds;
 * the DAO providers read the database that appDatabaseProvider holds.
 */
public final class AppComponentImpl implements CollarIntroCompanion, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Wraps the Application passed to the constructor; the BLE scanner, places and location
     * lambdas read its context field when they run.
     */
    public final ContextHolder applicationModule;

    /**
     * Every provider field is final and assigned once in the constructor, so a child component
     * built later sees the same provider objects.
     */
    public final Provider2 connectivityManagerProvider;
    public final Provider2 networkMonitorProvider;
    public final Provider2 networkHolderProvider;
    public final Provider2 permissionCheckerProvider;
    public final Provider2 fileLoggingManagerProvider;
    public final Provider2 iotClientProvider;
    public final Provider2 productSourceProvider;
    public final Provider2 mqttMessengerProvider;
    public final Provider2 cognitoProvider;
    public final Provider2 oldDirectoryServiceProvider;
    /**
     * The csdDoorModeDaoProvider lambda casts this provider's value to PsDatabase each time that
     * lambda runs.
     */
    public final Provider2 appDatabaseProvider;
    public final Provider2 productSummaryDaoProvider;
    public final Provider2 csdDoorDaoProvider;
    public final Provider2 petDaoProvider;
    public final Provider2 gpsbProductDaoProvider;
    public final Provider2 boundaryDaoProvider;
    public final Provider2 productDaoProvider;
    public final Provider2 lteDraftFenceHolderProvider;
    public final Provider2 welraLixDaoProvider;
    public final Provider2 ratingTableDaoProvider;
    public final Provider2 syncContextProvider;
    public final Provider2 csdDoorActivityDaoProvider;
    public final Provider2 petCollarDaoProvider;
    public final Provider2 shadowCompanionHolderProvider;
    public final Provider2 csdScheduleDaoProvider;
    public final Provider2 csdSmartOverrideDaoProvider;
    public final Provider2 csdDoorModeDaoProvider;
    public final Provider2 defaultsHolderProvider;
    public final Provider2 csdAccessKeyDaoProvider;
    public final Provider2 gpsbDaoProvider;
    public final Provider2 scannerRepositoryProvider;
    public final Provider2 rxBleClientProvider;
    public final Provider2 repositoryHolderProvider;
    public final Provider2 bleScannerProvider;
    public final Provider2 lifecycleProvider;
    public final Provider2 nameValidatorProvider;
    public final Provider2 cradleNameValidatorProvider;
    public final Provider2 placesHelperProvider;
    public final Provider2 locationHelperProvider;

    public AppComponentImpl(Application application) {
        this.applicationModule = new ContextHolder(application);
        // this is handed over before the constructor finishes, so any provider field assigned
        // after this line is still null at this moment; a source that read one now would see null.
        this.connectivityManagerProvider = CodeHelpers.createFromSource(this, 2);
        this.networkMonitorProvider = CodeHelpers.createFromSource(this, 1);
        this.networkHolderProvider = CodeHelpers.createFromSource(this, 3);
        this.permissionCheckerProvider = CodeHelpers.createFromSource(this, 4);
        this.fileLoggingManagerProvider = CodeHelpers.createFromSource(this, 5);
        this.iotClientProvider = CodeHelpers.createFromSource(this, 7);
        this.productSourceProvider = CodeHelpers.createFromSource(this, 8);
        this.mqttMessengerProvider = CodeHelpers.createFromSource(this, 6);
        this.cognitoProvider = CodeHelpers.createFromSource(this, 9);
        this.oldDirectoryServiceProvider = CodeHelpers.createFromSource(this, 10);
        // Kind numbers do not follow field order (12 here, 11 on the next line), so a field's kind
        // has to be read from its line, not counted.
        this.appDatabaseProvider = CodeHelpers.createFromSource(this, 12);
        this.productSummaryDaoProvider = CodeHelpers.createFromSource(this, 11);
        this.csdDoorDaoProvider = CodeHelpers.createFromSource(this, 13);
        this.petDaoProvider = CodeHelpers.createFromSource(this, 14);
        this.gpsbProductDaoProvider = CodeHelpers.createFromSource(this, 15);
        this.boundaryDaoProvider = CodeHelpers.createFromSource(this, 16);
        this.productDaoProvider = CodeHelpers.createFromSource(this, 18);
        this.lteDraftFenceHolderProvider = CodeHelpers.createFromSource(this, 19);
        this.welraLixDaoProvider = CodeHelpers.createFromSource(this, 22);
        this.ratingTableDaoProvider = CodeHelpers.createFromSource(this, 30);
        this.syncContextProvider = CodeHelpers.createFromSource(this, 23);
        this.csdDoorActivityDaoProvider = CodeHelpers.createFromSource(this, 24);
        this.petCollarDaoProvider = CodeHelpers.createFromSource(this, 25);
        this.shadowCompanionHolderProvider = CodeHelpers.createFromSource(this, 26);
        this.csdScheduleDaoProvider = CodeHelpers.createFromSource(this, 27);
        this.csdSmartOverrideDaoProvider = CodeHelpers.createFromSource(this, 28);
        // Built in place, unlike its neighbours: the lambda gets the database from
        // appDatabaseProvider at call time and returns its productDeviceDao().
        this.csdDoorModeDaoProvider = DoubleCheck.a(() -> ((PsDatabase) this.appDatabaseProvider.get()).productDeviceDao());
        this.defaultsHolderProvider = CodeHelpers.createFromSource(this, 29);
        this.csdAccessKeyDaoProvider = CodeHelpers.createFromSource(this, 31);
        this.gpsbDaoProvider = CodeHelpers.createFromSource(this, 34);
        this.scannerRepositoryProvider = CodeHelpers.createFromSource(this, 37);
        this.rxBleClientProvider = CodeHelpers.createFromSource(this, 38);
        this.repositoryHolderProvider = CodeHelpers.createFromSource(this, 39);
        // Reads scannerRepositoryProvider each time the lambda runs and casts the value to
        // ScannerRepository; a value of another type throws ClassCastException.
        this.bleScannerProvider = DoubleCheck.a(() -> new BleScanner(this.applicationModule.context,
                (ScannerRepository) this.scannerRepositoryProvider.get()));
        // These take no arguments; only the three lambdas that build the scanner and the two
        // helpers need the application context.
        this.lifecycleProvider = DoubleCheck.a(() -> new ActivityCallback());
        this.nameValidatorProvider = DoubleCheck.a(() -> new NameValidator());
        this.cradleNameValidatorProvider = DoubleCheck.a(() -> new CradleNameValidator());
        this.placesHelperProvider = DoubleCheck.a(() -> new PlacesHelper(this.applicationModule.context));
        this.locationHelperProvider = DoubleCheck.a(() -> new LocationHelper(this.applicationModule.context));
    }

    /** Called by Hilt for each new activity; the retained component outlives configuration changes. */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The saved-state holder is dropped, and build() makes a new ConnectionFailure on each
        // call; every one shares this component's providers.
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // Returns the same builder so calls can chain; the holder is not stored.
                return this;
            }

            @Override
            public ConnectionFailure build() {
                // AppComponentImpl.this, not the anonymous builder, gives the retained component
                // the app-wide providers.
                return new ConnectionFailure(AppComponentImpl.this);
            }
        };
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Works like the retained builder: the Service passed in is not kept, and each build()
        // returns a fresh ServiceComponentImpl over this component.
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                return this;
            }

            @Override
            public ServiceComponent build() {
                return new ServiceComponentImpl(AppComponentImpl.this);
            }
        };
    }

    /** Nothing binds @DisableFragmentGetContextFix, so the set is empty (Hilt's default). */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }
}

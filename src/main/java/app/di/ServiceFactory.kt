/*
 * Builds one kind of dependency per instance, picked by the integer kind given at construction, so
 * a single class can stand behind many providers on the module. get() switches on that kind and
 * either constructs a new object, asks a platform or singleton accessor for one, or pulls a DAO
 * out of the database that module.appDatabaseProvider returns. Constructed objects take their own
 * dependencies from other providers on module, so they are built in dependency order: the database
 * comes before its DAOs, and the IoT client, product source and network pieces come before
 * MqttMessenger, which in turn comes before SyncContext.
 */
package app.di

import app.analytics.AnalyticsTracker
import android.content.Context
import android.net.ConnectivityManager
import app.auth2.CognitoSessionManager
import app.ble2.BleManagerHolder
import com.polidea.rxandroidble3.RxBleClient
import app.data.dao.CsdDoorDao
import app.data.dao.ProductSummaryDao
import app.data.dao.RatingTableDao
import app.devices.ContextHolder
import app.devices.LteDraftFenceHolder
import app.devices.MqttMessenger
import app.devices.ProductRepository2
import app.devices.ProductSource
import app.devices.RepositoryHolder
import app.provider.Provider2
import app.inject.ServiceModule
import app.navigation.ServiceConfig
import app.iot.IotClient
import app.logs.LogFile
import app.mqtt.NetworkHolder
import app.mqtt.NetworkMonitor
import app.mqtt.SyncContext
import net.rensatix.platform.api.services.PsApiOldDirectoryNoTokenService
import net.rensatix.platform.data.database.PsDatabase
import app.permissions.PermissionChecker
import app.util3.CodeHelpers

/**
 * module supplies the application context and the sibling providers that the branches read; kind
 * is fixed for the life of the instance.
 */
class ServiceFactory(
    val module: AppComponentImpl,
    val kind: Int
) : Provider2<Any> {
    /**
     * The return type is Any, so callers must cast the result to the type their kind produces.
     */
    override fun get(): Any {
        // kind must be one of the branches below; anything else throws AssertionError carrying
        // the kind.
        return when (kind) {
            0 -> { AnalyticsTracker() }

            1 -> {
                // The manager is taken from the module's provider rather than looked up here, so
                // the lookup stays in one place.
                NetworkMonitor(
                    module.connectivityManagerProvider.get() as ConnectivityManager
                )
            }

            // getSystemService returns a platform type, and the cast makes a lookup of the wrong
            // type fail at once.
            2 -> { (module.applicationModule.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) }

            3 -> { NetworkHolder() }
            4 -> {
                // The preferences file is opened in private mode, so only this app can read what
                // the checker stores.
                PermissionChecker(
                    module.applicationModule.context,
                    module.applicationModule.context.getSharedPreferences(
                        "net.rensatix.platform.RensaTixPrefsPermissions",
                        Context.MODE_PRIVATE
                    )
                )
            }

            5 -> { LogFile(module.applicationModule.context) }

            6 -> {
                // All four collaborators come from module providers, so this branch needs each of
                // them to be buildable first.
                MqttMessenger(
                    module.iotClientProvider.get() as IotClient,
                    module.productSourceProvider.get() as ProductSource,
                    module.networkHolderProvider.get() as NetworkHolder,
                    module.networkMonitorProvider.get() as NetworkMonitor
                )
            }

            7 -> { ServiceModule.provideSingletonRepository() }
            8 -> {
                ProductRepository2(
                    module.cognitoProvider.get() as CognitoSessionManager,
                    module.iotClientProvider.get() as IotClient,
                    module.oldDirectoryServiceProvider.get() as PsApiOldDirectoryNoTokenService,
                    module.productSummaryDaoProvider.get() as ProductSummaryDao,
                    module.csdDoorDaoProvider.get() as CsdDoorDao
                )
            }

            9 -> {
                CognitoSessionManager.getInstance(
                    module.applicationModule.context
                )
            }

            10 -> {
                // The result is cast to the requested service interface, so a mismatch fails here
                // rather than at first use.
                CodeHelpers.createService(
                    ServiceConfig.oldDirectoryService,
                    false,
                    PsApiOldDirectoryNoTokenService::class.java,
                    "create(...)"
                ) as PsApiOldDirectoryNoTokenService
            }
            // Each DAO branch from here on fetches the database through its provider and returns
            // one of its DAOs.
            11 -> { (module.appDatabaseProvider.get() as PsDatabase).gpsbDao() }
            12 -> {
                // Passing the application context keeps the database from holding on to any
                // shorter-lived context.
                PsDatabase.getDatabase(
                    module.applicationModule.context.getApplicationContext()
                )
            }

            13 -> { (module.appDatabaseProvider.get() as PsDatabase).productDao() }
            14 -> { (module.appDatabaseProvider.get() as PsDatabase).petDao() }
            15 -> { (module.appDatabaseProvider.get() as PsDatabase).gpsbProductDao() }
            16 -> { (module.appDatabaseProvider.get() as PsDatabase).productActivityDao() }
            17 -> { (module.appDatabaseProvider.get() as PsDatabase).boundaryDao() }
            18 -> { (module.appDatabaseProvider.get() as PsDatabase).collarDao() }
            19 -> {
                LteDraftFenceHolder()
            }

            // Kinds 20, 21, 32, 33 and 36 have no branch, so they reach else and throw
            // AssertionError.
            22 -> { (module.appDatabaseProvider.get() as PsDatabase).selretraScheduleDao() }
            // SyncContext takes the messenger from its provider, so it depends on everything that
            // kind 6 pulls in.
            23 -> { SyncContext(
                module.mqttMessengerProvider.get() as MqttMessenger,
                module.ratingTableDaoProvider.get() as RatingTableDao
            ) }
            24 -> { (module.appDatabaseProvider.get() as PsDatabase).analyticsDao() }
            25 -> { (module.appDatabaseProvider.get() as PsDatabase).csdScheduleDao() }
            26 -> { (module.appDatabaseProvider.get() as PsDatabase).smartDao() }
            27 -> { (module.appDatabaseProvider.get() as PsDatabase).standardDao() }
            28 -> { (module.appDatabaseProvider.get() as PsDatabase).doorActivityDao() }
            29 -> { (module.appDatabaseProvider.get() as PsDatabase).doorDao() }
            30 -> { (module.appDatabaseProvider.get() as PsDatabase).localDataDao() }
            31 -> { (module.appDatabaseProvider.get() as PsDatabase).productRakeDao() }
            34 -> { (module.appDatabaseProvider.get() as PsDatabase).reminderDao() }
            35 -> {
                ContextHolder(
                    module.applicationModule.context
                )
            }

            // The RxBleClient comes through its provider, which in turn relies on kind 38 or its
            // equivalent on module.
            37 -> { BleManagerHolder(module.applicationModule.context, module.rxBleClientProvider.get() as RxBleClient) }
            38 -> { RxBleClient.create(module.applicationModule.context) }
            39 -> { RepositoryHolder() }
            else -> throw AssertionError(kind)
        }
    }
}

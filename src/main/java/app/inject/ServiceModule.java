/*
 * Static factories for a dependency graph. The parameterless methods build remote service
 * interfaces by passing a ServiceConfig entry, a boolean flag and the interface class to
 * CodeHelpers.createService, then casting the result. The methods that take a ModuleHost pass
 * their other arguments straight into repository constructors. Several repositories take the same
 * collaborator types, such as ApiServices, MqttMessenger and ProductSource, so the caller wiring
 * these methods decides whether they share one instance. IotClient is the exception: it is built
 * once and kept in its static instance field.
 */
package app.inject;

import app.data.dao.CsdAccessKeyDaoContract;
import app.data.dao.CsdDoorActivityDao;
import app.data.dao.CsdDoorDao;
import app.data.dao.CsdDoorModeDaoContract;
import app.data.dao.CsdScheduleDao;
import app.data.dao.CsdSmartOverrideDaoContract;
import app.data.dao.BoundaryDao;
import app.data.dao.DefaultsHolder;
import app.data.dao.GpsbProductDao;
import app.data.dao.WelraLixDao;
import app.data.dao.PetCollarDao;
import app.data.dao.PetDao;
import app.data.dao.ProductDao;
import app.data.dao.ProductSummaryDao;
import app.data.dao.RatingTableDao;
import app.data.dao.ShadowCompanionHolder;

import app.iot.IotClient;
import app.iot.SingletonCompanion;

import app.devices.ApiServices;
import app.devices.DoorRepository;
import app.devices.GpsbProductRepository;
import app.devices.UpgradeRepository;
import app.devices.DrataVelTaskApi;
import app.devices.PetRepository;
import app.devices.ProductSummarySource;
import app.devices.ProductSummaryRepository;
import app.devices.ProvisioningUseCase;
import app.devices.ProductSource;
import app.devices.DownloadConfig;
import app.devices.CollarRepository;
import app.devices.MqttMessenger;
import app.devices.OtaPendingMarker;

import app.navigation.ServiceConfig;

import app.ble.scan.BleScanner;

import android.content.Context;

import app.util3.CodeHelpers;

import app.module.ModuleHost;

import net.rensatix.platform.api.services.PsApiPriroBexService;
import net.rensatix.platform.api.services.PsApiDirectoryService;
import net.rensatix.platform.api.services.PsApiGpsLteService;
import net.rensatix.platform.api.services.PsApiGpsbService;
import net.rensatix.platform.api.services.PsApiOtaService;
import net.rensatix.platform.api.services.PsApiPetService;
import net.rensatix.platform.api.services.PsApiPreferencesService;
import net.rensatix.platform.api.services.PsApiProvisioningService;
import net.rensatix.platform.api.services.PsDownloadService;

import app.provider.Provider2;

// Factory methods that build the API services and the repositories on top of them.
abstract public class ServiceModule implements Provider2 {
    /**
     * Builds an ApiServices from the preferences and directory services, in the order received.
     */
    public static ApiServices provideAccountRepository(ModuleHost module, PsApiPreferencesService preferenceService, PsApiDirectoryService directoryApiService) {
        return new ApiServices(preferenceService, directoryApiService);
    }

    /**
     * The seven sources reach the DoorRepository constructor in the same order as the parameters.
     */
    public static DoorRepository provideProductRepository(ModuleHost module, CsdDoorDao productDao, ShadowCompanionHolder notificationDao, CsdDoorActivityDao activityDao, CsdScheduleDao scheduleDao, CsdSmartOverrideDaoContract smartDao, CsdDoorModeDaoContract standardDao, PsApiPriroBexService apiService) {
        return new DoorRepository(productDao, notificationDao, activityDao, scheduleDao, smartDao, standardDao, apiService);
    }

    public static DownloadConfig provideFileRepository(ModuleHost module, Context context, PsDownloadService downloadService) {
        return new DownloadConfig(context, downloadService);
    }

    /**
     * Arguments are reordered for the constructor: the two API services come first, then the
     * activity, boundary, collar and product DAOs, then the account, MQTT, pet, summary and
     * singleton sources.
     */
    public static GpsbProductRepository provideGpsbRepository(ModuleHost module, MqttMessenger mqttRepo, DrataVelTaskApi petRepo, PsApiGpsbService gpsbApiService, PsApiPetService petApiService, GpsbProductDao gpsbProductDao, BoundaryDao gpsProductBoundaryDao, ProductDao gpsbActivityDao, PetCollarDao gpsbPetCollarDao, ProductSummarySource productSummaryRepo, ApiServices psAccountRepository, ProductSource psRepoSingleton) {
        return new GpsbProductRepository(gpsbApiService, petApiService, gpsbActivityDao, gpsProductBoundaryDao, gpsbPetCollarDao, gpsbProductDao, psAccountRepository, mqttRepo, petRepo, productSummaryRepo, psRepoSingleton);
    }

    /**
     * The fourteen collaborators besides the host go to CollarRepository in a different order from
     * the parameters, starting with the directory and GPS LTE services and the beacon scanner, so
     * a change to either list needs the mapping checked by hand.
     */
    public static CollarRepository provideGpsLteRepository(ModuleHost module, CsdAccessKeyDaoContract gpsLteProductPreferencesDao, DefaultsHolder gpsLteCradleDao, RatingTableDao gpsLteCollarDao, WelraLixDao gpsWelraLixDao, PsApiGpsLteService gpsLteApiService, PsApiDirectoryService psDirectoryApiService, DrataVelTaskApi psPetRepository, ApiServices psAccountRepository, ProvisioningUseCase psProvisioningRepository, MqttMessenger psRepoMqttHandler, ProductSource psRepoSingleton, DownloadConfig psFileRepo, BleScanner beaconHandler, OtaPendingMarker repoOta) {
        return new CollarRepository(psDirectoryApiService, gpsLteApiService, beaconHandler, gpsLteCollarDao, gpsLteCradleDao, gpsWelraLixDao, gpsLteProductPreferencesDao, psFileRepo, psAccountRepository, psRepoMqttHandler, repoOta, psPetRepository, psProvisioningRepository, psRepoSingleton);
    }

    /**
     * UpgradeRepository gets the OTA service, MQTT handler, account services and singleton source
     * in parameter order.
     */
    public static UpgradeRepository provideOtaRepository(ModuleHost module, PsApiOtaService apiService, MqttMessenger mqttHandler, ApiServices accountRepo, ProductSource singletonRepo) {
        return new UpgradeRepository(apiService, mqttHandler, accountRepo, singletonRepo);
    }

    public static PetRepository provideDrataVelRepository(ModuleHost module, PsApiPetService petApiService, PetDao petDao) {
        return new PetRepository(petApiService, petDao);
    }

    public static ProductSummaryRepository provideProductSummarySyncRepository(ModuleHost module, ProductSummaryDao productSummaryDao, PsApiDirectoryService psDirectoryApiService) {
        return new ProductSummaryRepository(productSummaryDao, psDirectoryApiService);
    }

    public static PsApiPriroBexService providePriroBexService() {
        // Every service factory here passes true except the download one. The returned Object is
        // cast to the requested interface, so a mismatched return throws ClassCastException here
        // rather than later.
        Object service = CodeHelpers.createService(ServiceConfig.priroBexService, true, PsApiPriroBexService.class, "create(...)");
        return (PsApiPriroBexService) service;
    }

    public static PsDownloadService provideDownloadService() {
        // Reuses the directoryService config entry and is the only factory passing false for the
        // flag.
        return (PsDownloadService) CodeHelpers.createService(ServiceConfig.directoryService, false, PsDownloadService.class, "create(...)");
    }

    public static PsApiGpsbService provideGpsbApiService() {
        // Shares the gpsBasicService entry with the GPS LTE factory below; only the interface
        // class differs.
        return (PsApiGpsbService) CodeHelpers.createService(ServiceConfig.gpsBasicService, true, PsApiGpsbService.class, "create(...)");
    }

    public static PsApiGpsLteService provideGpsLteApiService() {
        return (PsApiGpsLteService) CodeHelpers.createService(ServiceConfig.gpsBasicService, true, PsApiGpsLteService.class, "create(...)");
    }

    // Lazily creates the shared client, double-checked under the companion's lock.
    public static IotClient provideSingletonRepository() {
        SingletonCompanion companion = IotClient.Companion;
        // The first read happens without the lock, so calls after creation return at once without
        // synchronizing.
        IotClient instance = IotClient.instance;
        if (instance == null) {
            synchronized (companion) {
                // Read again under the lock: a thread that waited here must see a client set by
                // the thread that held the lock, or it would build a second one.
                instance = IotClient.instance;
                if (instance == null) {
                    instance = new IotClient();
                    // Stored before leaving the block so later callers on either path get this
                    // same client.
                    IotClient.instance = instance;
                }
            }
        }
        return instance;
    }

    public static PsApiOtaService provideOtaApiService() {
        // The OTA and pet factories follow the same create-and-cast pattern, each with its own
        // config entry.
        return (PsApiOtaService) CodeHelpers.createService(ServiceConfig.otaService, true, PsApiOtaService.class, "create(...)");
    }

    public static PsApiPetService providePetApiService() {
        return (PsApiPetService) CodeHelpers.createService(ServiceConfig.petService, true, PsApiPetService.class, "create(...)");
    }

    public static PsApiPreferencesService providePreferencesApiService() {
        Object service = CodeHelpers.createService(ServiceConfig.preferencesService, true, PsApiPreferencesService.class, "create(...)");
        return (PsApiPreferencesService) service;
    }

    public static PsApiProvisioningService provideProvisioningApiService() {
        // The provisioning service uses the sfProvisioningService entry;
        // provideProvisioningRepository below combines it with an MQTT messenger.
        return (PsApiProvisioningService) CodeHelpers.createService(ServiceConfig.sfProvisioningService, true, PsApiProvisioningService.class, "create(...)");
    }

    public static ProvisioningUseCase provideProvisioningRepository(ModuleHost module, MqttMessenger mqttRepo, PsApiProvisioningService apiService) {
        return new ProvisioningUseCase(mqttRepo, apiService);
    }
}

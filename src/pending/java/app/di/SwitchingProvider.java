package app.di;

import app.data.dao.CsdAccessKeyDaoContract;
import app.data.dao.CsdDoorActivityDao;
import app.data.dao.CsdDoorDao;
import app.data.dao.CsdDoorModeDaoContract;
import app.data.dao.CsdScheduleDao;
import app.data.dao.CsdSmartOverrideDaoContract;
import app.data.dao.BoundaryDao;
import app.data.dao.DefaultsHolder;
import app.data.dao.GpsbDao;
import app.data.dao.GpsbProductDao;
import app.data.dao.WelraLixDao;
import app.data.dao.PetCollarDao;
import app.data.dao.PetDao;
import app.data.dao.ProductDao;
import app.data.dao.ProductSummaryDao;
import app.data.dao.RatingTableDao;
import app.data.dao.ShadowCompanionHolder;

import app.devices.AlexaServiceHolder;
import app.devices.ApiServices;
import app.devices.AwsDrsServiceHolder;
import app.devices.CsdRepository;
import app.devices.DistanceCalculator;
import app.devices.DistanceCalculatorApi;
import app.devices.DownloadConfig;
import app.devices.FenceSaveFactory;
import app.devices.LteDraftFenceHolder;
import app.devices.MqttMessenger;
import app.devices.NetworkMonitor;
import app.devices.OtaPendingMarker;
import app.devices.OtaUpdateTask;
import app.devices.DrataVelTask;
import app.devices.PlacesHelper;
import app.devices.ProductRepository;
import app.devices.ProductSource;
import app.devices.ProductSummarySource;
import app.devices.ProvisioningStore;
import app.devices.ProvisioningUseCase;
import app.devices.SelreTraRepository;
import app.devices.ThingGuard;

import android.content.Context;

import app.util3.CommonUtils;
import app.util3.ServiceFactory;

import app.inject.ServiceModule;
import app.navigation.ServiceConfig;
import app.logs.FileLoggingManager;
import app.iot.IotClient;
import app.mqtt.SyncContext;
import app.ble.scan.BleScanner;
import app.auth2.CognitoSessionManager;
import app.network.ApiDirectoryServiceFactory;
import app.network.ContentTypeInterceptor;
import app.provider.Provider2;
import app.location.LocationHelper;
import app.validation.CradleNameValidator;
import app.validation.NameValidator;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import net.rensatix.platform.api.services.PsApiAlexaService;
import net.rensatix.platform.api.services.PsApiAwsDrsService;
import net.rensatix.platform.api.services.PsApiPriroBexService;
import net.rensatix.platform.api.services.PsApiDirectoryService;
import net.rensatix.platform.api.services.PsApiGpsLteService;
import net.rensatix.platform.api.services.PsApiGpsbService;
import net.rensatix.platform.api.services.PsApiOtaService;
import net.rensatix.platform.api.services.PsApiPetService;
import net.rensatix.platform.api.services.PsApiPreferencesService;
import net.rensatix.platform.api.services.PsApiProductService;
import net.rensatix.platform.api.services.PsApiProvisioningService;
import net.rensatix.platform.api.services.PsApiSelreTraService;
import net.rensatix.platform.api.services.PsDownloadService;
import net.rensatix.platform.api.services.PsSelreTraWifiInterface;
import net.rensatix.platform.data.database.PsDatabase;
import net.rensatix.platform.viewmodels.PsAccountViewModel;
import net.rensatix.platform.viewmodels.PsAddProductViewModel;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.viewmodels.PsDebugSessionViewModel;
import net.rensatix.platform.viewmodels.PsProductConnectionStatusViewModel;
import net.rensatix.platform.viewmodels.PsVersionViewModel;
import net.rensatix.platform.viewmodels.PsViewModel;
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel;
import net.rensatix.platform.viewmodels.ble.debug.FragBleDebugLogsListViewModel;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.dashboard.PsCSDDashboardViewModel;
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.schedule.PsCSDScheduleViewModel;
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorDetailsViewModel;
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorNotificationsViewModel;
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorPowerLossViewModel;
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorWifiViewModel;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProductViewModel;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetCollarFoundViewModel;
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetViewModel;
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbCollarFoundViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSearchingCollarViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSettingUpYourCollarViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.PsGpsbHomeViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.fence.PsGpsbFenceViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.PsGpsbPetsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.PsGpsbPetDetailsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbBlChangeCorrectionViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbChangeCorrectionViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbUpdatingSettingsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.GpsbSettingsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit.PsGpsbBaseUnitSettingsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.notifications.PsGpsbNotificationSettingsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.FragGpsbSettingsPetsCollarDetailsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.FragGpsbSettingsPetsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixRemovingViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixSearchingViewModel;
import net.rensatix.platform.viewmodels.gpsb.onboarding.PsGpsbFenceNameViewModel;
import net.rensatix.platform.viewmodels.lte.PsGpsLteProductViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteCommonSettingsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteDashboardViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteSettingsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteUpdatingCollarsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixSelectViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsLteCreateOrEditFenceViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.drawing.PsSearchAddressViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceGetCollarsReadyViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSelectCollarsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.turnfenceonoff.PsLteTurnFenceOnOffViewModel;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel;
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteProvisioningViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarDetailsViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteCollarViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLtePetCollarViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleDetailsViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleWifiViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel;
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionCheckingViewModel;
import net.rensatix.platform.viewmodels.lte.subscription.PsLteSubscriptionViewModel;
import net.rensatix.platform.viewmodels.pets.PsPetBreedViewModel;
import net.rensatix.platform.viewmodels.pets.PsPetViewModel;
import net.rensatix.platform.viewmodels.rensatix.PsAutoScanViewModel;
import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel;
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel;
import net.rensatix.platform.viewmodels.rensatix.rating.PsFeedbackViewModel;
import net.rensatix.platform.viewmodels.rensatix.rating.PsHelpSupportViewModel;
import net.rensatix.platform.viewmodels.rensatix.rating.PsRatingViewModel;
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;
import net.rensatix.platform.viewmodels.belnelix.PsReminderViewModel;
import net.rensatix.platform.viewmodels.belnelix.dashboard.PsScfDashboardViewModel;
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ActivityViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3AddPetsViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ChangeEventInfoViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3EditEventViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3EventFiltersViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3HomeViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3SleepModeViewModel;
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;
import net.rensatix.platform.viewmodels.service.PsBleLteCollarBeaconScanServiceViewModel;
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel;
import net.rensatix.platform.viewmodels.fenbeno.SDTOnboardingViewModel;
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel;
import net.rensatix.platform.viewmodels.fenbeno.customization.FragSDTNameCollarViewModel;
import net.rensatix.platform.viewmodels.fenbeno.customization.PsSDTPetProductViewModel;
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabHelpViewModel;
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabSettingsViewModel;
import net.rensatix.platform.viewmodels.fenbeno.dashboard.settings.PrimaryButtonViewModel;
import net.rensatix.platform.viewmodels.fenbeno.migration.FragMigrationAlertViewModel;
import net.rensatix.platform.viewmodels.fenbeno.onboarding.FragConnectCollarViewModel;
import net.rensatix.platform.viewmodels.fenbeno.onboarding.PsSdtScanViewModel;
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Resolves one object per instance, chosen by the integer id fixed at construction. get() switches
 * on the id and builds the matching view model, repository, API service or helper from the two
 * component references. Every branch either returns or throws, so no case falls through into the
 * next. Each call builds a new object here; whether callers share one instance depends on whatever
 * wraps this provider.
 */
public final class SwitchingProvider implements Provider2 {
    /**
     * Source of app-wide dependencies such as the DAOs, the database, mqttMessenger and
     * productSource. It is final, so every branch reads the same component for the life of this
     * provider.
     */
    public final AppComponentImpl singletonComponent;
    /**
     * Source of per-injector dependencies such as API services, repositories, savedStateHandle and
     * contextModule. Many branches also reach app-wide objects through viewModelInjector.component
     * instead of through singletonComponent.
     */
    public final ViewModelInjector viewModelComponent;
    /**
     * Selects the branch. Only 0..133 produce an object: 0..99 through createViewModel and
     * 100..133 through the second switch in get(). Any other value fails with an AssertionError,
     * but only when get() is called, never at construction.
     */
    public final int id;

    /**
     * Nothing is checked here. An out-of-range id is accepted and only fails in get(). A null
     * component only shows up as a NullPointerException in the branch that dereferences it.
     */
    public SwitchingProvider(AppComponentImpl appComponentImpl, ViewModelInjector viewModelInjector, int i) {
        this.singletonComponent = appComponentImpl;
        this.viewModelComponent = viewModelInjector;
        this.id = i;
    }

    /**
     * Handles ids 0..99. Despite the name, many branches return repositories, API services or
     * helpers rather than view models (for example 2, 3, 10, 42, 75 and 84). get() routes here
     * only when id / 100 == 0.
     */
    public final Object createViewModel() {
        AppComponentImpl appComponentImpl = this.singletonComponent;
        ViewModelInjector viewModelInjector = this.viewModelComponent;
        switch (this.id) {
            case 0:
                // Every get() result in this switch is cast to the parameter's type. If a field's
                // provider yields another type, the cast throws ClassCastException the first time
                // this id is resolved, not at startup. Case 0 has no members-injection step: only
                // the constructor argument is supplied.
                return new FragBleDebugLogsListViewModel((FileLoggingManager)appComponentImpl.fileLoggingManager.get());
            case 1:
                // The constructor runs first and ViewModelInjector.injectX then fills the
                // remaining members on the finished object. Those members are still unset while
                // the constructor runs, so the constructor must not rely on them.
                FragConnectCollarViewModel fragConnectCollarViewModel = new FragConnectCollarViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                ViewModelInjector.injectFragConnectCollarViewModel(viewModelInjector, fragConnectCollarViewModel);
                return fragConnectCollarViewModel;
            case 2:
                // Repository branches call static ServiceModule methods with
                // viewModelInjector.contextModule as the first argument. The remaining arguments
                // must follow each method's parameter list exactly.
                return ServiceModule.provideProvisioningRepository(viewModelInjector.contextModule, (MqttMessenger)appComponentImpl.mqttMessenger.get(), (PsApiProvisioningService)viewModelInjector.provisioningApiService.get());
            case 3:
                return ServiceModule.provideProvisioningApiService();
            case 4:
                FragGpsbSettingsPetsCollarDetailsViewModel fragGpsbSettingsPetsCollarDetailsViewModel = new FragGpsbSettingsPetsCollarDetailsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectFragGpsbSettingsPetsCollarDetailsViewModel(viewModelInjector, fragGpsbSettingsPetsCollarDetailsViewModel);
                return fragGpsbSettingsPetsCollarDetailsViewModel;
            case 5:
                // Twelve dependencies are drawn from both components. productSource and
                // mqttMessenger come from singletonComponent here, while the view-model branches
                // further down read them through viewModelInjector.component.
                return ServiceModule.provideGpsbRepository(viewModelInjector.contextModule, (MqttMessenger)appComponentImpl.mqttMessenger.get(), (DrataVelTask)viewModelInjector.drataVelTask.get(), (PsApiGpsbService)viewModelInjector.gpsbApiService.get(), (PsApiPetService)viewModelInjector.petApiService.get(), (GpsbProductDao)appComponentImpl.gpsbProductDao.get(), (BoundaryDao)appComponentImpl.boundaryDao.get(), (ProductDao)appComponentImpl.productDao.get(), (PetCollarDao)appComponentImpl.petCollarDao.get(), (ProductSummarySource)viewModelInjector.productSummarySource.get(), (ApiServices)viewModelInjector.apiServices.get(), (ProductSource)appComponentImpl.productSource.get());
            case 6:
                return ServiceModule.provideDrataVelRepository(viewModelInjector.contextModule, (PsApiPetService)viewModelInjector.petApiService.get(), (PetDao)appComponentImpl.petDao.get());
            case 7:
                return ServiceModule.providePetApiService();
            case 8:
                return ServiceModule.provideGpsbApiService();
            case 9:
                // Cases 9 and 11 both read directoryService. They get the same instance only if
                // that field's provider returns one.
                return ServiceModule.provideProductSummarySyncRepository(viewModelInjector.contextModule, (ProductSummaryDao)appComponentImpl.productSummaryDao.get(), (PsApiDirectoryService)viewModelInjector.directoryService.get());
            case 10:
                // Unlike the neighbouring API services, this one comes from
                // ApiDirectoryServiceFactory and not from ServiceModule.
                return ApiDirectoryServiceFactory.create();
            case 11:
                return ServiceModule.provideAccountRepository(viewModelInjector.contextModule, (PsApiPreferencesService)viewModelInjector.preferencesService.get(), (PsApiDirectoryService)viewModelInjector.directoryService.get());
            case 12:
                return ServiceModule.providePreferencesApiService();
            case 13:
                FragGpsbSettingsPetsViewModel fragGpsbSettingsPetsViewModel = new FragGpsbSettingsPetsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectFragGpsbSettingsPetsViewModel(viewModelInjector, fragGpsbSettingsPetsViewModel);
                return fragGpsbSettingsPetsViewModel;
            case 14:
                // Cases 14 to 19 construct with no arguments. Every dependency arrives through the
                // matching ViewModelInjector.injectX call, so the object is incomplete until that
                // call returns.
                FragMigrationAlertViewModel fragMigrationAlertViewModel = new FragMigrationAlertViewModel();
                ViewModelInjector.injectFragMigrationAlertViewModel(viewModelInjector, fragMigrationAlertViewModel);
                return fragMigrationAlertViewModel;
            case 15:
                FragSDTNameCollarViewModel sDTNameCollarViewModel = new FragSDTNameCollarViewModel();
                ViewModelInjector.injectFragSDTNameCollarViewModel(viewModelInjector, sDTNameCollarViewModel);
                return sDTNameCollarViewModel;
            case 16:
                FragTabHelpViewModel fragTabHelpViewModel = new FragTabHelpViewModel();
                ViewModelInjector.injectFragTabHelpViewModel(viewModelInjector, fragTabHelpViewModel);
                return fragTabHelpViewModel;
            case 17:
                FragTabSettingsViewModel fragTabSettingsViewModel = new FragTabSettingsViewModel();
                ViewModelInjector.injectFragTabSettingsViewModel(viewModelInjector, fragTabSettingsViewModel);
                return fragTabSettingsViewModel;
            case 18:
                GpsbSettingsViewModel gpsbSettingsViewModel = new GpsbSettingsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectGpsbSettingsViewModel(viewModelInjector, gpsbSettingsViewModel);
                return gpsbSettingsViewModel;
            case 19:
                PrimaryButtonViewModel primaryButtonViewModel = new PrimaryButtonViewModel();
                ViewModelInjector.injectPrimaryButtonViewModel(viewModelInjector, primaryButtonViewModel);
                return primaryButtonViewModel;
            case 20:
                // The five dependencies are fetched in this order: session, database, apiServices,
                // draft holder, validator. The constructor, however, takes the draft holder before
                // apiServices. Keep the argument list tied to the constructor signature, not to
                // the fetch order. Java evaluates arguments left to right, so inlining these get()
                // calls would change the order in which the providers are invoked.
                CognitoSessionManager cognitoSessionManager = (CognitoSessionManager)appComponentImpl.cognitoSessionManager.get();
                PsDatabase psDatabase = (PsDatabase)appComponentImpl.database.get();
                ApiServices apiServices = (ApiServices)viewModelInjector.apiServices.get();
                LteDraftFenceHolder lteDraftFenceHolder = (LteDraftFenceHolder)appComponentImpl.lteDraftFenceHolder.get();
                NameValidator nameValidator = (NameValidator)appComponentImpl.nameValidator.get();
                PsAccountViewModel psAccountViewModel = new PsAccountViewModel(cognitoSessionManager, psDatabase, lteDraftFenceHolder, apiServices, nameValidator);
                ViewModelInjector.injectPsAccountViewModel(viewModelInjector, psAccountViewModel);
                return psAccountViewModel;
            case 21:
                PsAddProductViewModel psAddProductViewModel = new PsAddProductViewModel((ProductSummarySource)viewModelInjector.productSummarySource.get());
                ViewModelInjector.injectPsAddProductViewModel(viewModelInjector, psAddProductViewModel);
                return psAddProductViewModel;
            case 22:
                PsAuthenticationViewModel psAuthenticationViewModel = new PsAuthenticationViewModel((ApiServices)viewModelInjector.apiServices.get(), (NameValidator)appComponentImpl.nameValidator.get());
                ViewModelInjector.injectPsAuthenticationViewModel(viewModelInjector, psAuthenticationViewModel);
                return psAuthenticationViewModel;
            case 23:
                PsAutoScanViewModel psAutoScanViewModel = new PsAutoScanViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                ViewModelInjector.injectPsAutoScanViewModel(viewModelInjector, psAutoScanViewModel);
                return psAutoScanViewModel;
            case 24:
                PsBaseViewModel psBaseViewModel = new PsBaseViewModel();
                ViewModelInjector.injectPsBaseViewModel(viewModelInjector, psBaseViewModel);
                return psBaseViewModel;
            case 25:
                // All three constructor arguments come from singletonComponent; only the later
                // inject call touches the injector.
                PsBleLteCollarBeaconScanServiceViewModel psBleLteCollarBeaconScanServiceViewModel = new PsBleLteCollarBeaconScanServiceViewModel((BleScanner)appComponentImpl.bleScanner.get(), (RatingTableDao)appComponentImpl.ratingTableDao.get(), (SyncContext)appComponentImpl.syncContext.get());
                ViewModelInjector.injectPsBleLteCollarBeaconScanServiceViewModel(viewModelInjector, psBleLteCollarBeaconScanServiceViewModel);
                return psBleLteCollarBeaconScanServiceViewModel;
            case 26:
                // mqttMessenger is a constructor argument here. From case 53 on it is instead
                // assigned to the mqttRepo field after construction.
                PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel = new PsCSDCustomiseProductViewModel((IotClient)appComponentImpl.iotClient.get(), (CsdDoorActivityDao)appComponentImpl.csdDoorActivityDao.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (CsdRepository)viewModelInjector.csdRepository.get(), (MqttMessenger)appComponentImpl.mqttMessenger.get());
                ViewModelInjector.injectPsCSDCustomiseProductViewModel(viewModelInjector, psCSDCustomiseProductViewModel);
                return psCSDCustomiseProductViewModel;
            case 27:
                return ServiceModule.provideOtaRepository(viewModelInjector.contextModule, (PsApiOtaService)viewModelInjector.otaApiService.get(), (MqttMessenger)appComponentImpl.mqttMessenger.get(), (ApiServices)viewModelInjector.apiServices.get(), (ProductSource)appComponentImpl.productSource.get());
            case 28:
                return ServiceModule.provideOtaApiService();
            case 29:
                // Seven DAO and holder arguments come from singletonComponent and one API service
                // from the injector. Two DAOs are cast to their Contract interfaces, so any
                // implementation of those interfaces passes the cast.
                return ServiceModule.provideProductRepository(viewModelInjector.contextModule, (CsdDoorDao)appComponentImpl.csdDoorDao.get(), (ShadowCompanionHolder)appComponentImpl.shadowCompanionHolder.get(), (CsdDoorActivityDao)appComponentImpl.csdDoorActivityDao.get(), (CsdScheduleDao)appComponentImpl.csdScheduleDao.get(), (CsdSmartOverrideDaoContract)appComponentImpl.csdSmartOverrideDao.get(), (CsdDoorModeDaoContract)appComponentImpl.csdDoorModeDao.get(), (PsApiPriroBexService)viewModelInjector.priroBexApiService.get());
            case 30:
                return ServiceModule.providePriroBexApiService();
            case 31:
                PsCSDDashboardViewModel psCSDDashboardViewModel = new PsCSDDashboardViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDao.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (CsdRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDDashboardViewModel(viewModelInjector, psCSDDashboardViewModel);
                return psCSDDashboardViewModel;
            case 32:
                PsCSDDoorDetailsViewModel psCSDDoorDetailsViewModel = new PsCSDDoorDetailsViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDao.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (CsdRepository)viewModelInjector.csdRepository.get(), (ProductSummarySource)viewModelInjector.productSummarySource.get());
                ViewModelInjector.injectPsCSDDoorDetailsViewModel(viewModelInjector, psCSDDoorDetailsViewModel);
                return psCSDDoorDetailsViewModel;
            case 33:
                PsCSDDoorNotificationsViewModel psCSDDoorNotificationsViewModel = new PsCSDDoorNotificationsViewModel((CsdRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDDoorNotificationsViewModel(viewModelInjector, psCSDDoorNotificationsViewModel);
                return psCSDDoorNotificationsViewModel;
            case 34:
                PsCSDDoorPowerLossViewModel psCSDDoorPowerLossViewModel = new PsCSDDoorPowerLossViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDao.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (CsdRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDDoorPowerLossViewModel(viewModelInjector, psCSDDoorPowerLossViewModel);
                return psCSDDoorPowerLossViewModel;
            case 35:
                PsCSDDoorWifiViewModel psCSDDoorWifiViewModel = new PsCSDDoorWifiViewModel((CsdRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDDoorWifiViewModel(viewModelInjector, psCSDDoorWifiViewModel);
                return psCSDDoorWifiViewModel;
            case 36:
                PsCSDOnboardProductViewModel psCSDOnboardProductViewModel = new PsCSDOnboardProductViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDao.get(), (CsdRepository)viewModelInjector.csdRepository.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                ViewModelInjector.injectPsCSDOnboardProductViewModel(viewModelInjector, psCSDOnboardProductViewModel);
                return psCSDOnboardProductViewModel;
            case 37:
                PsCSDProductViewModel psCSDProductViewModel = new PsCSDProductViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDao.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (CsdRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDProductViewModel(viewModelInjector, psCSDProductViewModel);
                return psCSDProductViewModel;
            case 38:
                PsCSDScheduleViewModel psCSDScheduleViewModel = new PsCSDScheduleViewModel((CsdRepository)viewModelInjector.csdRepository.get(), (DrataVelTask)viewModelInjector.drataVelTask.get());
                ViewModelInjector.injectPsCSDScheduleViewModel(viewModelInjector, psCSDScheduleViewModel);
                return psCSDScheduleViewModel;
            case 39:
                PsDashboardViewModel psDashboardViewModel = new PsDashboardViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get(), (ApiServices)viewModelInjector.apiServices.get(), (FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                ViewModelInjector.injectPsDashboardViewModel(viewModelInjector, psDashboardViewModel);
                return psDashboardViewModel;
            case 40:
                // This is the longest wiring in the provider: contextModule plus fourteen cast
                // dependencies from both components. A new parameter on provideGpsLteRepository
                // has to be added here in the matching position.
                return ServiceModule.provideGpsLteRepository(viewModelInjector.contextModule, (CsdAccessKeyDaoContract)appComponentImpl.csdAccessKeyDao.get(), (DefaultsHolder)appComponentImpl.defaultsHolder.get(), (RatingTableDao)appComponentImpl.ratingTableDao.get(), (WelraLixDao)appComponentImpl.welraLixDao.get(), (PsApiGpsLteService)viewModelInjector.gpsLteApiService.get(), (PsApiDirectoryService)viewModelInjector.directoryService.get(), (DrataVelTask)viewModelInjector.drataVelTask.get(), (ApiServices)viewModelInjector.apiServices.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get(), (MqttMessenger)appComponentImpl.mqttMessenger.get(), (ProductSource)appComponentImpl.productSource.get(), (DownloadConfig)viewModelInjector.downloadConfig.get(), (BleScanner)appComponentImpl.bleScanner.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get());
            case 41:
                return ServiceModule.provideGpsLteApiService();
            case 42:
                // The context comes from the app-wide applicationModule, separate from the
                // contextModule that is also passed. It goes through
                // CommonUtils.requireNonNullProvision before it is handed on; cases 75 and 84
                // repeat this pattern.
                Context context = appComponentImpl.applicationModule.context;
                CommonUtils.requireNonNullProvision(context);
                return ServiceModule.provideFileRepository(viewModelInjector.contextModule, context, (PsDownloadService)viewModelInjector.downloadService.get());
            case 43:
                return ServiceModule.provideDownloadService();
            case 44:
                // Same five dependencies and the same constructor argument order as case 20, but
                // nameValidator is fetched before the draft holder, so the providers are invoked
                // in a different order.
                CognitoSessionManager debugSessionManager = (CognitoSessionManager)appComponentImpl.cognitoSessionManager.get();
                PsDatabase debugDatabase = (PsDatabase)appComponentImpl.database.get();
                ApiServices debugApiServices = (ApiServices)viewModelInjector.apiServices.get();
                NameValidator debugNameValidator = (NameValidator)appComponentImpl.nameValidator.get();
                LteDraftFenceHolder debugDraftFenceHolder = (LteDraftFenceHolder)appComponentImpl.lteDraftFenceHolder.get();
                PsDebugSessionViewModel psDebugSessionViewModel = new PsDebugSessionViewModel(debugSessionManager, debugDatabase, debugDraftFenceHolder, debugApiServices, debugNameValidator);
                ViewModelInjector.injectPsDebugSessionViewModel(viewModelInjector, psDebugSessionViewModel);
                return psDebugSessionViewModel;
            case 45:
                PsFeedbackViewModel psFeedbackViewModel = new PsFeedbackViewModel((ProductSummarySource)viewModelInjector.productSummarySource.get());
                ViewModelInjector.injectPsFeedbackViewModel(viewModelInjector, psFeedbackViewModel);
                return psFeedbackViewModel;
            case 46:
                PsGpsLteProductViewModel psGpsLteProductViewModel = new PsGpsLteProductViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                ViewModelInjector.injectPsGpsLteProductViewModel(viewModelInjector, psGpsLteProductViewModel);
                return psGpsLteProductViewModel;
            case 47:
                PsGpsbAddPetCollarFoundViewModel psGpsbAddPetCollarFoundViewModel = new PsGpsbAddPetCollarFoundViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectPsGpsbAddPetCollarFoundViewModel(viewModelInjector, psGpsbAddPetCollarFoundViewModel);
                return psGpsbAddPetCollarFoundViewModel;
            case 48:
                PsGpsbAddPetViewModel psGpsbAddPetViewModel = new PsGpsbAddPetViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectPsGpsbAddPetViewModel(viewModelInjector, psGpsbAddPetViewModel);
                return psGpsbAddPetViewModel;
            case 49:
                PsGpsbBaseUnitSettingsViewModel psGpsbBaseUnitSettingsViewModel = new PsGpsbBaseUnitSettingsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectPsGpsbBaseUnitSettingsViewModel(viewModelInjector, psGpsbBaseUnitSettingsViewModel);
                return psGpsbBaseUnitSettingsViewModel;
            case 50:
                PsGpsbBlChangeCorrectionViewModel psGpsbBlChangeCorrectionViewModel = new PsGpsbBlChangeCorrectionViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectPsGpsbBlChangeCorrectionViewModel(viewModelInjector, psGpsbBlChangeCorrectionViewModel);
                return psGpsbBlChangeCorrectionViewModel;
            case 51:
                PsGpsbChangeCorrectionViewModel psGpsbChangeCorrectionViewModel = new PsGpsbChangeCorrectionViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectPsGpsbChangeCorrectionViewModel(viewModelInjector, psGpsbChangeCorrectionViewModel);
                return psGpsbChangeCorrectionViewModel;
            case 52:
                PsGpsbCollarFoundViewModel psGpsbCollarFoundViewModel = new PsGpsbCollarFoundViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectPsGpsbCollarFoundViewModel(viewModelInjector, psGpsbCollarFoundViewModel);
                return psGpsbCollarFoundViewModel;
            case 53:
                PsGpsbCollarTypeViewModel psGpsbCollarTypeViewModel = new PsGpsbCollarTypeViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                // From here on, members injection is written inline: mqttRepo and repoSingleton
                // are assigned right after construction from viewModelInjector.component. Both are
                // still null while the constructor runs, so neither the constructor nor any field
                // initializer may use them.
                AppComponentImpl appComponentImpl2 = viewModelInjector.component;
                psGpsbCollarTypeViewModel.mqttRepo = (MqttMessenger)appComponentImpl2.mqttMessenger.get();
                psGpsbCollarTypeViewModel.repoSingleton = (ProductSource)appComponentImpl2.productSource.get();
                return psGpsbCollarTypeViewModel;
            case 54:
                PsGpsbFenceNameViewModel psGpsbFenceNameViewModel = new PsGpsbFenceNameViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl3 = viewModelInjector.component;
                psGpsbFenceNameViewModel.mqttRepo = (MqttMessenger)appComponentImpl3.mqttMessenger.get();
                psGpsbFenceNameViewModel.repoSingleton = (ProductSource)appComponentImpl3.productSource.get();
                return psGpsbFenceNameViewModel;
            case 55:
                PsGpsbFenceViewModel psGpsbFenceViewModel = new PsGpsbFenceViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl4 = viewModelInjector.component;
                psGpsbFenceViewModel.mqttRepo = (MqttMessenger)appComponentImpl4.mqttMessenger.get();
                psGpsbFenceViewModel.repoSingleton = (ProductSource)appComponentImpl4.productSource.get();
                return psGpsbFenceViewModel;
            case 56:
                // savedStateHandle is read from the same injector field in every branch that takes
                // it (56, 76, 80 and 114). View models built through one injector therefore
                // receive one handle reference.
                PsGpsbHomeViewModel psGpsbHomeViewModel = new PsGpsbHomeViewModel(viewModelInjector.savedStateHandle);
                AppComponentImpl appComponentImpl5 = viewModelInjector.component;
                psGpsbHomeViewModel.mqttRepo = (MqttMessenger)appComponentImpl5.mqttMessenger.get();
                psGpsbHomeViewModel.repoSingleton = (ProductSource)appComponentImpl5.productSource.get();
                return psGpsbHomeViewModel;
            case 57:
                PsGpsbNotificationSettingsViewModel psGpsbNotificationSettingsViewModel = new PsGpsbNotificationSettingsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl6 = viewModelInjector.component;
                psGpsbNotificationSettingsViewModel.mqttRepo = (MqttMessenger)appComponentImpl6.mqttMessenger.get();
                psGpsbNotificationSettingsViewModel.repoSingleton = (ProductSource)appComponentImpl6.productSource.get();
                return psGpsbNotificationSettingsViewModel;
            case 58:
                PsGpsbPetDetailsViewModel psGpsbPetDetailsViewModel = new PsGpsbPetDetailsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl7 = viewModelInjector.component;
                psGpsbPetDetailsViewModel.mqttRepo = (MqttMessenger)appComponentImpl7.mqttMessenger.get();
                psGpsbPetDetailsViewModel.repoSingleton = (ProductSource)appComponentImpl7.productSource.get();
                return psGpsbPetDetailsViewModel;
            case 59:
                PsGpsbPetsViewModel psGpsbPetsViewModel = new PsGpsbPetsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl8 = viewModelInjector.component;
                psGpsbPetsViewModel.mqttRepo = (MqttMessenger)appComponentImpl8.mqttMessenger.get();
                psGpsbPetsViewModel.repoSingleton = (ProductSource)appComponentImpl8.productSource.get();
                return psGpsbPetsViewModel;
            case 60:
                PsGpsbProductViewModel psGpsbProductViewModel = new PsGpsbProductViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl9 = viewModelInjector.component;
                psGpsbProductViewModel.mqttRepo = (MqttMessenger)appComponentImpl9.mqttMessenger.get();
                psGpsbProductViewModel.repoSingleton = (ProductSource)appComponentImpl9.productSource.get();
                return psGpsbProductViewModel;
            case 61:
                PsGpsbProvisioningViewModel psGpsbProvisioningViewModel = new PsGpsbProvisioningViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get());
                AppComponentImpl appComponentImpl10 = viewModelInjector.component;
                psGpsbProvisioningViewModel.mqttRepo = (MqttMessenger)appComponentImpl10.mqttMessenger.get();
                psGpsbProvisioningViewModel.repoSingleton = (ProductSource)appComponentImpl10.productSource.get();
                return psGpsbProvisioningViewModel;
            case 62:
                PsGpsbVelnoNixRemovingViewModel psGpsbVelnoNixRemovingViewModel = new PsGpsbVelnoNixRemovingViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl11 = viewModelInjector.component;
                psGpsbVelnoNixRemovingViewModel.mqttRepo = (MqttMessenger)appComponentImpl11.mqttMessenger.get();
                psGpsbVelnoNixRemovingViewModel.repoSingleton = (ProductSource)appComponentImpl11.productSource.get();
                return psGpsbVelnoNixRemovingViewModel;
            case 63:
                PsGpsbVelnoNixSearchingViewModel psGpsbVelnoNixSearchingViewModel = new PsGpsbVelnoNixSearchingViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl12 = viewModelInjector.component;
                psGpsbVelnoNixSearchingViewModel.mqttRepo = (MqttMessenger)appComponentImpl12.mqttMessenger.get();
                psGpsbVelnoNixSearchingViewModel.repoSingleton = (ProductSource)appComponentImpl12.productSource.get();
                return psGpsbVelnoNixSearchingViewModel;
            case 64:
                PsGpsbSavingFenceViewModel psGpsbSavingFenceViewModel = new PsGpsbSavingFenceViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl13 = viewModelInjector.component;
                psGpsbSavingFenceViewModel.mqttRepo = (MqttMessenger)appComponentImpl13.mqttMessenger.get();
                psGpsbSavingFenceViewModel.repoSingleton = (ProductSource)appComponentImpl13.productSource.get();
                return psGpsbSavingFenceViewModel;
            case 65:
                PsGpsbSearchingCollarViewModel psGpsbSearchingCollarViewModel = new PsGpsbSearchingCollarViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl14 = viewModelInjector.component;
                psGpsbSearchingCollarViewModel.mqttRepo = (MqttMessenger)appComponentImpl14.mqttMessenger.get();
                psGpsbSearchingCollarViewModel.repoSingleton = (ProductSource)appComponentImpl14.productSource.get();
                return psGpsbSearchingCollarViewModel;
            case 66:
                PsGpsbSettingUpYourCollarViewModel psGpsbSettingUpYourCollarViewModel = new PsGpsbSettingUpYourCollarViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl15 = viewModelInjector.component;
                psGpsbSettingUpYourCollarViewModel.mqttRepo = (MqttMessenger)appComponentImpl15.mqttMessenger.get();
                psGpsbSettingUpYourCollarViewModel.repoSingleton = (ProductSource)appComponentImpl15.productSource.get();
                return psGpsbSettingUpYourCollarViewModel;
            case 67:
                PsGpsbUpdatingSettingsViewModel psGpsbUpdatingSettingsViewModel = new PsGpsbUpdatingSettingsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl16 = viewModelInjector.component;
                psGpsbUpdatingSettingsViewModel.mqttRepo = (MqttMessenger)appComponentImpl16.mqttMessenger.get();
                psGpsbUpdatingSettingsViewModel.repoSingleton = (ProductSource)appComponentImpl16.productSource.get();
                return psGpsbUpdatingSettingsViewModel;
            case 68:
                // Case 68 has a no-argument constructor. Only the two fields are set, so the
                // object has no other dependency from this provider.
                PsHelpSupportViewModel psHelpSupportViewModel = new PsHelpSupportViewModel();
                AppComponentImpl appComponentImpl17 = viewModelInjector.component;
                psHelpSupportViewModel.mqttRepo = (MqttMessenger)appComponentImpl17.mqttMessenger.get();
                psHelpSupportViewModel.repoSingleton = (ProductSource)appComponentImpl17.productSource.get();
                return psHelpSupportViewModel;
            case 69:
                PsLteChangeCorrectionViewModel psLteChangeCorrectionViewModel = new PsLteChangeCorrectionViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl18 = viewModelInjector.component;
                psLteChangeCorrectionViewModel.mqttRepo = (MqttMessenger)appComponentImpl18.mqttMessenger.get();
                psLteChangeCorrectionViewModel.repoSingleton = (ProductSource)appComponentImpl18.productSource.get();
                return psLteChangeCorrectionViewModel;
            case 70:
                PsLteCollarDetailsViewModel psLteCollarDetailsViewModel = new PsLteCollarDetailsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl19 = viewModelInjector.component;
                psLteCollarDetailsViewModel.mqttRepo = (MqttMessenger)appComponentImpl19.mqttMessenger.get();
                psLteCollarDetailsViewModel.repoSingleton = (ProductSource)appComponentImpl19.productSource.get();
                return psLteCollarDetailsViewModel;
            case 71:
                PsLteCollarUpdateViewModel psLteCollarUpdateViewModel = new PsLteCollarUpdateViewModel((OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl20 = viewModelInjector.component;
                psLteCollarUpdateViewModel.mqttRepo = (MqttMessenger)appComponentImpl20.mqttMessenger.get();
                psLteCollarUpdateViewModel.repoSingleton = (ProductSource)appComponentImpl20.productSource.get();
                return psLteCollarUpdateViewModel;
            case 72:
                PsLteCollarViewModel psLteCollarViewModel = new PsLteCollarViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl21 = viewModelInjector.component;
                psLteCollarViewModel.mqttRepo = (MqttMessenger)appComponentImpl21.mqttMessenger.get();
                psLteCollarViewModel.repoSingleton = (ProductSource)appComponentImpl21.productSource.get();
                return psLteCollarViewModel;
            case 73:
                PsLteCommonSettingsViewModel psLteCommonSettingsViewModel = new PsLteCommonSettingsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl22 = viewModelInjector.component;
                psLteCommonSettingsViewModel.mqttRepo = (MqttMessenger)appComponentImpl22.mqttMessenger.get();
                psLteCommonSettingsViewModel.repoSingleton = (ProductSource)appComponentImpl22.productSource.get();
                return psLteCommonSettingsViewModel;
            case 74:
                // The draft holder comes from singletonComponent, the same field that cases 20, 44
                // and 81 read.
                PsLteCreateOrEditFenceViewModel psLteCreateOrEditFenceViewModel = new PsLteCreateOrEditFenceViewModel((DistanceCalculatorApi)viewModelInjector.distanceCalculatorApi.get(), (FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), (LteDraftFenceHolder)appComponentImpl.lteDraftFenceHolder.get());
                AppComponentImpl appComponentImpl23 = viewModelInjector.component;
                psLteCreateOrEditFenceViewModel.mqttRepo = (MqttMessenger)appComponentImpl23.mqttMessenger.get();
                psLteCreateOrEditFenceViewModel.repoSingleton = (ProductSource)appComponentImpl23.productSource.get();
                return psLteCreateOrEditFenceViewModel;
            case 75:
                // DistanceCalculator needs only the checked application context and
                // LocationHelper, and this id builds a new one per call.
                Context provideContext2 = appComponentImpl.applicationModule.context;
                CommonUtils.requireNonNullProvision(provideContext2);
                LocationHelper locationHelper = (LocationHelper)appComponentImpl.locationHelper.get();
                return new DistanceCalculator(provideContext2, locationHelper);
            case 76:
                PsLteDashboardViewModel psLteDashboardViewModel = new PsLteDashboardViewModel(viewModelInjector.savedStateHandle);
                AppComponentImpl appComponentImpl24 = viewModelInjector.component;
                psLteDashboardViewModel.mqttRepo = (MqttMessenger)appComponentImpl24.mqttMessenger.get();
                psLteDashboardViewModel.repoSingleton = (ProductSource)appComponentImpl24.productSource.get();
                return psLteDashboardViewModel;
            case 77:
                PsWelraLixDetailsViewModel psWelraLixDetailsViewModel = new PsWelraLixDetailsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl25 = viewModelInjector.component;
                psWelraLixDetailsViewModel.mqttRepo = (MqttMessenger)appComponentImpl25.mqttMessenger.get();
                psWelraLixDetailsViewModel.repoSingleton = (ProductSource)appComponentImpl25.productSource.get();
                return psWelraLixDetailsViewModel;
            case 78:
                PsWelraLixSelectViewModel psWelraLixSelectViewModel = new PsWelraLixSelectViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl26 = viewModelInjector.component;
                psWelraLixSelectViewModel.mqttRepo = (MqttMessenger)appComponentImpl26.mqttMessenger.get();
                psWelraLixSelectViewModel.repoSingleton = (ProductSource)appComponentImpl26.productSource.get();
                return psWelraLixSelectViewModel;
            case 79:
                PsWelraLixViewModel psWelraLixViewModel = new PsWelraLixViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl27 = viewModelInjector.component;
                psWelraLixViewModel.mqttRepo = (MqttMessenger)appComponentImpl27.mqttMessenger.get();
                psWelraLixViewModel.repoSingleton = (ProductSource)appComponentImpl27.productSource.get();
                return psWelraLixViewModel;
            case 80:
                PsLteHomeViewModel psLteHomeViewModel = new PsLteHomeViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), viewModelInjector.savedStateHandle, (DistanceCalculatorApi)viewModelInjector.distanceCalculatorApi.get());
                AppComponentImpl appComponentImpl28 = viewModelInjector.component;
                psLteHomeViewModel.mqttRepo = (MqttMessenger)appComponentImpl28.mqttMessenger.get();
                psLteHomeViewModel.repoSingleton = (ProductSource)appComponentImpl28.productSource.get();
                return psLteHomeViewModel;
            case 81:
                PsLteNameFenceViewModel psLteNameFenceViewModel = new PsLteNameFenceViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), (LteDraftFenceHolder)appComponentImpl.lteDraftFenceHolder.get());
                AppComponentImpl appComponentImpl29 = viewModelInjector.component;
                psLteNameFenceViewModel.mqttRepo = (MqttMessenger)appComponentImpl29.mqttMessenger.get();
                psLteNameFenceViewModel.repoSingleton = (ProductSource)appComponentImpl29.productSource.get();
                return psLteNameFenceViewModel;
            case 82:
                PsLtePetCollarViewModel psLtePetCollarViewModel = new PsLtePetCollarViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl30 = viewModelInjector.component;
                psLtePetCollarViewModel.mqttRepo = (MqttMessenger)appComponentImpl30.mqttMessenger.get();
                psLtePetCollarViewModel.repoSingleton = (ProductSource)appComponentImpl30.productSource.get();
                return psLtePetCollarViewModel;
            case 83:
                // FenceSaveFactory is requested twice, for the first and the last parameter. The
                // two are the same object only if the fenceSaveFactory provider returns one
                // instance.
                PsLteProvisioningViewModel psLteProvisioningViewModel = new PsLteProvisioningViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (ProductSummarySource)viewModelInjector.productSummarySource.get(), (NetworkMonitor)viewModelInjector.networkMonitor.get(), (FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl31 = viewModelInjector.component;
                psLteProvisioningViewModel.mqttRepo = (MqttMessenger)appComponentImpl31.mqttMessenger.get();
                psLteProvisioningViewModel.repoSingleton = (ProductSource)appComponentImpl31.productSource.get();
                return psLteProvisioningViewModel;
            case 84:
                Context provideContext3 = appComponentImpl.applicationModule.context;
                CommonUtils.requireNonNullProvision(provideContext3);
                // NetworkMonitor receives only the application context, checked the same way as in
                // cases 42 and 75.
                return new NetworkMonitor(provideContext3);
            case 85:
                PsLteSavingFenceGetCollarsReadyViewModel psLteSavingFenceGetCollarsReadyViewModel = new PsLteSavingFenceGetCollarsReadyViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl32 = viewModelInjector.component;
                psLteSavingFenceGetCollarsReadyViewModel.mqttRepo = (MqttMessenger)appComponentImpl32.mqttMessenger.get();
                psLteSavingFenceGetCollarsReadyViewModel.repoSingleton = (ProductSource)appComponentImpl32.productSource.get();
                return psLteSavingFenceGetCollarsReadyViewModel;
            case 86:
                PsLteSavingFenceListViewModel psLteSavingFenceListViewModel = new PsLteSavingFenceListViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl33 = viewModelInjector.component;
                psLteSavingFenceListViewModel.mqttRepo = (MqttMessenger)appComponentImpl33.mqttMessenger.get();
                psLteSavingFenceListViewModel.repoSingleton = (ProductSource)appComponentImpl33.productSource.get();
                return psLteSavingFenceListViewModel;
            case 87:
                PsLteSelectCollarsViewModel psLteSelectCollarsViewModel = new PsLteSelectCollarsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl34 = viewModelInjector.component;
                psLteSelectCollarsViewModel.mqttRepo = (MqttMessenger)appComponentImpl34.mqttMessenger.get();
                psLteSelectCollarsViewModel.repoSingleton = (ProductSource)appComponentImpl34.productSource.get();
                return psLteSelectCollarsViewModel;
            case 88:
                PsLteSettingsCradleDetailsViewModel psLteSettingsCradleDetailsViewModel = new PsLteSettingsCradleDetailsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), (CradleNameValidator)appComponentImpl.cradleNameValidator.get());
                AppComponentImpl appComponentImpl35 = viewModelInjector.component;
                psLteSettingsCradleDetailsViewModel.mqttRepo = (MqttMessenger)appComponentImpl35.mqttMessenger.get();
                psLteSettingsCradleDetailsViewModel.repoSingleton = (ProductSource)appComponentImpl35.productSource.get();
                return psLteSettingsCradleDetailsViewModel;
            case 89:
                PsLteSettingsCradleViewModel psLteSettingsCradleViewModel = new PsLteSettingsCradleViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl36 = viewModelInjector.component;
                psLteSettingsCradleViewModel.mqttRepo = (MqttMessenger)appComponentImpl36.mqttMessenger.get();
                psLteSettingsCradleViewModel.repoSingleton = (ProductSource)appComponentImpl36.productSource.get();
                return psLteSettingsCradleViewModel;
            case 90:
                PsLteSettingsCradleWifiViewModel psLteSettingsCradleWifiViewModel = new PsLteSettingsCradleWifiViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl37 = viewModelInjector.component;
                psLteSettingsCradleWifiViewModel.mqttRepo = (MqttMessenger)appComponentImpl37.mqttMessenger.get();
                psLteSettingsCradleWifiViewModel.repoSingleton = (ProductSource)appComponentImpl37.productSource.get();
                return psLteSettingsCradleWifiViewModel;
            case 91:
                PsLteSettingsNotificationsViewModel psLteSettingsNotificationsViewModel = new PsLteSettingsNotificationsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl38 = viewModelInjector.component;
                psLteSettingsNotificationsViewModel.mqttRepo = (MqttMessenger)appComponentImpl38.mqttMessenger.get();
                psLteSettingsNotificationsViewModel.repoSingleton = (ProductSource)appComponentImpl38.productSource.get();
                return psLteSettingsNotificationsViewModel;
            case 92:
                PsLteSettingsViewModel psLteSettingsViewModel = new PsLteSettingsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl39 = viewModelInjector.component;
                psLteSettingsViewModel.mqttRepo = (MqttMessenger)appComponentImpl39.mqttMessenger.get();
                psLteSettingsViewModel.repoSingleton = (ProductSource)appComponentImpl39.productSource.get();
                return psLteSettingsViewModel;
            case 93:
                PsLteSubscriptionCheckingViewModel psLteSubscriptionCheckingViewModel = new PsLteSubscriptionCheckingViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl40 = viewModelInjector.component;
                psLteSubscriptionCheckingViewModel.mqttRepo = (MqttMessenger)appComponentImpl40.mqttMessenger.get();
                psLteSubscriptionCheckingViewModel.repoSingleton = (ProductSource)appComponentImpl40.productSource.get();
                return psLteSubscriptionCheckingViewModel;
            case 94:
                PsLteSubscriptionViewModel psLteSubscriptionViewModel = new PsLteSubscriptionViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl41 = viewModelInjector.component;
                psLteSubscriptionViewModel.mqttRepo = (MqttMessenger)appComponentImpl41.mqttMessenger.get();
                psLteSubscriptionViewModel.repoSingleton = (ProductSource)appComponentImpl41.productSource.get();
                return psLteSubscriptionViewModel;
            case 95:
                PsLteTurnFenceOnOffViewModel psLteTurnFenceOnOffViewModel = new PsLteTurnFenceOnOffViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl42 = viewModelInjector.component;
                psLteTurnFenceOnOffViewModel.mqttRepo = (MqttMessenger)appComponentImpl42.mqttMessenger.get();
                psLteTurnFenceOnOffViewModel.repoSingleton = (ProductSource)appComponentImpl42.productSource.get();
                return psLteTurnFenceOnOffViewModel;
            case 96:
                PsLteUpdatingCollarsViewModel psLteUpdatingCollarsViewModel = new PsLteUpdatingCollarsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl43 = viewModelInjector.component;
                psLteUpdatingCollarsViewModel.mqttRepo = (MqttMessenger)appComponentImpl43.mqttMessenger.get();
                psLteUpdatingCollarsViewModel.repoSingleton = (ProductSource)appComponentImpl43.productSource.get();
                return psLteUpdatingCollarsViewModel;
            case 97:
                PsPetBreedViewModel psPetBreedViewModel = new PsPetBreedViewModel();
                AppComponentImpl appComponentImpl44 = viewModelInjector.component;
                psPetBreedViewModel.mqttRepo = (MqttMessenger)appComponentImpl44.mqttMessenger.get();
                psPetBreedViewModel.repoSingleton = (ProductSource)appComponentImpl44.productSource.get();
                return psPetBreedViewModel;
            case 98:
                PsPetViewModel psPetViewModel = new PsPetViewModel((DrataVelTask)viewModelInjector.drataVelTask.get());
                AppComponentImpl appComponentImpl45 = viewModelInjector.component;
                psPetViewModel.mqttRepo = (MqttMessenger)appComponentImpl45.mqttMessenger.get();
                psPetViewModel.repoSingleton = (ProductSource)appComponentImpl45.productSource.get();
                return psPetViewModel;
            case 99:
                // Case 99 returns a bare instance: no constructor arguments, no inject call and no
                // mqttRepo or repoSingleton assignment.
                return new PsProductConnectionStatusViewModel();
            default:
                // The AssertionError carries the id as its message. This is reached for a negative
                // id from -1 to -99 (for example -5 / 100 == 0 in Java) or for a direct call with
                // an id of 100 or more.
                throw new AssertionError(this.id);
        }
    }

    /**
     * Routes on the quotient of id / 100. For example, 42 / 100 == 0 goes to createViewModel, 142
     * / 100 == 1 continues to the switch below, and 250 / 100 == 2 throws. Java integer division
     * truncates toward zero, so ids -1 to -99 also give 0 and end in createViewModel's default
     * branch.
     */
    @Override
    public final Object get() {
        int i = this.id;
        // ids 0..99 are handled by createViewModel, 100..199 here
        if (i / 100 == 0) {
            return createViewModel();
        }
        // Any quotient other than 0 or 1 (ids of 200 and up, or -100 and below) is rejected before
        // the second switch.
        if (i / 100 != 1) {
            throw new AssertionError(this.id);
        }
        AppComponentImpl appComponentImpl = this.singletonComponent;
        ViewModelInjector viewModelInjector = this.viewModelComponent;
        // Only 100..133 have branches; ids 134..199 pass the check above and reach the default.
        switch (this.id) {
            case 100:
                PsProductSummaryViewModel psProductSummaryViewModel = new PsProductSummaryViewModel((ProductSummarySource)viewModelInjector.productSummarySource.get());
                AppComponentImpl appComponentImpl2 = viewModelInjector.component;
                psProductSummaryViewModel.mqttRepo = (MqttMessenger)appComponentImpl2.mqttMessenger.get();
                psProductSummaryViewModel.repoSingleton = (ProductSource)appComponentImpl2.productSource.get();
                return psProductSummaryViewModel;
            case 101:
                PsProductViewModel psProductViewModel = new PsProductViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                AppComponentImpl appComponentImpl3 = viewModelInjector.component;
                psProductViewModel.mqttRepo = (MqttMessenger)appComponentImpl3.mqttMessenger.get();
                psProductViewModel.repoSingleton = (ProductSource)appComponentImpl3.productSource.get();
                // PsProductViewModel gets a third post-construction field, psScfRepository, from
                // provisioningStore. Like mqttRepo and repoSingleton, it is unset during the
                // constructor.
                psProductViewModel.psScfRepository = (ProvisioningStore)viewModelInjector.provisioningStore.get();
                return psProductViewModel;
            case 102:
                GpsbDao gpsbDao = (GpsbDao)appComponentImpl.gpsbDao.get();
                PsApiProductService psApiProductService = (PsApiProductService)viewModelInjector.productApiService.get();
                // Built directly instead of through ServiceModule: gpsbDao comes from the app-wide
                // component and the product API service from the injector.
                return new ProductRepository(gpsbDao, psApiProductService);
            case 103:
                // ServiceFactory.create receives a ServiceConfig field, the flag true, the
                // interface class and the fixed string "create(...)". The result is cast to the
                // interface, and cases 123, 126 and 129 use the same call shape.
                return (PsApiProductService)ServiceFactory.create(ServiceConfig.sfProductService, true, PsApiProductService.class, "create(...)");
            case 104:
                PsRatingViewModel psRatingViewModel = new PsRatingViewModel();
                AppComponentImpl appComponentImpl4 = viewModelInjector.component;
                psRatingViewModel.mqttRepo = (MqttMessenger)appComponentImpl4.mqttMessenger.get();
                psRatingViewModel.repoSingleton = (ProductSource)appComponentImpl4.productSource.get();
                return psRatingViewModel;
            case 105:
                PsReminderViewModel psReminderViewModel = new PsReminderViewModel();
                AppComponentImpl appComponentImpl5 = viewModelInjector.component;
                psReminderViewModel.mqttRepo = (MqttMessenger)appComponentImpl5.mqttMessenger.get();
                psReminderViewModel.repoSingleton = (ProductSource)appComponentImpl5.productSource.get();
                return psReminderViewModel;
            case 106:
                PsSDTPetProductViewModel psSDTPetProductViewModel = new PsSDTPetProductViewModel();
                AppComponentImpl appComponentImpl6 = viewModelInjector.component;
                psSDTPetProductViewModel.mqttRepo = (MqttMessenger)appComponentImpl6.mqttMessenger.get();
                psSDTPetProductViewModel.repoSingleton = (ProductSource)appComponentImpl6.productSource.get();
                return psSDTPetProductViewModel;
            case 107:
                PsSDTProductViewModel psSDTProductViewModel = new PsSDTProductViewModel();
                AppComponentImpl appComponentImpl7 = viewModelInjector.component;
                psSDTProductViewModel.mqttRepo = (MqttMessenger)appComponentImpl7.mqttMessenger.get();
                psSDTProductViewModel.repoSingleton = (ProductSource)appComponentImpl7.productSource.get();
                return psSDTProductViewModel;
            case 108:
                PsScf3ActivityViewModel psScf3ActivityViewModel = new PsScf3ActivityViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl8 = viewModelInjector.component;
                psScf3ActivityViewModel.mqttRepo = (MqttMessenger)appComponentImpl8.mqttMessenger.get();
                psScf3ActivityViewModel.repoSingleton = (ProductSource)appComponentImpl8.productSource.get();
                return psScf3ActivityViewModel;
            case 109:
                // This id creates a new ThingGuard on every call through this provider.
                return new ThingGuard();
            case 110:
                PsScf3AddPetsViewModel psScf3AddPetsViewModel = new PsScf3AddPetsViewModel((ThingGuard)viewModelInjector.thingGuard.get(), (DrataVelTask)viewModelInjector.drataVelTask.get());
                AppComponentImpl appComponentImpl9 = viewModelInjector.component;
                psScf3AddPetsViewModel.mqttRepo = (MqttMessenger)appComponentImpl9.mqttMessenger.get();
                psScf3AddPetsViewModel.repoSingleton = (ProductSource)appComponentImpl9.productSource.get();
                return psScf3AddPetsViewModel;
            case 111:
                PsScf3ChangeEventInfoViewModel psScf3ChangeEventInfoViewModel = new PsScf3ChangeEventInfoViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl10 = viewModelInjector.component;
                psScf3ChangeEventInfoViewModel.mqttRepo = (MqttMessenger)appComponentImpl10.mqttMessenger.get();
                psScf3ChangeEventInfoViewModel.repoSingleton = (ProductSource)appComponentImpl10.productSource.get();
                return psScf3ChangeEventInfoViewModel;
            case 112:
                PsScf3EditEventViewModel psScf3EditEventViewModel = new PsScf3EditEventViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl11 = viewModelInjector.component;
                psScf3EditEventViewModel.mqttRepo = (MqttMessenger)appComponentImpl11.mqttMessenger.get();
                psScf3EditEventViewModel.repoSingleton = (ProductSource)appComponentImpl11.productSource.get();
                return psScf3EditEventViewModel;
            case 113:
                PsScf3EventFiltersViewModel psScf3EventFiltersViewModel = new PsScf3EventFiltersViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl12 = viewModelInjector.component;
                psScf3EventFiltersViewModel.mqttRepo = (MqttMessenger)appComponentImpl12.mqttMessenger.get();
                psScf3EventFiltersViewModel.repoSingleton = (ProductSource)appComponentImpl12.productSource.get();
                return psScf3EventFiltersViewModel;
            case 114:
                PsScf3HomeViewModel psScf3HomeViewModel = new PsScf3HomeViewModel((ThingGuard)viewModelInjector.thingGuard.get(), viewModelInjector.savedStateHandle);
                AppComponentImpl appComponentImpl13 = viewModelInjector.component;
                psScf3HomeViewModel.mqttRepo = (MqttMessenger)appComponentImpl13.mqttMessenger.get();
                psScf3HomeViewModel.repoSingleton = (ProductSource)appComponentImpl13.productSource.get();
                return psScf3HomeViewModel;
            case 115:
                PsScf3ProvisioningViewModel psScf3ProvisioningViewModel = new PsScf3ProvisioningViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get(), (ThingGuard)viewModelInjector.thingGuard.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get());
                AppComponentImpl appComponentImpl14 = viewModelInjector.component;
                psScf3ProvisioningViewModel.mqttRepo = (MqttMessenger)appComponentImpl14.mqttMessenger.get();
                psScf3ProvisioningViewModel.repoSingleton = (ProductSource)appComponentImpl14.productSource.get();
                return psScf3ProvisioningViewModel;
            case 116:
                PsScf3SleepModeViewModel psScf3SleepModeViewModel = new PsScf3SleepModeViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl15 = viewModelInjector.component;
                psScf3SleepModeViewModel.mqttRepo = (MqttMessenger)appComponentImpl15.mqttMessenger.get();
                psScf3SleepModeViewModel.repoSingleton = (ProductSource)appComponentImpl15.productSource.get();
                return psScf3SleepModeViewModel;
            case 117:
                PsScfDashboardViewModel psScfDashboardViewModel = new PsScfDashboardViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                AppComponentImpl appComponentImpl16 = viewModelInjector.component;
                psScfDashboardViewModel.mqttRepo = (MqttMessenger)appComponentImpl16.mqttMessenger.get();
                psScfDashboardViewModel.repoSingleton = (ProductSource)appComponentImpl16.productSource.get();
                // The constructor does not take provisioningStore, so the field is filled only
                // here, after construction.
                psScfDashboardViewModel.provisioningStore = (ProvisioningStore)viewModelInjector.provisioningStore.get();
                return psScfDashboardViewModel;
            case 118:
                PsScfOnboardViewModel psScfOnboardViewModel = new PsScfOnboardViewModel((ProvisioningStore)viewModelInjector.provisioningStore.get(), (ProductSummarySource)viewModelInjector.productSummarySource.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                AppComponentImpl appComponentImpl17 = viewModelInjector.component;
                psScfOnboardViewModel.mqttRepo = (MqttMessenger)appComponentImpl17.mqttMessenger.get();
                psScfOnboardViewModel.repoSingleton = (ProductSource)appComponentImpl17.productSource.get();
                // provisioningStore is supplied twice: once to the constructor and once to this
                // field, each from a separate get(). The field assignment runs last, so it
                // replaces whatever the constructor stored there, if anything.
                psScfOnboardViewModel.provisioningStore = (ProvisioningStore)viewModelInjector.provisioningStore.get();
                return psScfOnboardViewModel;
            case 119:
                PsSdtScanViewModel psSdtScanViewModel = new PsSdtScanViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                AppComponentImpl appComponentImpl18 = viewModelInjector.component;
                psSdtScanViewModel.mqttRepo = (MqttMessenger)appComponentImpl18.mqttMessenger.get();
                psSdtScanViewModel.repoSingleton = (ProductSource)appComponentImpl18.productSource.get();
                return psSdtScanViewModel;
            case 120:
                PsSearchAddressViewModel psSearchAddressViewModel = new PsSearchAddressViewModel((PlacesHelper)appComponentImpl.placesHelper.get());
                AppComponentImpl appComponentImpl19 = viewModelInjector.component;
                psSearchAddressViewModel.mqttRepo = (MqttMessenger)appComponentImpl19.mqttMessenger.get();
                psSearchAddressViewModel.repoSingleton = (ProductSource)appComponentImpl19.productSource.get();
                return psSearchAddressViewModel;
            case 121:
                PsSelreTraViewModel psSelreTraViewModel = new PsSelreTraViewModel((SelreTraRepository)viewModelInjector.selreTraRepository.get(), (AwsDrsServiceHolder)viewModelInjector.awsDrsServiceHolder.get());
                AppComponentImpl appComponentImpl20 = viewModelInjector.component;
                psSelreTraViewModel.mqttRepo = (MqttMessenger)appComponentImpl20.mqttMessenger.get();
                psSelreTraViewModel.repoSingleton = (ProductSource)appComponentImpl20.productSource.get();
                return psSelreTraViewModel;
            case 122:
                PsApiSelreTraService psApiSelreTraService = (PsApiSelreTraService)viewModelInjector.selreTraApiService.get();
                PsSelreTraWifiInterface psSelreTraWifiInterface = (PsSelreTraWifiInterface)viewModelInjector.selreTraWifiInterface.get();
                return new SelreTraRepository(psApiSelreTraService, psSelreTraWifiInterface);
            case 123:
                return (PsApiSelreTraService)ServiceFactory.create(ServiceConfig.selreTraService, true, PsApiSelreTraService.class, "create(...)");
            case 124:
                // This interface gets its own Retrofit and OkHttpClient instead of going through
                // ServiceFactory. Every call through this id builds a new client with its own
                // connection pool and dispatcher, shared with no other service.
                String str = ServiceConfig.selreTraWifiAddress;
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // Level.BODY logs headers plus the full request and response bodies, buffering
                // each body in memory in order to print it.
                HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
                loggingInterceptor.level(logLevel);
                ContentTypeInterceptor contentTypeInterceptor = new ContentTypeInterceptor();
                // OkHttp runs application interceptors in the order they were added. The logging
                // interceptor, added next, therefore sees the request after ContentTypeInterceptor
                // has handled it; swapping these two lines would log the request as it was before
                // that interceptor ran.
                clientBuilder.interceptors().add(contentTypeInterceptor);
                clientBuilder.interceptors().add(loggingInterceptor);
                // A Gson with default settings and no custom type adapters or naming policy.
                Gson gson = new GsonBuilder().create();
                // Retrofit rejects a base URL whose path does not end in "/" with
                // IllegalArgumentException, and a malformed selreTraWifiAddress also fails here,
                // on first use of this id. RxJava3CallAdapterFactory lets the interface declare
                // RxJava 3 return types, and GsonConverterFactory converts bodies with the Gson
                // above.
                Retrofit build = new Retrofit.Builder().baseUrl(str).client(new OkHttpClient(clientBuilder)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build();
                // Retrofit.create returns a proxy implementing the class passed in, so the cast
                // below is always to that same interface.
                Object create3 = build.create(PsSelreTraWifiInterface.class);
                return (PsSelreTraWifiInterface)create3;
            case 125:
                PsApiAwsDrsService psApiAwsDrsService = (PsApiAwsDrsService)viewModelInjector.awsDrsApiService.get();
                // The holder receives the API service from the injector field, not a new instance
                // built here.
                return new AwsDrsServiceHolder(psApiAwsDrsService);
            case 126:
                return (PsApiAwsDrsService)ServiceFactory.create(ServiceConfig.awsDrsService, true, PsApiAwsDrsService.class, "create(...)");
            case 127:
                PsSmfDrsViewModel psSmfDrsViewModel = new PsSmfDrsViewModel((AlexaServiceHolder)viewModelInjector.alexaServiceHolder.get());
                AppComponentImpl appComponentImpl21 = viewModelInjector.component;
                psSmfDrsViewModel.mqttRepo = (MqttMessenger)appComponentImpl21.mqttMessenger.get();
                psSmfDrsViewModel.repoSingleton = (ProductSource)appComponentImpl21.productSource.get();
                return psSmfDrsViewModel;
            case 128:
                PsApiAlexaService psApiAlexaService = (PsApiAlexaService)viewModelInjector.alexaApiService.get();
                // Same pattern as case 125: a holder around the API service read from the
                // injector.
                return new AlexaServiceHolder(psApiAlexaService);
            case 129:
                return (PsApiAlexaService)ServiceFactory.create(ServiceConfig.alexaService, true, PsApiAlexaService.class, "create(...)");
            case 130:
                PsVersionViewModel psVersionViewModel = new PsVersionViewModel();
                AppComponentImpl appComponentImpl22 = viewModelInjector.component;
                psVersionViewModel.mqttRepo = (MqttMessenger)appComponentImpl22.mqttMessenger.get();
                psVersionViewModel.repoSingleton = (ProductSource)appComponentImpl22.productSource.get();
                return psVersionViewModel;
            case 131:
                // Case 131 returns a bare instance like case 99, with no dependencies or fields
                // set.
                return new PsViewModel();
            case 132:
                SDTOnboardingViewModel sDTOnboardingViewModel = new SDTOnboardingViewModel();
                AppComponentImpl appComponentImpl23 = viewModelInjector.component;
                sDTOnboardingViewModel.mqttRepo = (MqttMessenger)appComponentImpl23.mqttMessenger.get();
                sDTOnboardingViewModel.repoSingleton = (ProductSource)appComponentImpl23.productSource.get();
                return sDTOnboardingViewModel;
            case 133:
                SDTProductBaseViewModel sDTProductBaseViewModel = new SDTProductBaseViewModel();
                AppComponentImpl appComponentImpl24 = viewModelInjector.component;
                sDTProductBaseViewModel.mqttRepo = (MqttMessenger)appComponentImpl24.mqttMessenger.get();
                sDTProductBaseViewModel.repoSingleton = (ProductSource)appComponentImpl24.productSource.get();
                return sDTProductBaseViewModel;
            default:
                // Reached for ids 134..199, which pass the range check in get() but have no
                // branch.
                throw new AssertionError(this.id);
        }
    }
}

/*
 * Builds, on request, the one object that an integer binding id names: a view model, a repository,
 * a Retrofit service interface or a helper such as NetworkMonitor or ThingGuard. Each
 * SwitchingProvider is fixed to one id when it is constructed. get() sends ids below 100 to
 * createViewModel and handles the 100 block itself, and any id without a branch ends in
 * AssertionError. Inputs come from two shared objects: app-wide providers on AppComponentImpl and
 * per-view-model providers on ViewModelInjector, each read with get() and cast. Many view models
 * are finished after construction, either by a static inject method on ViewModelInjector or by
 * direct assignment of mqttRepo and repoSingleton.
 */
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
import app.devices.DoorRepository;
import app.devices.DistanceCalculator;
import app.devices.DistanceCalculatorApi;
import app.devices.DownloadConfig;
import app.devices.FenceSaveFactory;
import app.devices.LteDraftFenceHolder;
import app.devices.MqttMessenger;
import app.devices.NetworkMonitor;
import app.devices.OtaPendingMarker;
import app.devices.OtaUpdateTask;
import app.devices.DrataVelTaskApi;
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
import app.util3.CodeHelpers;

import app.inject.ServiceModule;
import app.navigation.ServiceConfig;
import app.logs.LogFile;
import app.iot.IotClient;
import app.mqtt.SyncContext;
import app.ble.scan.BleScanner;
import app.auth2.CognitoSessionManager;
import app.network.ApiDirectoryServiceFactory;
import app.network.ContentTypeInterceptor;
import app.provider.Provider2;
import app.location.LocationHelper;
import validation.CradleNameValidator;
import validation.NameValidator;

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
import net.rensatix.platform.viewmodels.wirelessfence.PsWfProvisioningViewModel;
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
 * An instance stands for one binding and holds no mutable state, since its three final fields
 * decide everything get() does. Branches that call new hand back a fresh object on every get().
 * Branches that delegate to ServiceModule, ApiDirectoryServiceFactory or CodeHelpers return
 * whatever those calls return, so whether those results are shared is decided there and not in
 * this class.
 */
public final class SwitchingProvider implements Provider2 {
    /**
     * App-wide dependency source. Branches read its provider fields directly, such as the DAO
     * providers, cognitoProvider, appDatabaseProvider, bleScannerProvider,
     * lteDraftFenceHolderProvider and nameValidatorProvider, as well as its
     * applicationModule.context. The mqttRepo and repoSingleton assignments do not use this field;
     * they go through viewModelInjector.component instead.
     */
    public final AppComponentImpl singletonComponent;
    /**
     * Per-view-model dependency source. Besides its provider fields it supplies three plain
     * values. contextModule is passed as the module object itself to every ServiceModule
     * repository method. savedStateHandle is passed without get() to the home and dashboard view
     * models. component is the AppComponentImpl used for the mqttRepo and repoSingleton
     * assignments.
     */
    public final ViewModelInjector viewModelComponent;
    /**
     * Binding number that selects one switch branch. Branches exist for 0..134: ids 0..99 live in
     * createViewModel and ids 100..134 live in get(). The id is also the detail of every
     * AssertionError thrown here, so a failed lookup reports the offending number.
     */
    public final int id;

    /**
     * Stores the three arguments without any check, so a bad id is accepted here and only detected
     * when get() runs. For example, a provider built with id 250 constructs without error and
     * throws AssertionError with detail 250 on its first get(). A null component is not rejected
     * either; a branch that dereferences it fails with NullPointerException only when that branch
     * runs.
     */
    public SwitchingProvider(AppComponentImpl appComponentImpl, ViewModelInjector viewModelInjector, int i) {
        this.singletonComponent = appComponentImpl;
        this.viewModelComponent = viewModelInjector;
        this.id = i;
    }

    /**
     * Resolves ids 0..99. Despite its name it returns more than view models: several ids return
     * ServiceModule repositories, API services, DistanceCalculator or NetworkMonitor. The method
     * is public and has no range check of its own. Calling it directly with an id of 100 or more,
     * say 134, therefore skips the routing in get() and lands in default, throwing
     * AssertionError(134).
     */
    public final Object createViewModel() {
        // Both fields are final, so these locals hold exactly the references the constructor
        // stored; they only shorten the accesses below.
        AppComponentImpl appComponentImpl = this.singletonComponent;
        ViewModelInjector viewModelInjector = this.viewModelComponent;
        switch (this.id) {
            case 0:
                // The simplest shape in the switch. One app-wide provider is cast to LogFile and
                // passed to the constructor, and nothing is injected afterwards.
                return new FragBleDebugLogsListViewModel((LogFile)appComponentImpl.fileLoggingManagerProvider.get());
            case 1:
                // Two-step construction used by every view-model branch from id 1 to id 52. First
                // the constructor receives its declared dependencies. Then the matching static
                // inject method on ViewModelInjector receives the injector and the finished
                // instance. The inject call has to follow new because it needs the instance, so
                // nothing it sets is visible while the view model's constructor runs.
                FragConnectCollarViewModel fragConnectCollarViewModel = new FragConnectCollarViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                ViewModelInjector.injectFragConnectCollarViewModel(viewModelInjector, fragConnectCollarViewModel);
                return fragConnectCollarViewModel;
            case 2:
                // Repository branches pass viewModelInjector.contextModule first, as a plain
                // object with no get() or cast. Every argument after it is provider output cast to
                // its parameter type. A provider bound to a different type fails here with
                // ClassCastException, before the ServiceModule method is entered.
                return ServiceModule.provideProvisioningRepository(viewModelInjector.contextModule, (MqttMessenger)appComponentImpl.mqttMessengerProvider.get(), (PsApiProvisioningService)viewModelInjector.provisioningApiService.get());
            case 3:
                // Ids 3, 7, 8, 12, 28, 30, 41 and 43 call ServiceModule methods that take no
                // arguments, so these bindings read neither component.
                return ServiceModule.provideProvisioningApiService();
            case 4:
                FragGpsbSettingsPetsCollarDetailsViewModel fragGpsbSettingsPetsCollarDetailsViewModel = new FragGpsbSettingsPetsCollarDetailsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectFragGpsbSettingsPetsCollarDetailsViewModel(viewModelInjector, fragGpsbSettingsPetsCollarDetailsViewModel);
                return fragGpsbSettingsPetsCollarDetailsViewModel;
            case 5:
                // Twelve arguments drawn from both sources. The messenger, the four DAO providers
                // and productSourceProvider come from the app component, while drataVelTask,
                // gpsbApiService, petApiService, productSummarySource and apiServices come from
                // the injector. Arguments bind by position, so any reordering here has to match
                // provideGpsbRepository's parameter list.
                return ServiceModule.provideGpsbRepository(viewModelInjector.contextModule, (MqttMessenger)appComponentImpl.mqttMessengerProvider.get(), (DrataVelTaskApi)viewModelInjector.drataVelTask.get(), (PsApiGpsbService)viewModelInjector.gpsbApiService.get(), (PsApiPetService)viewModelInjector.petApiService.get(), (GpsbProductDao)appComponentImpl.gpsbProductDaoProvider.get(), (BoundaryDao)appComponentImpl.boundaryDaoProvider.get(), (ProductDao)appComponentImpl.productDaoProvider.get(), (PetCollarDao)appComponentImpl.petCollarDaoProvider.get(), (ProductSummarySource)viewModelInjector.productSummarySource.get(), (ApiServices)viewModelInjector.apiServices.get(), (ProductSource)appComponentImpl.productSourceProvider.get());
            case 6:
                // The pet API service and PetDao go to provideDrataVelRepository after the context
                // module; PetDao is the only app-wide input.
                return ServiceModule.provideDrataVelRepository(viewModelInjector.contextModule, (PsApiPetService)viewModelInjector.petApiService.get(), (PetDao)appComponentImpl.petDaoProvider.get());
            case 7:
                return ServiceModule.providePetApiService();
            case 8:
                return ServiceModule.provideGpsbApiService();
            case 9:
                // ProductSummaryDao comes from the app component and the directory service from
                // the injector.
                return ServiceModule.provideProductSummarySyncRepository(viewModelInjector.contextModule, (ProductSummaryDao)appComponentImpl.productSummaryDaoProvider.get(), (PsApiDirectoryService)viewModelInjector.directoryService.get());
            case 10:
                // The directory service is the only API service in this switch built by
                // ApiDirectoryServiceFactory.create() instead of a ServiceModule method. Like the
                // ServiceModule service methods, it takes no arguments.
                return ApiDirectoryServiceFactory.create();
            case 11:
                // Combines the preferences and directory services, and both come from the
                // injector. Apart from the context module, this account repository branch reads
                // nothing from the app component.
                return ServiceModule.provideAccountRepository(viewModelInjector.contextModule, (PsApiPreferencesService)viewModelInjector.preferencesService.get(), (PsApiDirectoryService)viewModelInjector.directoryService.get());
            case 12:
                return ServiceModule.providePreferencesApiService();
            case 13:
                FragGpsbSettingsPetsViewModel fragGpsbSettingsPetsViewModel = new FragGpsbSettingsPetsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectFragGpsbSettingsPetsViewModel(viewModelInjector, fragGpsbSettingsPetsViewModel);
                return fragGpsbSettingsPetsViewModel;
            case 14:
                // Ids 14, 15, 16, 17, 19 and 24 construct with no arguments, so every dependency
                // of these view models arrives through the static inject call that follows.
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
                // Same shape as ids 4 and 13: OtaUpdateTask goes into the constructor and the rest
                // arrives through the inject method.
                GpsbSettingsViewModel gpsbSettingsViewModel = new GpsbSettingsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                ViewModelInjector.injectGpsbSettingsViewModel(viewModelInjector, gpsbSettingsViewModel);
                return gpsbSettingsViewModel;
            case 19:
                PrimaryButtonViewModel primaryButtonViewModel = new PrimaryButtonViewModel();
                ViewModelInjector.injectPrimaryButtonViewModel(viewModelInjector, primaryButtonViewModel);
                return primaryButtonViewModel;
            case 20:
                // The five inputs are fetched into locals in this order: session manager,
                // database, API services, draft fence holder, validator. The constructor, however,
                // takes the draft fence holder before the API services. Because arguments bind by
                // position, the order of the locals only decides when each provider's get() runs,
                // not which parameter receives which value.
                CognitoSessionManager cognitoSessionManager = (CognitoSessionManager)appComponentImpl.cognitoProvider.get();
                PsDatabase psDatabase = (PsDatabase)appComponentImpl.appDatabaseProvider.get();
                ApiServices apiServices = (ApiServices)viewModelInjector.apiServices.get();
                LteDraftFenceHolder lteDraftFenceHolder = (LteDraftFenceHolder)appComponentImpl.lteDraftFenceHolderProvider.get();
                NameValidator nameValidator = (NameValidator)appComponentImpl.nameValidatorProvider.get();
                PsAccountViewModel psAccountViewModel = new PsAccountViewModel(cognitoSessionManager, psDatabase, lteDraftFenceHolder, apiServices, nameValidator);
                ViewModelInjector.injectPsAccountViewModel(viewModelInjector, psAccountViewModel);
                return psAccountViewModel;
            case 21:
                // ProductSummarySource is the only constructor input. Ids 45 and 100 build their
                // view models from the same injector field.
                PsAddProductViewModel psAddProductViewModel = new PsAddProductViewModel((ProductSummarySource)viewModelInjector.productSummarySource.get());
                ViewModelInjector.injectPsAddProductViewModel(viewModelInjector, psAddProductViewModel);
                return psAddProductViewModel;
            case 22:
                // API services come from the injector and NameValidator from the app component.
                // The same validator provider is also read by ids 20 and 44.
                PsAuthenticationViewModel psAuthenticationViewModel = new PsAuthenticationViewModel((ApiServices)viewModelInjector.apiServices.get(), (NameValidator)appComponentImpl.nameValidatorProvider.get());
                ViewModelInjector.injectPsAuthenticationViewModel(viewModelInjector, psAuthenticationViewModel);
                return psAuthenticationViewModel;
            case 23:
                // Same shape as id 1: ProvisioningUseCase goes into the constructor, then the
                // inject call follows.
                PsAutoScanViewModel psAutoScanViewModel = new PsAutoScanViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                ViewModelInjector.injectPsAutoScanViewModel(viewModelInjector, psAutoScanViewModel);
                return psAutoScanViewModel;
            case 24:
                PsBaseViewModel psBaseViewModel = new PsBaseViewModel();
                ViewModelInjector.injectPsBaseViewModel(viewModelInjector, psBaseViewModel);
                return psBaseViewModel;
            case 25:
                // All three constructor inputs (the BLE scanner, RatingTableDao and SyncContext)
                // come from the app component, and the injector contributes only the inject call.
                // The same RatingTableDao provider also feeds the repository built under id 40.
                PsBleLteCollarBeaconScanServiceViewModel psBleLteCollarBeaconScanServiceViewModel = new PsBleLteCollarBeaconScanServiceViewModel((BleScanner)appComponentImpl.bleScannerProvider.get(), (RatingTableDao)appComponentImpl.ratingTableDaoProvider.get(), (SyncContext)appComponentImpl.syncContextProvider.get());
                ViewModelInjector.injectPsBleLteCollarBeaconScanServiceViewModel(viewModelInjector, psBleLteCollarBeaconScanServiceViewModel);
                return psBleLteCollarBeaconScanServiceViewModel;
            case 26:
                // Five inputs. The door repository is read from the injector's csdRepository field
                // and cast to DoorRepository. The IoT client, the door activity DAO and the
                // messenger come from the app component.
                PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel = new PsCSDCustomiseProductViewModel((IotClient)appComponentImpl.iotClientProvider.get(), (CsdDoorActivityDao)appComponentImpl.csdDoorActivityDaoProvider.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (DoorRepository)viewModelInjector.csdRepository.get(), (MqttMessenger)appComponentImpl.mqttMessengerProvider.get());
                ViewModelInjector.injectPsCSDCustomiseProductViewModel(viewModelInjector, psCSDCustomiseProductViewModel);
                return psCSDCustomiseProductViewModel;
            case 27:
                // The OTA API service, the messenger, API services and ProductSource feed
                // provideOtaRepository after the context module.
                return ServiceModule.provideOtaRepository(viewModelInjector.contextModule, (PsApiOtaService)viewModelInjector.otaApiService.get(), (MqttMessenger)appComponentImpl.mqttMessengerProvider.get(), (ApiServices)viewModelInjector.apiServices.get(), (ProductSource)appComponentImpl.productSourceProvider.get());
            case 28:
                return ServiceModule.provideOtaApiService();
            case 29:
                // Five door-related DAO providers and the shadow companion holder come from the
                // app component, and only the PriroBex API service comes from the injector. Two of
                // the DAO providers are cast to the contract interfaces
                // CsdSmartOverrideDaoContract and CsdDoorModeDaoContract rather than to concrete
                // DAO types.
                return ServiceModule.provideProductRepository(viewModelInjector.contextModule, (CsdDoorDao)appComponentImpl.csdDoorDaoProvider.get(), (ShadowCompanionHolder)appComponentImpl.shadowCompanionHolderProvider.get(), (CsdDoorActivityDao)appComponentImpl.csdDoorActivityDaoProvider.get(), (CsdScheduleDao)appComponentImpl.csdScheduleDaoProvider.get(), (CsdSmartOverrideDaoContract)appComponentImpl.csdSmartOverrideDaoProvider.get(), (CsdDoorModeDaoContract)appComponentImpl.csdDoorModeDaoProvider.get(), (PsApiPriroBexService)viewModelInjector.priroBexApiService.get());
            case 30:
                return ServiceModule.providePriroBexService();
            case 31:
                // Ids 31, 34 and 37 pass the same three inputs in the same order: activity DAO,
                // OTA pending marker, door repository. Id 32 adds ProductSummarySource at the end.
                // Id 36 uses a different order (DAO, repository, marker) and adds
                // ProvisioningUseCase. Argument lists therefore cannot be copied between these
                // branches without checking each constructor.
                PsCSDDashboardViewModel psCSDDashboardViewModel = new PsCSDDashboardViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDaoProvider.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (DoorRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDDashboardViewModel(viewModelInjector, psCSDDashboardViewModel);
                return psCSDDashboardViewModel;
            case 32:
                PsCSDDoorDetailsViewModel psCSDDoorDetailsViewModel = new PsCSDDoorDetailsViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDaoProvider.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (DoorRepository)viewModelInjector.csdRepository.get(), (ProductSummarySource)viewModelInjector.productSummarySource.get());
                ViewModelInjector.injectPsCSDDoorDetailsViewModel(viewModelInjector, psCSDDoorDetailsViewModel);
                return psCSDDoorDetailsViewModel;
            case 33:
                // Ids 33 and 35 need only the door repository.
                PsCSDDoorNotificationsViewModel psCSDDoorNotificationsViewModel = new PsCSDDoorNotificationsViewModel((DoorRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDDoorNotificationsViewModel(viewModelInjector, psCSDDoorNotificationsViewModel);
                return psCSDDoorNotificationsViewModel;
            case 34:
                PsCSDDoorPowerLossViewModel psCSDDoorPowerLossViewModel = new PsCSDDoorPowerLossViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDaoProvider.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (DoorRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDDoorPowerLossViewModel(viewModelInjector, psCSDDoorPowerLossViewModel);
                return psCSDDoorPowerLossViewModel;
            case 35:
                PsCSDDoorWifiViewModel psCSDDoorWifiViewModel = new PsCSDDoorWifiViewModel((DoorRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDDoorWifiViewModel(viewModelInjector, psCSDDoorWifiViewModel);
                return psCSDDoorWifiViewModel;
            case 36:
                PsCSDOnboardProductViewModel psCSDOnboardProductViewModel = new PsCSDOnboardProductViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDaoProvider.get(), (DoorRepository)viewModelInjector.csdRepository.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                ViewModelInjector.injectPsCSDOnboardProductViewModel(viewModelInjector, psCSDOnboardProductViewModel);
                return psCSDOnboardProductViewModel;
            case 37:
                PsCSDProductViewModel psCSDProductViewModel = new PsCSDProductViewModel((CsdDoorActivityDao)appComponentImpl.csdDoorActivityDaoProvider.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (DoorRepository)viewModelInjector.csdRepository.get());
                ViewModelInjector.injectPsCSDProductViewModel(viewModelInjector, psCSDProductViewModel);
                return psCSDProductViewModel;
            case 38:
                // Takes the door repository plus DrataVelTaskApi. DrataVelTaskApi is the same
                // injector field read by ids 5, 40, 98 and 110.
                PsCSDScheduleViewModel psCSDScheduleViewModel = new PsCSDScheduleViewModel((DoorRepository)viewModelInjector.csdRepository.get(), (DrataVelTaskApi)viewModelInjector.drataVelTask.get());
                ViewModelInjector.injectPsCSDScheduleViewModel(viewModelInjector, psCSDScheduleViewModel);
                return psCSDScheduleViewModel;
            case 39:
                // Three injector inputs: OtaUpdateTask, API services and FenceSaveFactory. Nothing
                // is taken from the app component before the inject call.
                PsDashboardViewModel psDashboardViewModel = new PsDashboardViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get(), (ApiServices)viewModelInjector.apiServices.get(), (FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                ViewModelInjector.injectPsDashboardViewModel(viewModelInjector, psDashboardViewModel);
                return psDashboardViewModel;
            case 40:
                // The widest call in the switch, with fifteen arguments. After the context module,
                // seven come from the app component (access-key DAO, defaults holder, rating table
                // DAO, WelraLix DAO, messenger, ProductSource, BLE scanner). The other seven come
                // from the injector (GPS LTE API, directory service, DrataVel task, API services,
                // provisioning use case, download config, OTA pending marker). Each value is cast
                // to its own type, so the compiler catches a swap of two arguments unless their
                // parameter types match.
                return ServiceModule.provideGpsLteRepository(viewModelInjector.contextModule, (CsdAccessKeyDaoContract)appComponentImpl.csdAccessKeyDaoProvider.get(), (DefaultsHolder)appComponentImpl.defaultsHolderProvider.get(), (RatingTableDao)appComponentImpl.ratingTableDaoProvider.get(), (WelraLixDao)appComponentImpl.welraLixDaoProvider.get(), (PsApiGpsLteService)viewModelInjector.gpsLteApiService.get(), (PsApiDirectoryService)viewModelInjector.directoryService.get(), (DrataVelTaskApi)viewModelInjector.drataVelTask.get(), (ApiServices)viewModelInjector.apiServices.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get(), (MqttMessenger)appComponentImpl.mqttMessengerProvider.get(), (ProductSource)appComponentImpl.productSourceProvider.get(), (DownloadConfig)viewModelInjector.downloadConfig.get(), (BleScanner)appComponentImpl.bleScannerProvider.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get());
            case 41:
                return ServiceModule.provideGpsLteApiService();
            case 42:
                // The context comes straight from the app component's applicationModule field, not
                // from a provider, and is first passed to CommonUtils.requireNonNullProvision.
                // That call's result is discarded, so provideFileRepository receives the same
                // field value. Ids 75 and 84 repeat this step.
                Context context = appComponentImpl.applicationModule.context;
                CommonUtils.requireNonNullProvision(context);
                return ServiceModule.provideFileRepository(viewModelInjector.contextModule, context, (PsDownloadService)viewModelInjector.downloadService.get());
            case 43:
                return ServiceModule.provideDownloadService();
            case 44:
                // Same five input types as id 20, for a different view model class. The locals
                // carry a debug prefix because all cases share one switch block, where a second
                // declaration of names such as cognitoSessionManager or psDatabase would not
                // compile. This branch also fetches the validator before the draft fence holder.
                CognitoSessionManager debugSessionManager = (CognitoSessionManager)appComponentImpl.cognitoProvider.get();
                PsDatabase debugDatabase = (PsDatabase)appComponentImpl.appDatabaseProvider.get();
                ApiServices debugApiServices = (ApiServices)viewModelInjector.apiServices.get();
                NameValidator debugNameValidator = (NameValidator)appComponentImpl.nameValidatorProvider.get();
                LteDraftFenceHolder debugDraftFenceHolder = (LteDraftFenceHolder)appComponentImpl.lteDraftFenceHolderProvider.get();
                PsDebugSessionViewModel psDebugSessionViewModel = new PsDebugSessionViewModel(debugSessionManager, debugDatabase, debugDraftFenceHolder, debugApiServices, debugNameValidator);
                ViewModelInjector.injectPsDebugSessionViewModel(viewModelInjector, psDebugSessionViewModel);
                return psDebugSessionViewModel;
            case 45:
                // ProductSummarySource again, as in ids 21 and 100.
                PsFeedbackViewModel psFeedbackViewModel = new PsFeedbackViewModel((ProductSummarySource)viewModelInjector.productSummarySource.get());
                ViewModelInjector.injectPsFeedbackViewModel(viewModelInjector, psFeedbackViewModel);
                return psFeedbackViewModel;
            case 46:
                // FenceSaveFactory is the only constructor input, as it is for most LTE view
                // models from id 69 onward.
                PsGpsLteProductViewModel psGpsLteProductViewModel = new PsGpsLteProductViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                ViewModelInjector.injectPsGpsLteProductViewModel(viewModelInjector, psGpsLteProductViewModel);
                return psGpsLteProductViewModel;
            case 47:
                // Ids 47 to 52 share one shape: OtaUpdateTask goes into the constructor, then the
                // matching static inject method runs. These branches differ only in class and
                // inject method name.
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
                // From this branch on, view models are no longer wired by static inject methods.
                // After construction the branch assigns the public mqttRepo and repoSingleton
                // fields directly, in that order. The constructor runs before both assignments, so
                // no constructor code of these view models can rely on either field being set.
                PsGpsbCollarTypeViewModel psGpsbCollarTypeViewModel = new PsGpsbCollarTypeViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                // The component is read from viewModelInjector.component rather than from
                // this.singletonComponent. Every case needs its own numbered local name, because
                // all case labels of a Java switch share one block scope.
                AppComponentImpl appComponentImpl2 = viewModelInjector.component;
                psGpsbCollarTypeViewModel.mqttRepo = (MqttMessenger)appComponentImpl2.mqttMessengerProvider.get();
                psGpsbCollarTypeViewModel.repoSingleton = (ProductSource)appComponentImpl2.productSourceProvider.get();
                return psGpsbCollarTypeViewModel;
            case 54:
                PsGpsbFenceNameViewModel psGpsbFenceNameViewModel = new PsGpsbFenceNameViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl3 = viewModelInjector.component;
                psGpsbFenceNameViewModel.mqttRepo = (MqttMessenger)appComponentImpl3.mqttMessengerProvider.get();
                psGpsbFenceNameViewModel.repoSingleton = (ProductSource)appComponentImpl3.productSourceProvider.get();
                return psGpsbFenceNameViewModel;
            case 55:
                PsGpsbFenceViewModel psGpsbFenceViewModel = new PsGpsbFenceViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl4 = viewModelInjector.component;
                psGpsbFenceViewModel.mqttRepo = (MqttMessenger)appComponentImpl4.mqttMessengerProvider.get();
                psGpsbFenceViewModel.repoSingleton = (ProductSource)appComponentImpl4.productSourceProvider.get();
                return psGpsbFenceViewModel;
            case 56:
                // savedStateHandle is a plain injector field, passed without get() or cast; ids
                // 76, 80 and 114 pass it too. Among ids 53 to 67, this is the only view model
                // built without OtaUpdateTask.
                PsGpsbHomeViewModel psGpsbHomeViewModel = new PsGpsbHomeViewModel(viewModelInjector.savedStateHandle);
                AppComponentImpl appComponentImpl5 = viewModelInjector.component;
                psGpsbHomeViewModel.mqttRepo = (MqttMessenger)appComponentImpl5.mqttMessengerProvider.get();
                psGpsbHomeViewModel.repoSingleton = (ProductSource)appComponentImpl5.productSourceProvider.get();
                return psGpsbHomeViewModel;
            case 57:
                PsGpsbNotificationSettingsViewModel psGpsbNotificationSettingsViewModel = new PsGpsbNotificationSettingsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl6 = viewModelInjector.component;
                psGpsbNotificationSettingsViewModel.mqttRepo = (MqttMessenger)appComponentImpl6.mqttMessengerProvider.get();
                psGpsbNotificationSettingsViewModel.repoSingleton = (ProductSource)appComponentImpl6.productSourceProvider.get();
                return psGpsbNotificationSettingsViewModel;
            case 58:
                PsGpsbPetDetailsViewModel psGpsbPetDetailsViewModel = new PsGpsbPetDetailsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl7 = viewModelInjector.component;
                psGpsbPetDetailsViewModel.mqttRepo = (MqttMessenger)appComponentImpl7.mqttMessengerProvider.get();
                psGpsbPetDetailsViewModel.repoSingleton = (ProductSource)appComponentImpl7.productSourceProvider.get();
                return psGpsbPetDetailsViewModel;
            case 59:
                PsGpsbPetsViewModel psGpsbPetsViewModel = new PsGpsbPetsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl8 = viewModelInjector.component;
                psGpsbPetsViewModel.mqttRepo = (MqttMessenger)appComponentImpl8.mqttMessengerProvider.get();
                psGpsbPetsViewModel.repoSingleton = (ProductSource)appComponentImpl8.productSourceProvider.get();
                return psGpsbPetsViewModel;
            case 60:
                PsGpsbProductViewModel psGpsbProductViewModel = new PsGpsbProductViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl9 = viewModelInjector.component;
                psGpsbProductViewModel.mqttRepo = (MqttMessenger)appComponentImpl9.mqttMessengerProvider.get();
                psGpsbProductViewModel.repoSingleton = (ProductSource)appComponentImpl9.productSourceProvider.get();
                return psGpsbProductViewModel;
            case 61:
                // Three constructor inputs, all from the injector: OtaUpdateTask,
                // ProvisioningUseCase and the OTA pending marker. The usual two field assignments
                // follow.
                PsGpsbProvisioningViewModel psGpsbProvisioningViewModel = new PsGpsbProvisioningViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get());
                AppComponentImpl appComponentImpl10 = viewModelInjector.component;
                psGpsbProvisioningViewModel.mqttRepo = (MqttMessenger)appComponentImpl10.mqttMessengerProvider.get();
                psGpsbProvisioningViewModel.repoSingleton = (ProductSource)appComponentImpl10.productSourceProvider.get();
                return psGpsbProvisioningViewModel;
            case 62:
                PsGpsbVelnoNixRemovingViewModel psGpsbVelnoNixRemovingViewModel = new PsGpsbVelnoNixRemovingViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl11 = viewModelInjector.component;
                psGpsbVelnoNixRemovingViewModel.mqttRepo = (MqttMessenger)appComponentImpl11.mqttMessengerProvider.get();
                psGpsbVelnoNixRemovingViewModel.repoSingleton = (ProductSource)appComponentImpl11.productSourceProvider.get();
                return psGpsbVelnoNixRemovingViewModel;
            case 63:
                PsGpsbVelnoNixSearchingViewModel psGpsbVelnoNixSearchingViewModel = new PsGpsbVelnoNixSearchingViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl12 = viewModelInjector.component;
                psGpsbVelnoNixSearchingViewModel.mqttRepo = (MqttMessenger)appComponentImpl12.mqttMessengerProvider.get();
                psGpsbVelnoNixSearchingViewModel.repoSingleton = (ProductSource)appComponentImpl12.productSourceProvider.get();
                return psGpsbVelnoNixSearchingViewModel;
            case 64:
                PsGpsbSavingFenceViewModel psGpsbSavingFenceViewModel = new PsGpsbSavingFenceViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl13 = viewModelInjector.component;
                psGpsbSavingFenceViewModel.mqttRepo = (MqttMessenger)appComponentImpl13.mqttMessengerProvider.get();
                psGpsbSavingFenceViewModel.repoSingleton = (ProductSource)appComponentImpl13.productSourceProvider.get();
                return psGpsbSavingFenceViewModel;
            case 65:
                PsGpsbSearchingCollarViewModel psGpsbSearchingCollarViewModel = new PsGpsbSearchingCollarViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl14 = viewModelInjector.component;
                psGpsbSearchingCollarViewModel.mqttRepo = (MqttMessenger)appComponentImpl14.mqttMessengerProvider.get();
                psGpsbSearchingCollarViewModel.repoSingleton = (ProductSource)appComponentImpl14.productSourceProvider.get();
                return psGpsbSearchingCollarViewModel;
            case 66:
                PsGpsbSettingUpYourCollarViewModel psGpsbSettingUpYourCollarViewModel = new PsGpsbSettingUpYourCollarViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl15 = viewModelInjector.component;
                psGpsbSettingUpYourCollarViewModel.mqttRepo = (MqttMessenger)appComponentImpl15.mqttMessengerProvider.get();
                psGpsbSettingUpYourCollarViewModel.repoSingleton = (ProductSource)appComponentImpl15.productSourceProvider.get();
                return psGpsbSettingUpYourCollarViewModel;
            case 67:
                PsGpsbUpdatingSettingsViewModel psGpsbUpdatingSettingsViewModel = new PsGpsbUpdatingSettingsViewModel((OtaUpdateTask)viewModelInjector.otaUpdateTask.get());
                AppComponentImpl appComponentImpl16 = viewModelInjector.component;
                psGpsbUpdatingSettingsViewModel.mqttRepo = (MqttMessenger)appComponentImpl16.mqttMessengerProvider.get();
                psGpsbUpdatingSettingsViewModel.repoSingleton = (ProductSource)appComponentImpl16.productSourceProvider.get();
                return psGpsbUpdatingSettingsViewModel;
            case 68:
                // No constructor inputs; the two field assignments are this view model's only
                // wiring.
                PsHelpSupportViewModel psHelpSupportViewModel = new PsHelpSupportViewModel();
                AppComponentImpl appComponentImpl17 = viewModelInjector.component;
                psHelpSupportViewModel.mqttRepo = (MqttMessenger)appComponentImpl17.mqttMessengerProvider.get();
                psHelpSupportViewModel.repoSingleton = (ProductSource)appComponentImpl17.productSourceProvider.get();
                return psHelpSupportViewModel;
            case 69:
                // Ids 69, 70, 72, 73, 77 to 79, 82, 85 to 87 and 89 to 96 take FenceSaveFactory as
                // their only constructor input. The other LTE branches add inputs alongside it or,
                // for id 76, take savedStateHandle instead.
                PsLteChangeCorrectionViewModel psLteChangeCorrectionViewModel = new PsLteChangeCorrectionViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl18 = viewModelInjector.component;
                psLteChangeCorrectionViewModel.mqttRepo = (MqttMessenger)appComponentImpl18.mqttMessengerProvider.get();
                psLteChangeCorrectionViewModel.repoSingleton = (ProductSource)appComponentImpl18.productSourceProvider.get();
                return psLteChangeCorrectionViewModel;
            case 70:
                PsLteCollarDetailsViewModel psLteCollarDetailsViewModel = new PsLteCollarDetailsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl19 = viewModelInjector.component;
                psLteCollarDetailsViewModel.mqttRepo = (MqttMessenger)appComponentImpl19.mqttMessengerProvider.get();
                psLteCollarDetailsViewModel.repoSingleton = (ProductSource)appComponentImpl19.productSourceProvider.get();
                return psLteCollarDetailsViewModel;
            case 71:
                // The OTA pending marker is passed first and the factory second.
                PsLteCollarUpdateViewModel psLteCollarUpdateViewModel = new PsLteCollarUpdateViewModel((OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl20 = viewModelInjector.component;
                psLteCollarUpdateViewModel.mqttRepo = (MqttMessenger)appComponentImpl20.mqttMessengerProvider.get();
                psLteCollarUpdateViewModel.repoSingleton = (ProductSource)appComponentImpl20.productSourceProvider.get();
                return psLteCollarUpdateViewModel;
            case 72:
                PsLteCollarViewModel psLteCollarViewModel = new PsLteCollarViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl21 = viewModelInjector.component;
                psLteCollarViewModel.mqttRepo = (MqttMessenger)appComponentImpl21.mqttMessengerProvider.get();
                psLteCollarViewModel.repoSingleton = (ProductSource)appComponentImpl21.productSourceProvider.get();
                return psLteCollarViewModel;
            case 73:
                PsLteCommonSettingsViewModel psLteCommonSettingsViewModel = new PsLteCommonSettingsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl22 = viewModelInjector.component;
                psLteCommonSettingsViewModel.mqttRepo = (MqttMessenger)appComponentImpl22.mqttMessengerProvider.get();
                psLteCommonSettingsViewModel.repoSingleton = (ProductSource)appComponentImpl22.productSourceProvider.get();
                return psLteCommonSettingsViewModel;
            case 74:
                // Uses both component references in one branch: the draft fence holder comes
                // through appComponentImpl, while the messenger and ProductSource come through
                // viewModelInjector.component. DistanceCalculatorApi and the factory come from the
                // injector.
                PsLteCreateOrEditFenceViewModel psLteCreateOrEditFenceViewModel = new PsLteCreateOrEditFenceViewModel((DistanceCalculatorApi)viewModelInjector.distanceCalculatorApi.get(), (FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), (LteDraftFenceHolder)appComponentImpl.lteDraftFenceHolderProvider.get());
                AppComponentImpl appComponentImpl23 = viewModelInjector.component;
                psLteCreateOrEditFenceViewModel.mqttRepo = (MqttMessenger)appComponentImpl23.mqttMessengerProvider.get();
                psLteCreateOrEditFenceViewModel.repoSingleton = (ProductSource)appComponentImpl23.productSourceProvider.get();
                return psLteCreateOrEditFenceViewModel;
            case 75:
                // Builds DistanceCalculator directly from the application context and
                // LocationHelper. The object is returned as the concrete class and gets no
                // view-model field wiring.
                Context provideContext2 = appComponentImpl.applicationModule.context;
                CommonUtils.requireNonNullProvision(provideContext2);
                LocationHelper locationHelper = (LocationHelper)appComponentImpl.locationHelperProvider.get();
                return new DistanceCalculator(provideContext2, locationHelper);
            case 76:
                PsLteDashboardViewModel psLteDashboardViewModel = new PsLteDashboardViewModel(viewModelInjector.savedStateHandle);
                AppComponentImpl appComponentImpl24 = viewModelInjector.component;
                psLteDashboardViewModel.mqttRepo = (MqttMessenger)appComponentImpl24.mqttMessengerProvider.get();
                psLteDashboardViewModel.repoSingleton = (ProductSource)appComponentImpl24.productSourceProvider.get();
                return psLteDashboardViewModel;
            case 77:
                PsWelraLixDetailsViewModel psWelraLixDetailsViewModel = new PsWelraLixDetailsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl25 = viewModelInjector.component;
                psWelraLixDetailsViewModel.mqttRepo = (MqttMessenger)appComponentImpl25.mqttMessengerProvider.get();
                psWelraLixDetailsViewModel.repoSingleton = (ProductSource)appComponentImpl25.productSourceProvider.get();
                return psWelraLixDetailsViewModel;
            case 78:
                PsWelraLixSelectViewModel psWelraLixSelectViewModel = new PsWelraLixSelectViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl26 = viewModelInjector.component;
                psWelraLixSelectViewModel.mqttRepo = (MqttMessenger)appComponentImpl26.mqttMessengerProvider.get();
                psWelraLixSelectViewModel.repoSingleton = (ProductSource)appComponentImpl26.productSourceProvider.get();
                return psWelraLixSelectViewModel;
            case 79:
                PsWelraLixViewModel psWelraLixViewModel = new PsWelraLixViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl27 = viewModelInjector.component;
                psWelraLixViewModel.mqttRepo = (MqttMessenger)appComponentImpl27.mqttMessengerProvider.get();
                psWelraLixViewModel.repoSingleton = (ProductSource)appComponentImpl27.productSourceProvider.get();
                return psWelraLixViewModel;
            case 80:
                // Argument order is factory, saved state handle, distance calculator.
                PsLteHomeViewModel psLteHomeViewModel = new PsLteHomeViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), viewModelInjector.savedStateHandle, (DistanceCalculatorApi)viewModelInjector.distanceCalculatorApi.get());
                AppComponentImpl appComponentImpl28 = viewModelInjector.component;
                psLteHomeViewModel.mqttRepo = (MqttMessenger)appComponentImpl28.mqttMessengerProvider.get();
                psLteHomeViewModel.repoSingleton = (ProductSource)appComponentImpl28.productSourceProvider.get();
                return psLteHomeViewModel;
            case 81:
                // Reads the same lteDraftFenceHolderProvider as ids 20, 44 and 74, and passes it
                // after the factory.
                PsLteNameFenceViewModel psLteNameFenceViewModel = new PsLteNameFenceViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), (LteDraftFenceHolder)appComponentImpl.lteDraftFenceHolderProvider.get());
                AppComponentImpl appComponentImpl29 = viewModelInjector.component;
                psLteNameFenceViewModel.mqttRepo = (MqttMessenger)appComponentImpl29.mqttMessengerProvider.get();
                psLteNameFenceViewModel.repoSingleton = (ProductSource)appComponentImpl29.productSourceProvider.get();
                return psLteNameFenceViewModel;
            case 82:
                PsLtePetCollarViewModel psLtePetCollarViewModel = new PsLtePetCollarViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl30 = viewModelInjector.component;
                psLtePetCollarViewModel.mqttRepo = (MqttMessenger)appComponentImpl30.mqttMessengerProvider.get();
                psLtePetCollarViewModel.repoSingleton = (ProductSource)appComponentImpl30.productSourceProvider.get();
                return psLtePetCollarViewModel;
            case 83:
                // Six constructor inputs, all from the injector. fenceSaveFactory.get() is called
                // twice, once for the first parameter and once for the sixth, so each position
                // receives whatever that provider returns on its own call.
                PsLteProvisioningViewModel psLteProvisioningViewModel = new PsLteProvisioningViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get(), (ProductSummarySource)viewModelInjector.productSummarySource.get(), (NetworkMonitor)viewModelInjector.networkMonitor.get(), (FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl31 = viewModelInjector.component;
                psLteProvisioningViewModel.mqttRepo = (MqttMessenger)appComponentImpl31.mqttMessengerProvider.get();
                psLteProvisioningViewModel.repoSingleton = (ProductSource)appComponentImpl31.productSourceProvider.get();
                return psLteProvisioningViewModel;
            case 84:
                Context provideContext3 = appComponentImpl.applicationModule.context;
                CommonUtils.requireNonNullProvision(provideContext3);
                // NetworkMonitor needs only the application context, which goes through the same
                // requireNonNullProvision step as in ids 42 and 75.
                return new NetworkMonitor(provideContext3);
            case 85:
                PsLteSavingFenceGetCollarsReadyViewModel psLteSavingFenceGetCollarsReadyViewModel = new PsLteSavingFenceGetCollarsReadyViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl32 = viewModelInjector.component;
                psLteSavingFenceGetCollarsReadyViewModel.mqttRepo = (MqttMessenger)appComponentImpl32.mqttMessengerProvider.get();
                psLteSavingFenceGetCollarsReadyViewModel.repoSingleton = (ProductSource)appComponentImpl32.productSourceProvider.get();
                return psLteSavingFenceGetCollarsReadyViewModel;
            case 86:
                PsLteSavingFenceListViewModel psLteSavingFenceListViewModel = new PsLteSavingFenceListViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl33 = viewModelInjector.component;
                psLteSavingFenceListViewModel.mqttRepo = (MqttMessenger)appComponentImpl33.mqttMessengerProvider.get();
                psLteSavingFenceListViewModel.repoSingleton = (ProductSource)appComponentImpl33.productSourceProvider.get();
                return psLteSavingFenceListViewModel;
            case 87:
                PsLteSelectCollarsViewModel psLteSelectCollarsViewModel = new PsLteSelectCollarsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl34 = viewModelInjector.component;
                psLteSelectCollarsViewModel.mqttRepo = (MqttMessenger)appComponentImpl34.mqttMessengerProvider.get();
                psLteSelectCollarsViewModel.repoSingleton = (ProductSource)appComponentImpl34.productSourceProvider.get();
                return psLteSelectCollarsViewModel;
            case 88:
                // The only LTE branch that takes CradleNameValidator, which it reads from the app
                // component.
                PsLteSettingsCradleDetailsViewModel psLteSettingsCradleDetailsViewModel = new PsLteSettingsCradleDetailsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get(), (CradleNameValidator)appComponentImpl.cradleNameValidatorProvider.get());
                AppComponentImpl appComponentImpl35 = viewModelInjector.component;
                psLteSettingsCradleDetailsViewModel.mqttRepo = (MqttMessenger)appComponentImpl35.mqttMessengerProvider.get();
                psLteSettingsCradleDetailsViewModel.repoSingleton = (ProductSource)appComponentImpl35.productSourceProvider.get();
                return psLteSettingsCradleDetailsViewModel;
            case 89:
                PsLteSettingsCradleViewModel psLteSettingsCradleViewModel = new PsLteSettingsCradleViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl36 = viewModelInjector.component;
                psLteSettingsCradleViewModel.mqttRepo = (MqttMessenger)appComponentImpl36.mqttMessengerProvider.get();
                psLteSettingsCradleViewModel.repoSingleton = (ProductSource)appComponentImpl36.productSourceProvider.get();
                return psLteSettingsCradleViewModel;
            case 90:
                PsLteSettingsCradleWifiViewModel psLteSettingsCradleWifiViewModel = new PsLteSettingsCradleWifiViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl37 = viewModelInjector.component;
                psLteSettingsCradleWifiViewModel.mqttRepo = (MqttMessenger)appComponentImpl37.mqttMessengerProvider.get();
                psLteSettingsCradleWifiViewModel.repoSingleton = (ProductSource)appComponentImpl37.productSourceProvider.get();
                return psLteSettingsCradleWifiViewModel;
            case 91:
                PsLteSettingsNotificationsViewModel psLteSettingsNotificationsViewModel = new PsLteSettingsNotificationsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl38 = viewModelInjector.component;
                psLteSettingsNotificationsViewModel.mqttRepo = (MqttMessenger)appComponentImpl38.mqttMessengerProvider.get();
                psLteSettingsNotificationsViewModel.repoSingleton = (ProductSource)appComponentImpl38.productSourceProvider.get();
                return psLteSettingsNotificationsViewModel;
            case 92:
                PsLteSettingsViewModel psLteSettingsViewModel = new PsLteSettingsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl39 = viewModelInjector.component;
                psLteSettingsViewModel.mqttRepo = (MqttMessenger)appComponentImpl39.mqttMessengerProvider.get();
                psLteSettingsViewModel.repoSingleton = (ProductSource)appComponentImpl39.productSourceProvider.get();
                return psLteSettingsViewModel;
            case 93:
                PsLteSubscriptionCheckingViewModel psLteSubscriptionCheckingViewModel = new PsLteSubscriptionCheckingViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl40 = viewModelInjector.component;
                psLteSubscriptionCheckingViewModel.mqttRepo = (MqttMessenger)appComponentImpl40.mqttMessengerProvider.get();
                psLteSubscriptionCheckingViewModel.repoSingleton = (ProductSource)appComponentImpl40.productSourceProvider.get();
                return psLteSubscriptionCheckingViewModel;
            case 94:
                PsLteSubscriptionViewModel psLteSubscriptionViewModel = new PsLteSubscriptionViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl41 = viewModelInjector.component;
                psLteSubscriptionViewModel.mqttRepo = (MqttMessenger)appComponentImpl41.mqttMessengerProvider.get();
                psLteSubscriptionViewModel.repoSingleton = (ProductSource)appComponentImpl41.productSourceProvider.get();
                return psLteSubscriptionViewModel;
            case 95:
                PsLteTurnFenceOnOffViewModel psLteTurnFenceOnOffViewModel = new PsLteTurnFenceOnOffViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl42 = viewModelInjector.component;
                psLteTurnFenceOnOffViewModel.mqttRepo = (MqttMessenger)appComponentImpl42.mqttMessengerProvider.get();
                psLteTurnFenceOnOffViewModel.repoSingleton = (ProductSource)appComponentImpl42.productSourceProvider.get();
                return psLteTurnFenceOnOffViewModel;
            case 96:
                PsLteUpdatingCollarsViewModel psLteUpdatingCollarsViewModel = new PsLteUpdatingCollarsViewModel((FenceSaveFactory)viewModelInjector.fenceSaveFactory.get());
                AppComponentImpl appComponentImpl43 = viewModelInjector.component;
                psLteUpdatingCollarsViewModel.mqttRepo = (MqttMessenger)appComponentImpl43.mqttMessengerProvider.get();
                psLteUpdatingCollarsViewModel.repoSingleton = (ProductSource)appComponentImpl43.productSourceProvider.get();
                return psLteUpdatingCollarsViewModel;
            case 97:
                // Like id 68, this view model has no constructor inputs.
                PsPetBreedViewModel psPetBreedViewModel = new PsPetBreedViewModel();
                AppComponentImpl appComponentImpl44 = viewModelInjector.component;
                psPetBreedViewModel.mqttRepo = (MqttMessenger)appComponentImpl44.mqttMessengerProvider.get();
                psPetBreedViewModel.repoSingleton = (ProductSource)appComponentImpl44.productSourceProvider.get();
                return psPetBreedViewModel;
            case 98:
                // DrataVelTaskApi is the sole constructor input.
                PsPetViewModel psPetViewModel = new PsPetViewModel((DrataVelTaskApi)viewModelInjector.drataVelTask.get());
                AppComponentImpl appComponentImpl45 = viewModelInjector.component;
                psPetViewModel.mqttRepo = (MqttMessenger)appComponentImpl45.mqttMessengerProvider.get();
                psPetViewModel.repoSingleton = (ProductSource)appComponentImpl45.productSourceProvider.get();
                return psPetViewModel;
            case 99:
                // Returned bare: no constructor inputs, no inject call and no mqttRepo or
                // repoSingleton assignment. Id 131 in get() is built the same way.
                return new PsProductConnectionStatusViewModel();
            default:
                // Reached when createViewModel is called directly with an id of 100 or more. It is
                // also reached through get() for ids -99 to -1, whose division by 100 truncates to
                // zero and so passes the first test there. AssertionError(int) makes the id its
                // detail message.
                throw new AssertionError(this.id);
        }
    }

    /**
     * Single-object entry point required by Provider2, and the only place that range-checks the
     * id. The switch below builds ids 100 to 134 and otherwise repeats the branch shapes of
     * createViewModel.
     */
    @Override
    public final Object get() {
        int i = this.id;
        // ids 0..99 are handled by createViewModel, 100..199 here
        if (i / 100 == 0) {
            return createViewModel();
        }
        // Java integer division truncates toward zero, which gives these results. Id 57 gives 0
        // and has already returned above. Id 134 gives 1 and continues to the switch. Id 250 gives
        // 2 and throws here. Id -150 gives -1 and throws here. Id -5 gives 0, so it goes to
        // createViewModel and throws from that method's default.
        if (i / 100 != 1) {
            throw new AssertionError(this.id);
        }
        // These locals belong to this method's scope, so the numbered names below can restart at
        // appComponentImpl2 without clashing with createViewModel's.
        AppComponentImpl appComponentImpl = this.singletonComponent;
        ViewModelInjector viewModelInjector = this.viewModelComponent;
        switch (this.id) {
            case 100:
                // ProductSummarySource goes into the constructor, then the two field assignments
                // follow.
                PsProductSummaryViewModel psProductSummaryViewModel = new PsProductSummaryViewModel((ProductSummarySource)viewModelInjector.productSummarySource.get());
                AppComponentImpl appComponentImpl2 = viewModelInjector.component;
                psProductSummaryViewModel.mqttRepo = (MqttMessenger)appComponentImpl2.mqttMessengerProvider.get();
                psProductSummaryViewModel.repoSingleton = (ProductSource)appComponentImpl2.productSourceProvider.get();
                return psProductSummaryViewModel;
            case 101:
                // A third field, psScfRepository, is assigned from the injector's
                // provisioningStore after mqttRepo and repoSingleton. Ids 117 and 118 do the same.
                PsProductViewModel psProductViewModel = new PsProductViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                AppComponentImpl appComponentImpl3 = viewModelInjector.component;
                psProductViewModel.mqttRepo = (MqttMessenger)appComponentImpl3.mqttMessengerProvider.get();
                psProductViewModel.repoSingleton = (ProductSource)appComponentImpl3.productSourceProvider.get();
                psProductViewModel.psScfRepository = (ProvisioningStore)viewModelInjector.provisioningStore.get();
                return psProductViewModel;
            case 102:
                // The repository is built here with new rather than through ServiceModule. GpsbDao
                // comes from the app component and the product API service from the injector.
                GpsbDao gpsbDao = (GpsbDao)appComponentImpl.gpsbDaoProvider.get();
                PsApiProductService psApiProductService = (PsApiProductService)viewModelInjector.productApiService.get();
                return new ProductRepository(gpsbDao, psApiProductService);
            case 103:
                // CodeHelpers.createService receives a ServiceConfig field, the flag true, the
                // interface class and the fixed string "create(...)". The result is cast to the
                // interface, and cases 123, 126 and 129 use the same call shape.
                return (PsApiProductService)CodeHelpers.createService(ServiceConfig.sfProductService, true, PsApiProductService.class, "create(...)");
            case 104:
                // Ids 104, 105, 106, 107, 130, 132 and 133 take no constructor inputs; their only
                // wiring is the two field assignments.
                PsRatingViewModel psRatingViewModel = new PsRatingViewModel();
                AppComponentImpl appComponentImpl4 = viewModelInjector.component;
                psRatingViewModel.mqttRepo = (MqttMessenger)appComponentImpl4.mqttMessengerProvider.get();
                psRatingViewModel.repoSingleton = (ProductSource)appComponentImpl4.productSourceProvider.get();
                return psRatingViewModel;
            case 105:
                PsReminderViewModel psReminderViewModel = new PsReminderViewModel();
                AppComponentImpl appComponentImpl5 = viewModelInjector.component;
                psReminderViewModel.mqttRepo = (MqttMessenger)appComponentImpl5.mqttMessengerProvider.get();
                psReminderViewModel.repoSingleton = (ProductSource)appComponentImpl5.productSourceProvider.get();
                return psReminderViewModel;
            case 106:
                PsSDTPetProductViewModel psSDTPetProductViewModel = new PsSDTPetProductViewModel();
                AppComponentImpl appComponentImpl6 = viewModelInjector.component;
                psSDTPetProductViewModel.mqttRepo = (MqttMessenger)appComponentImpl6.mqttMessengerProvider.get();
                psSDTPetProductViewModel.repoSingleton = (ProductSource)appComponentImpl6.productSourceProvider.get();
                return psSDTPetProductViewModel;
            case 107:
                PsSDTProductViewModel psSDTProductViewModel = new PsSDTProductViewModel();
                AppComponentImpl appComponentImpl7 = viewModelInjector.component;
                psSDTProductViewModel.mqttRepo = (MqttMessenger)appComponentImpl7.mqttMessengerProvider.get();
                psSDTProductViewModel.repoSingleton = (ProductSource)appComponentImpl7.productSourceProvider.get();
                return psSDTProductViewModel;
            case 108:
                // ThingGuard is the single constructor input. Ids 110 to 116 also read it from the
                // same injector field.
                PsScf3ActivityViewModel psScf3ActivityViewModel = new PsScf3ActivityViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl8 = viewModelInjector.component;
                psScf3ActivityViewModel.mqttRepo = (MqttMessenger)appComponentImpl8.mqttMessengerProvider.get();
                psScf3ActivityViewModel.repoSingleton = (ProductSource)appComponentImpl8.productSourceProvider.get();
                return psScf3ActivityViewModel;
            case 109:
                // This branch creates a new ThingGuard on every get(). Whether the Scf3 view
                // models share one instance depends on the provider behind
                // viewModelInjector.thingGuard, not on this line.
                return new ThingGuard();
            case 110:
                // Takes ThingGuard and DrataVelTaskApi, in that order.
                PsScf3AddPetsViewModel psScf3AddPetsViewModel = new PsScf3AddPetsViewModel((ThingGuard)viewModelInjector.thingGuard.get(), (DrataVelTaskApi)viewModelInjector.drataVelTask.get());
                AppComponentImpl appComponentImpl9 = viewModelInjector.component;
                psScf3AddPetsViewModel.mqttRepo = (MqttMessenger)appComponentImpl9.mqttMessengerProvider.get();
                psScf3AddPetsViewModel.repoSingleton = (ProductSource)appComponentImpl9.productSourceProvider.get();
                return psScf3AddPetsViewModel;
            case 111:
                PsScf3ChangeEventInfoViewModel psScf3ChangeEventInfoViewModel = new PsScf3ChangeEventInfoViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl10 = viewModelInjector.component;
                psScf3ChangeEventInfoViewModel.mqttRepo = (MqttMessenger)appComponentImpl10.mqttMessengerProvider.get();
                psScf3ChangeEventInfoViewModel.repoSingleton = (ProductSource)appComponentImpl10.productSourceProvider.get();
                return psScf3ChangeEventInfoViewModel;
            case 112:
                PsScf3EditEventViewModel psScf3EditEventViewModel = new PsScf3EditEventViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl11 = viewModelInjector.component;
                psScf3EditEventViewModel.mqttRepo = (MqttMessenger)appComponentImpl11.mqttMessengerProvider.get();
                psScf3EditEventViewModel.repoSingleton = (ProductSource)appComponentImpl11.productSourceProvider.get();
                return psScf3EditEventViewModel;
            case 113:
                PsScf3EventFiltersViewModel psScf3EventFiltersViewModel = new PsScf3EventFiltersViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl12 = viewModelInjector.component;
                psScf3EventFiltersViewModel.mqttRepo = (MqttMessenger)appComponentImpl12.mqttMessengerProvider.get();
                psScf3EventFiltersViewModel.repoSingleton = (ProductSource)appComponentImpl12.productSourceProvider.get();
                return psScf3EventFiltersViewModel;
            case 114:
                // ThingGuard is passed first, then the saved state handle.
                PsScf3HomeViewModel psScf3HomeViewModel = new PsScf3HomeViewModel((ThingGuard)viewModelInjector.thingGuard.get(), viewModelInjector.savedStateHandle);
                AppComponentImpl appComponentImpl13 = viewModelInjector.component;
                psScf3HomeViewModel.mqttRepo = (MqttMessenger)appComponentImpl13.mqttMessengerProvider.get();
                psScf3HomeViewModel.repoSingleton = (ProductSource)appComponentImpl13.productSourceProvider.get();
                return psScf3HomeViewModel;
            case 115:
                // Takes the provisioning use case, ThingGuard and the OTA pending marker, all from
                // the injector.
                PsScf3ProvisioningViewModel psScf3ProvisioningViewModel = new PsScf3ProvisioningViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get(), (ThingGuard)viewModelInjector.thingGuard.get(), (OtaPendingMarker)viewModelInjector.otaPendingMarker.get());
                AppComponentImpl appComponentImpl14 = viewModelInjector.component;
                psScf3ProvisioningViewModel.mqttRepo = (MqttMessenger)appComponentImpl14.mqttMessengerProvider.get();
                psScf3ProvisioningViewModel.repoSingleton = (ProductSource)appComponentImpl14.productSourceProvider.get();
                return psScf3ProvisioningViewModel;
            case 116:
                PsScf3SleepModeViewModel psScf3SleepModeViewModel = new PsScf3SleepModeViewModel((ThingGuard)viewModelInjector.thingGuard.get());
                AppComponentImpl appComponentImpl15 = viewModelInjector.component;
                psScf3SleepModeViewModel.mqttRepo = (MqttMessenger)appComponentImpl15.mqttMessengerProvider.get();
                psScf3SleepModeViewModel.repoSingleton = (ProductSource)appComponentImpl15.productSourceProvider.get();
                return psScf3SleepModeViewModel;
            case 117:
                // Same wiring as id 101: ProvisioningUseCase goes into the constructor, then the
                // messenger, ProductSource and ProvisioningStore fields are assigned.
                PsScfDashboardViewModel psScfDashboardViewModel = new PsScfDashboardViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                AppComponentImpl appComponentImpl16 = viewModelInjector.component;
                psScfDashboardViewModel.mqttRepo = (MqttMessenger)appComponentImpl16.mqttMessengerProvider.get();
                psScfDashboardViewModel.repoSingleton = (ProductSource)appComponentImpl16.productSourceProvider.get();
                psScfDashboardViewModel.psScfRepository = (ProvisioningStore)viewModelInjector.provisioningStore.get();
                return psScfDashboardViewModel;
            case 118:
                // ProvisioningStore is fetched twice, once as the first constructor argument and
                // again for the psScfRepository field, so each receives that provider's result
                // from a separate call.
                PsScfOnboardViewModel psScfOnboardViewModel = new PsScfOnboardViewModel((ProvisioningStore)viewModelInjector.provisioningStore.get(), (ProductSummarySource)viewModelInjector.productSummarySource.get(), (ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                AppComponentImpl appComponentImpl17 = viewModelInjector.component;
                psScfOnboardViewModel.mqttRepo = (MqttMessenger)appComponentImpl17.mqttMessengerProvider.get();
                psScfOnboardViewModel.repoSingleton = (ProductSource)appComponentImpl17.productSourceProvider.get();
                psScfOnboardViewModel.psScfRepository = (ProvisioningStore)viewModelInjector.provisioningStore.get();
                return psScfOnboardViewModel;
            case 119:
                // One constructor input, as in id 23.
                PsSdtScanViewModel psSdtScanViewModel = new PsSdtScanViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                AppComponentImpl appComponentImpl18 = viewModelInjector.component;
                psSdtScanViewModel.mqttRepo = (MqttMessenger)appComponentImpl18.mqttMessengerProvider.get();
                psSdtScanViewModel.repoSingleton = (ProductSource)appComponentImpl18.productSourceProvider.get();
                return psSdtScanViewModel;
            case 120:
                // PlacesHelper comes from the app component rather than the injector.
                PsSearchAddressViewModel psSearchAddressViewModel = new PsSearchAddressViewModel((PlacesHelper)appComponentImpl.placesHelperProvider.get());
                AppComponentImpl appComponentImpl19 = viewModelInjector.component;
                psSearchAddressViewModel.mqttRepo = (MqttMessenger)appComponentImpl19.mqttMessengerProvider.get();
                psSearchAddressViewModel.repoSingleton = (ProductSource)appComponentImpl19.productSourceProvider.get();
                return psSearchAddressViewModel;
            case 121:
                // Both inputs come from the injector: the SelreTra repository and the AWS DRS
                // service holder.
                PsSelreTraViewModel psSelreTraViewModel = new PsSelreTraViewModel((SelreTraRepository)viewModelInjector.selreTraRepository.get(), (AwsDrsServiceHolder)viewModelInjector.awsDrsServiceHolder.get());
                AppComponentImpl appComponentImpl20 = viewModelInjector.component;
                psSelreTraViewModel.mqttRepo = (MqttMessenger)appComponentImpl20.mqttMessengerProvider.get();
                psSelreTraViewModel.repoSingleton = (ProductSource)appComponentImpl20.productSourceProvider.get();
                return psSelreTraViewModel;
            case 122:
                // Two injector inputs, the SelreTra API service and the Wi-Fi interface, passed to
                // the repository in that order.
                PsApiSelreTraService psApiSelreTraService = (PsApiSelreTraService)viewModelInjector.selreTraApiService.get();
                PsSelreTraWifiInterface psSelreTraWifiInterface = (PsSelreTraWifiInterface)viewModelInjector.selreTraWifiInterface.get();
                return new SelreTraRepository(psApiSelreTraService, psSelreTraWifiInterface);
            case 123:
                return (PsApiSelreTraService)CodeHelpers.createService(ServiceConfig.selreTraService, true, PsApiSelreTraService.class, "create(...)");
            case 124:
                // This interface gets its own Retrofit and OkHttpClient instead of going through
                // CodeHelpers.createService. Every call through this id builds a new client with its own
                // connection pool and dispatcher, shared with no other service.
                String str = ServiceConfig.selreTraWifiAddress;
                // A new builder on each call, so this client inherits no interceptors, timeouts or
                // pool from any other client.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // Level.BODY makes the logging interceptor write the request and response lines,
                // headers and full bodies of every call made through this client.
                HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
                loggingInterceptor.level(logLevel);
                ContentTypeInterceptor contentTypeInterceptor = new ContentTypeInterceptor();
                // Interceptors added to interceptors() see the request in list order.
                // ContentTypeInterceptor therefore acts first, and the logging interceptor records
                // the request after that step. Swapping these two additions would log the request
                // as it was before ContentTypeInterceptor ran.
                clientBuilder.interceptors().add(contentTypeInterceptor);
                clientBuilder.interceptors().add(loggingInterceptor);
                // Default Gson configuration, with no type adapters or naming policy registered.
                Gson gson = new GsonBuilder().create();
                // Retrofit rejects a base URL whose path does not end in "/" with
                // IllegalArgumentException, and a malformed selreTraWifiAddress also fails here,
                // on first use of this id. RxJava3CallAdapterFactory lets the interface declare
                // RxJava 3 return types, and GsonConverterFactory converts bodies with the Gson
                // above.
                Retrofit build = new Retrofit.Builder().baseUrl(str).client(new OkHttpClient(clientBuilder)).addCallAdapterFactory(RxJava3CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build();
                // Retrofit.create returns an implementation of the interface it is given, so the
                // cast back from Object cannot fail. Each interface method's annotations are
                // checked by Retrofit when that method is first invoked.
                Object create3 = build.create(PsSelreTraWifiInterface.class);
                return (PsSelreTraWifiInterface)create3;
            case 125:
                // The AWS DRS API service comes from the injector and is wrapped in a holder.
                PsApiAwsDrsService psApiAwsDrsService = (PsApiAwsDrsService)viewModelInjector.awsDrsApiService.get();
                return new AwsDrsServiceHolder(psApiAwsDrsService);
            case 126:
                return (PsApiAwsDrsService)CodeHelpers.createService(ServiceConfig.awsDrsService, true, PsApiAwsDrsService.class, "create(...)");
            case 127:
                // AlexaServiceHolder is the single constructor input.
                PsSmfDrsViewModel psSmfDrsViewModel = new PsSmfDrsViewModel((AlexaServiceHolder)viewModelInjector.alexaServiceHolder.get());
                AppComponentImpl appComponentImpl21 = viewModelInjector.component;
                psSmfDrsViewModel.mqttRepo = (MqttMessenger)appComponentImpl21.mqttMessengerProvider.get();
                psSmfDrsViewModel.repoSingleton = (ProductSource)appComponentImpl21.productSourceProvider.get();
                return psSmfDrsViewModel;
            case 128:
                // The Alexa API service comes from the injector and is wrapped in a holder, the
                // same way id 125 builds its holder.
                PsApiAlexaService psApiAlexaService = (PsApiAlexaService)viewModelInjector.alexaApiService.get();
                return new AlexaServiceHolder(psApiAlexaService);
            case 129:
                return (PsApiAlexaService)CodeHelpers.createService(ServiceConfig.alexaService, true, PsApiAlexaService.class, "create(...)");
            case 130:
                PsVersionViewModel psVersionViewModel = new PsVersionViewModel();
                AppComponentImpl appComponentImpl22 = viewModelInjector.component;
                psVersionViewModel.mqttRepo = (MqttMessenger)appComponentImpl22.mqttMessengerProvider.get();
                psVersionViewModel.repoSingleton = (ProductSource)appComponentImpl22.productSourceProvider.get();
                return psVersionViewModel;
            case 131:
                // Returned bare, like id 99: no inputs and no field assignments.
                return new PsViewModel();
            case 132:
                SDTOnboardingViewModel sDTOnboardingViewModel = new SDTOnboardingViewModel();
                AppComponentImpl appComponentImpl23 = viewModelInjector.component;
                sDTOnboardingViewModel.mqttRepo = (MqttMessenger)appComponentImpl23.mqttMessengerProvider.get();
                sDTOnboardingViewModel.repoSingleton = (ProductSource)appComponentImpl23.productSourceProvider.get();
                return sDTOnboardingViewModel;
            case 133:
                SDTProductBaseViewModel sDTProductBaseViewModel = new SDTProductBaseViewModel();
                AppComponentImpl appComponentImpl24 = viewModelInjector.component;
                sDTProductBaseViewModel.mqttRepo = (MqttMessenger)appComponentImpl24.mqttMessengerProvider.get();
                sDTProductBaseViewModel.repoSingleton = (ProductSource)appComponentImpl24.productSourceProvider.get();
                return sDTProductBaseViewModel;
            case 134:
                // Reads viewModelInjector.component twice inline instead of through a local. Both
                // reads see the same field, so the effect matches the other branches.
                PsWfProvisioningViewModel psWfProvisioningViewModel = new PsWfProvisioningViewModel((ProvisioningUseCase)viewModelInjector.provisioningUseCase.get());
                psWfProvisioningViewModel.mqttRepo = (MqttMessenger)viewModelInjector.component.mqttMessengerProvider.get();
                psWfProvisioningViewModel.repoSingleton = (ProductSource)viewModelInjector.component.productSourceProvider.get();
                return psWfProvisioningViewModel;
            default:
                // Reached for ids 135..199, which pass the range check in get() but have no
                // branch.
                throw new AssertionError(this.id);
        }
    }
}

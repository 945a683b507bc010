/*
 * Builds, for one component, a provider for each binding id from 0 to 134 and hands the view-model
 * ones to Hilt's view-model factory as a map keyed by class. The constructor creates every
 * provider at once, passing each the AppComponentImpl and this injector. getHiltViewModelMap wraps
 * each actionN provider in a javax.inject.Provider that defers to it, so building the map creates
 * no view model. The static inject methods set the mqttRepo and repoSingleton fields of a view
 * model from two providers on the component. viewModelKeys builds a throwaway injector only to
 * list the classes that map holds.
 */
package app.di;

import app.devices.MqttMessenger;
import app.devices.ProductSource;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.util3.CodeHelpers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import app.module.ModuleHost;

import app.components.GeneratedInjector;

import app.hilt.ComponentInjector;

import app.provider.Provider2;

import app.singleton.DoubleCheck;

import net.rensatix.platform.viewmodels.PsAccountViewModel;
import net.rensatix.platform.viewmodels.PsProductConnectionStatusViewModel;
import net.rensatix.platform.viewmodels.PsVersionViewModel;
import net.rensatix.platform.viewmodels.PsViewModel;
import net.rensatix.platform.viewmodels.belnelix.PsProductViewModel;
import net.rensatix.platform.viewmodels.belnelix.PsReminderViewModel;
import net.rensatix.platform.viewmodels.belnelix.dashboard.PsScfDashboardViewModel;
import net.rensatix.platform.viewmodels.belnelix.onboarding.PsScfOnboardViewModel;
import net.rensatix.platform.viewmodels.ble.debug.FragBleDebugLogsListViewModel;
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel;
import net.rensatix.platform.viewmodels.fenbeno.SDTOnboardingViewModel;
import net.rensatix.platform.viewmodels.fenbeno.SDTProductBaseViewModel;
import net.rensatix.platform.viewmodels.fenbeno.customization.PsSDTPetProductViewModel;
import net.rensatix.platform.viewmodels.fenbeno.onboarding.PsSdtScanViewModel;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProductViewModel;
import net.rensatix.platform.viewmodels.gpsb.PsGpsbProvisioningViewModel;
import net.rensatix.platform.viewmodels.gpsb.base.PsGpsbCollarTypeViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSearchingCollarViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSettingUpYourCollarViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.PsGpsbHomeViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.fence.PsGpsbFenceViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.PsGpsbPetsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.PsGpsbPetDetailsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbUpdatingSettingsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.notifications.PsGpsbNotificationSettingsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixRemovingViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.velnonix.PsGpsbVelnoNixSearchingViewModel;
import net.rensatix.platform.viewmodels.gpsb.onboarding.PsGpsbFenceNameViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteCommonSettingsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteDashboardViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteNameFenceViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteSettingsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteUpdatingCollarsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.PsWelraLixViewModel;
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
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel;
import net.rensatix.platform.viewmodels.rensatix.rating.PsHelpSupportViewModel;
import net.rensatix.platform.viewmodels.rensatix.rating.PsRatingViewModel;
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ActivityViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3AddPetsViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3ChangeEventInfoViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3EditEventViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3EventFiltersViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3HomeViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3SleepModeViewModel;
import net.rensatix.platform.viewmodels.torsavo.onboarding.PsScf3ProvisioningViewModel;
import net.rensatix.platform.viewmodels.PsAddProductViewModel;
import net.rensatix.platform.viewmodels.PsBaseViewModel;
import net.rensatix.platform.viewmodels.PsDebugSessionViewModel;
import net.rensatix.platform.viewmodels.authentication.PsAuthenticationViewModel;
import net.rensatix.platform.viewmodels.prirobex.PsCSDProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.dashboard.PsCSDDashboardViewModel;
import net.rensatix.platform.viewmodels.prirobex.onboarding.PsCSDOnboardProductViewModel;
import net.rensatix.platform.viewmodels.prirobex.schedule.PsCSDScheduleViewModel;
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorDetailsViewModel;
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorNotificationsViewModel;
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorPowerLossViewModel;
import net.rensatix.platform.viewmodels.prirobex.settings.PsCSDDoorWifiViewModel;
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetCollarFoundViewModel;
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbCollarFoundViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbBlChangeCorrectionViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.pets.details.correction.PsGpsbChangeCorrectionViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.GpsbSettingsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.baseunit.PsGpsbBaseUnitSettingsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.FragGpsbSettingsPetsCollarDetailsViewModel;
import net.rensatix.platform.viewmodels.gpsb.home.settings.pets.FragGpsbSettingsPetsViewModel;
import net.rensatix.platform.viewmodels.lte.PsGpsLteProductViewModel;
import net.rensatix.platform.viewmodels.rensatix.PsAutoScanViewModel;
import net.rensatix.platform.viewmodels.rensatix.PsDashboardViewModel;
import net.rensatix.platform.viewmodels.rensatix.rating.PsFeedbackViewModel;
import net.rensatix.platform.viewmodels.service.PsBleLteCollarBeaconScanServiceViewModel;
import net.rensatix.platform.viewmodels.fenbeno.customization.FragSDTNameCollarViewModel;
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabHelpViewModel;
import net.rensatix.platform.viewmodels.fenbeno.dashboard.FragTabSettingsViewModel;
import net.rensatix.platform.viewmodels.fenbeno.dashboard.settings.PrimaryButtonViewModel;
import net.rensatix.platform.viewmodels.fenbeno.migration.FragMigrationAlertViewModel;
import net.rensatix.platform.viewmodels.fenbeno.onboarding.FragConnectCollarViewModel;

public final class ViewModelInjector implements GeneratedInjector, ComponentInjector {
    /**
     * Passed to every provider the constructor makes and read by each static inject method, which
     * dereferences it without a null check.
     */
    public final AppComponentImpl component;
    /**
     * Stored as given with no check; viewModelKeys passes null here, so an injector built there
     * holds null.
     */
    public final ModuleHost contextModule;
    /**
     * Also null in an injector built by viewModelKeys.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Each actionN field is the provider of the view model with binding id N; the other providers
     * are named after what they provide, and their binding id is the one the constructor passes.
     */
    public final Provider2 action0;

    /**
     * Id 3, made through CodeHelpers.createFromSourcePair rather than as a SwitchingProvider;
     * assigned before provisioningUseCase and action1.
     */
    public final Provider2 provisioningApiService;

    /**
     * Id 2; with id 3 it fills the gap between action1 and action4, and getHiltViewModelMap does
     * not list it.
     */
    public final Provider2 provisioningUseCase;

    /**
     * Mapped in getHiltViewModelMap to FragConnectCollarViewModel, a class that also has a static
     * inject method here.
     */
    public final Provider2 action1;

    /**
     * Ids 7, 6, 8, 10, 9, 12, 11 and 5 go to this field and the seven below in turn; those eight
     * ids are the gap between action4 and action13, and none of them is in getHiltViewModelMap.
     */
    public final Provider2 petApiService;

    public final Provider2 drataVelTask;

    public final Provider2 gpsbApiService;

    public final Provider2 directoryService;

    public final Provider2 productSummarySource;

    public final Provider2 preferencesService;

    public final Provider2 apiServices;

    public final Provider2 otaUpdateTask;

    /**
     * Mapped to FragGpsbSettingsPetsCollarDetailsViewModel, the class
     * injectFragGpsbSettingsPetsCollarDetailsViewModel also fills.
     */
    public final Provider2 action4;

    /**
     * From here ids 13 to 25 run one per field without a gap, in the same order as their classes
     * in getHiltViewModelMap, from FragGpsbSettingsPetsViewModel to
     * PsBleLteCollarBeaconScanServiceViewModel.
     */
    public final Provider2 action13;

    public final Provider2 action14;

    public final Provider2 action15;

    public final Provider2 action16;

    public final Provider2 action17;

    public final Provider2 action18;

    public final Provider2 action19;

    public final Provider2 action20;

    public final Provider2 action21;

    public final Provider2 action22;

    public final Provider2 action23;

    public final Provider2 action24;

    public final Provider2 action25;

    /**
     * Ids 28, 27, 30 and 29 go to this field and the three below, filling the gap between action26
     * and action31.
     */
    public final Provider2 otaApiService;

    public final Provider2 otaPendingMarker;

    public final Provider2 priroBexApiService;

    public final Provider2 csdRepository;

    /**
     * Mapped to PsCSDCustomiseProductViewModel; this and action31 to action38 are the PsCSD view
     * models, and every one of the nine has a static inject method here.
     */
    public final Provider2 action26;

    public final Provider2 action31;

    public final Provider2 action32;

    public final Provider2 action33;

    public final Provider2 action34;

    public final Provider2 action35;

    public final Provider2 action36;

    public final Provider2 action37;

    public final Provider2 action38;

    /**
     * Ids 41, 43, 42 and 40 go to this field and the three below, filling the gap between action39
     * and action44.
     */
    public final Provider2 gpsLteApiService;

    public final Provider2 downloadService;

    public final Provider2 downloadConfig;

    public final Provider2 fenceSaveFactory;

    /**
     * Mapped to PsDashboardViewModel.
     */
    public final Provider2 action39;

    /**
     * Mapped to PsDebugSessionViewModel; from here ids run from 44 to 73 without a gap.
     */
    public final Provider2 action44;

    /**
     * Mapped to PsFeedbackViewModel, whose static inject method is the first one in this class.
     */
    public final Provider2 action45;

    public final Provider2 action46;

    public final Provider2 action47;

    public final Provider2 action48;

    public final Provider2 action49;

    public final Provider2 action50;

    public final Provider2 action51;

    public final Provider2 action52;

    public final Provider2 action53;

    public final Provider2 action54;

    public final Provider2 action55;

    public final Provider2 action56;

    public final Provider2 action57;

    public final Provider2 action58;

    public final Provider2 action59;

    public final Provider2 action60;

    public final Provider2 action61;

    public final Provider2 action62;

    public final Provider2 action63;

    public final Provider2 action64;

    public final Provider2 action65;

    public final Provider2 action66;

    public final Provider2 action67;

    public final Provider2 action68;

    public final Provider2 action69;

    public final Provider2 action70;

    public final Provider2 action71;

    public final Provider2 action72;

    public final Provider2 action73;

    /**
     * Id 75, the only non-view-model id between action74 and action76.
     */
    public final Provider2 distanceCalculatorApi;

    /**
     * Mapped to PsLteCreateOrEditFenceViewModel.
     */
    public final Provider2 action74;

    public final Provider2 action76;

    public final Provider2 action77;

    public final Provider2 action78;

    public final Provider2 action79;

    public final Provider2 action80;

    public final Provider2 action81;

    public final Provider2 action82;

    /**
     * Id 84, the only non-view-model id between action83 and action85.
     */
    public final Provider2 networkMonitor;

    /**
     * Mapped to PsLteProvisioningViewModel.
     */
    public final Provider2 action83;

    public final Provider2 action85;

    public final Provider2 action86;

    public final Provider2 action87;

    public final Provider2 action88;

    public final Provider2 action89;

    public final Provider2 action90;

    public final Provider2 action91;

    public final Provider2 action92;

    public final Provider2 action93;

    public final Provider2 action94;

    public final Provider2 action95;

    public final Provider2 action96;

    public final Provider2 action97;

    public final Provider2 action98;

    public final Provider2 action99;

    /**
     * Mapped to PsProductSummaryViewModel; it is the last provider assigned before the constructor
     * starts wrapping some ids in DoubleCheck.a.
     */
    public final Provider2 action100;

    /**
     * Id 103, wrapped in DoubleCheck.a; with provisioningStore it fills the gap between action101
     * and action104.
     */
    public final Provider2 productApiService;

    /**
     * Id 102, also wrapped in DoubleCheck.a and assigned after id 103.
     */
    public final Provider2 provisioningStore;

    /**
     * Mapped to PsProductViewModel; like every actionN field it is a bare SwitchingProvider with
     * no wrapper.
     */
    public final Provider2 action101;

    public final Provider2 action104;

    public final Provider2 action105;

    public final Provider2 action106;

    public final Provider2 action107;

    /**
     * Id 109, wrapped in DoubleCheck.a, the only id between action108 and action110.
     */
    public final Provider2 thingGuard;

    public final Provider2 action108;

    public final Provider2 action110;

    public final Provider2 action111;

    public final Provider2 action112;

    public final Provider2 action113;

    public final Provider2 action114;

    public final Provider2 action115;

    public final Provider2 action116;

    public final Provider2 action117;

    public final Provider2 action118;

    public final Provider2 action119;

    public final Provider2 action120;

    /**
     * Ids 123, 124, 122, 126 and 125 go to this field and the four below, all wrapped in
     * DoubleCheck.a, filling 122 to 126 between action121 and action127.
     */
    public final Provider2 selreTraApiService;

    public final Provider2 selreTraWifiInterface;

    public final Provider2 selreTraRepository;

    public final Provider2 awsDrsApiService;

    public final Provider2 awsDrsServiceHolder;

    /**
     * Mapped to PsSelreTraViewModel.
     */
    public final Provider2 action121;

    /**
     * Ids 129 and 128 go to this field and the next, both wrapped in DoubleCheck.a, between
     * action127 and action130.
     */
    public final Provider2 alexaApiService;

    public final Provider2 alexaServiceHolder;

    /**
     * Mapped to PsSmfDrsViewModel.
     */
    public final Provider2 action127;

    public final Provider2 action130;

    public final Provider2 action131;

    public final Provider2 action132;

    public final Provider2 action133;

    /**
     * The highest id; mapped to PsWfProvisioningViewModel from the wirelessfence package.
     */
    public final Provider2 action134;

    // Every provider is keyed by its binding id within this component.
    public ViewModelInjector(AppComponentImpl component, ConnectionFailure connectionFailure, ModuleHost contextModule, SavedStateHandle savedStateHandle) {
        this.component = component;
        this.contextModule = contextModule;
        this.savedStateHandle = savedStateHandle;
        // This injector is handed to each provider while the constructor is still running, so a
        // provider that read one of its fields during its own creation would see null for every
        // field assigned further down.
        this.action0 = new SwitchingProvider(component, this, 0);
        // Each run of non-view-model ids is assigned just before the actionN provider that follows
        // it here, and within a run higher ids tend to come first, as 3 before 2.
        this.provisioningApiService = CodeHelpers.createFromSourcePair(component, this, 3);
        this.provisioningUseCase = CodeHelpers.createFromSourcePair(component, this, 2);
        this.action1 = new SwitchingProvider(component, this, 1);
        this.petApiService = CodeHelpers.createFromSourcePair(component, this, 7);
        this.drataVelTask = CodeHelpers.createFromSourcePair(component, this, 6);
        this.gpsbApiService = CodeHelpers.createFromSourcePair(component, this, 8);
        this.directoryService = CodeHelpers.createFromSourcePair(component, this, 10);
        this.productSummarySource = CodeHelpers.createFromSourcePair(component, this, 9);
        this.preferencesService = CodeHelpers.createFromSourcePair(component, this, 12);
        this.apiServices = CodeHelpers.createFromSourcePair(component, this, 11);
        this.otaUpdateTask = CodeHelpers.createFromSourcePair(component, this, 5);
        // action4 is made only after all eight providers for ids 5 to 12 are in place above it.
        this.action4 = new SwitchingProvider(component, this, 4);
        this.action13 = new SwitchingProvider(component, this, 13);
        this.action14 = new SwitchingProvider(component, this, 14);
        this.action15 = new SwitchingProvider(component, this, 15);
        this.action16 = new SwitchingProvider(component, this, 16);
        this.action17 = new SwitchingProvider(component, this, 17);
        this.action18 = new SwitchingProvider(component, this, 18);
        this.action19 = new SwitchingProvider(component, this, 19);
        this.action20 = new SwitchingProvider(component, this, 20);
        this.action21 = new SwitchingProvider(component, this, 21);
        this.action22 = new SwitchingProvider(component, this, 22);
        this.action23 = new SwitchingProvider(component, this, 23);
        this.action24 = new SwitchingProvider(component, this, 24);
        this.action25 = new SwitchingProvider(component, this, 25);
        // 28 before 27 and 30 before 29, all ahead of action26.
        this.otaApiService = CodeHelpers.createFromSourcePair(component, this, 28);
        this.otaPendingMarker = CodeHelpers.createFromSourcePair(component, this, 27);
        this.priroBexApiService = CodeHelpers.createFromSourcePair(component, this, 30);
        this.csdRepository = CodeHelpers.createFromSourcePair(component, this, 29);
        this.action26 = new SwitchingProvider(component, this, 26);
        this.action31 = new SwitchingProvider(component, this, 31);
        this.action32 = new SwitchingProvider(component, this, 32);
        this.action33 = new SwitchingProvider(component, this, 33);
        this.action34 = new SwitchingProvider(component, this, 34);
        this.action35 = new SwitchingProvider(component, this, 35);
        this.action36 = new SwitchingProvider(component, this, 36);
        this.action37 = new SwitchingProvider(component, this, 37);
        this.action38 = new SwitchingProvider(component, this, 38);
        // 41, 43, 42 and then 40, all ahead of action39.
        this.gpsLteApiService = CodeHelpers.createFromSourcePair(component, this, 41);
        this.downloadService = CodeHelpers.createFromSourcePair(component, this, 43);
        this.downloadConfig = CodeHelpers.createFromSourcePair(component, this, 42);
        this.fenceSaveFactory = CodeHelpers.createFromSourcePair(component, this, 40);
        this.action39 = new SwitchingProvider(component, this, 39);
        this.action44 = new SwitchingProvider(component, this, 44);
        this.action45 = new SwitchingProvider(component, this, 45);
        this.action46 = new SwitchingProvider(component, this, 46);
        this.action47 = new SwitchingProvider(component, this, 47);
        this.action48 = new SwitchingProvider(component, this, 48);
        this.action49 = new SwitchingProvider(component, this, 49);
        this.action50 = new SwitchingProvider(component, this, 50);
        this.action51 = new SwitchingProvider(component, this, 51);
        this.action52 = new SwitchingProvider(component, this, 52);
        this.action53 = new SwitchingProvider(component, this, 53);
        this.action54 = new SwitchingProvider(component, this, 54);
        this.action55 = new SwitchingProvider(component, this, 55);
        this.action56 = new SwitchingProvider(component, this, 56);
        this.action57 = new SwitchingProvider(component, this, 57);
        this.action58 = new SwitchingProvider(component, this, 58);
        this.action59 = new SwitchingProvider(component, this, 59);
        this.action60 = new SwitchingProvider(component, this, 60);
        this.action61 = new SwitchingProvider(component, this, 61);
        this.action62 = new SwitchingProvider(component, this, 62);
        this.action63 = new SwitchingProvider(component, this, 63);
        this.action64 = new SwitchingProvider(component, this, 64);
        this.action65 = new SwitchingProvider(component, this, 65);
        this.action66 = new SwitchingProvider(component, this, 66);
        this.action67 = new SwitchingProvider(component, this, 67);
        this.action68 = new SwitchingProvider(component, this, 68);
        this.action69 = new SwitchingProvider(component, this, 69);
        this.action70 = new SwitchingProvider(component, this, 70);
        this.action71 = new SwitchingProvider(component, this, 71);
        this.action72 = new SwitchingProvider(component, this, 72);
        this.action73 = new SwitchingProvider(component, this, 73);
        // Id 75 is assigned ahead of action74 even though its id is higher.
        this.distanceCalculatorApi = CodeHelpers.createFromSourcePair(component, this, 75);
        this.action74 = new SwitchingProvider(component, this, 74);
        this.action76 = new SwitchingProvider(component, this, 76);
        this.action77 = new SwitchingProvider(component, this, 77);
        this.action78 = new SwitchingProvider(component, this, 78);
        this.action79 = new SwitchingProvider(component, this, 79);
        this.action80 = new SwitchingProvider(component, this, 80);
        this.action81 = new SwitchingProvider(component, this, 81);
        this.action82 = new SwitchingProvider(component, this, 82);
        // The same pattern: id 84 is in place before action83 is made.
        this.networkMonitor = CodeHelpers.createFromSourcePair(component, this, 84);
        this.action83 = new SwitchingProvider(component, this, 83);
        this.action85 = new SwitchingProvider(component, this, 85);
        this.action86 = new SwitchingProvider(component, this, 86);
        this.action87 = new SwitchingProvider(component, this, 87);
        this.action88 = new SwitchingProvider(component, this, 88);
        this.action89 = new SwitchingProvider(component, this, 89);
        this.action90 = new SwitchingProvider(component, this, 90);
        this.action91 = new SwitchingProvider(component, this, 91);
        this.action92 = new SwitchingProvider(component, this, 92);
        this.action93 = new SwitchingProvider(component, this, 93);
        this.action94 = new SwitchingProvider(component, this, 94);
        this.action95 = new SwitchingProvider(component, this, 95);
        this.action96 = new SwitchingProvider(component, this, 96);
        this.action97 = new SwitchingProvider(component, this, 97);
        this.action98 = new SwitchingProvider(component, this, 98);
        this.action99 = new SwitchingProvider(component, this, 99);
        this.action100 = new SwitchingProvider(component, this, 100);
        // From here some ids are wrapped with DoubleCheck.a, so they build their object once for
        // this component instead of once per get().
        this.productApiService = DoubleCheck.a(new SwitchingProvider(component, this, 103));
        this.provisioningStore = DoubleCheck.a(new SwitchingProvider(component, this, 102));
        this.action101 = new SwitchingProvider(component, this, 101);
        this.action104 = new SwitchingProvider(component, this, 104);
        this.action105 = new SwitchingProvider(component, this, 105);
        this.action106 = new SwitchingProvider(component, this, 106);
        this.action107 = new SwitchingProvider(component, this, 107);
        // Id 109 is in place before action108.
        this.thingGuard = DoubleCheck.a(new SwitchingProvider(component, this, 109));
        this.action108 = new SwitchingProvider(component, this, 108);
        this.action110 = new SwitchingProvider(component, this, 110);
        this.action111 = new SwitchingProvider(component, this, 111);
        this.action112 = new SwitchingProvider(component, this, 112);
        this.action113 = new SwitchingProvider(component, this, 113);
        this.action114 = new SwitchingProvider(component, this, 114);
        this.action115 = new SwitchingProvider(component, this, 115);
        this.action116 = new SwitchingProvider(component, this, 116);
        this.action117 = new SwitchingProvider(component, this, 117);
        this.action118 = new SwitchingProvider(component, this, 118);
        this.action119 = new SwitchingProvider(component, this, 119);
        this.action120 = new SwitchingProvider(component, this, 120);
        // 123 and 124 before 122, then 126 before 125, all ahead of action121.
        this.selreTraApiService = DoubleCheck.a(new SwitchingProvider(component, this, 123));
        this.selreTraWifiInterface = DoubleCheck.a(new SwitchingProvider(component, this, 124));
        this.selreTraRepository = DoubleCheck.a(new SwitchingProvider(component, this, 122));
        this.awsDrsApiService = DoubleCheck.a(new SwitchingProvider(component, this, 126));
        this.awsDrsServiceHolder = DoubleCheck.a(new SwitchingProvider(component, this, 125));
        this.action121 = new SwitchingProvider(component, this, 121);
        // 129 before 128, both ahead of action127.
        this.alexaApiService = DoubleCheck.a(new SwitchingProvider(component, this, 129));
        this.alexaServiceHolder = DoubleCheck.a(new SwitchingProvider(component, this, 128));
        this.action127 = new SwitchingProvider(component, this, 127);
        this.action130 = new SwitchingProvider(component, this, 130);
        this.action131 = new SwitchingProvider(component, this, 131);
        this.action132 = new SwitchingProvider(component, this, 132);
        this.action133 = new SwitchingProvider(component, this, 133);
        // After this line each of ids 0 to 134 has been passed exactly once: 105 to actionN fields
        // and 30 to fields with other names.
        this.action134 = new SwitchingProvider(component, this, 134);
    }

    /**
     * Sets mqttRepo and then repoSingleton from two providers on the component, calling get() on
     * each; if the first get() throws, repoSingleton keeps its old value. getHiltViewModelMap
     * binds PsFeedbackViewModel to action45.
     */
    public static void injectPsFeedbackViewModel(ViewModelInjector injector, PsFeedbackViewModel viewModel) {
        // Only the component field of the injector is read, so any injector built on the same
        // AppComponentImpl reaches the same two providers.
        AppComponentImpl component = injector.component;
        // The cast throws ClassCastException if the provider returns something other than an
        // MqttMessenger; with a null viewModel the get() still runs first and the
        // NullPointerException comes at the field write.
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        // Whether different view models share one ProductSource depends on productSourceProvider,
        // which this method asks again on every call.
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * The same two assignments for PsGpsLteProductViewModel, which getHiltViewModelMap binds to
     * action46.
     */
    public static void injectPsGpsLteProductViewModel(ViewModelInjector injector, PsGpsLteProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsGpsbAddPetCollarFoundViewModel, bound to action47; calling it again replaces both
     * fields with fresh get() results.
     */
    public static void injectPsGpsbAddPetCollarFoundViewModel(ViewModelInjector injector, PsGpsbAddPetCollarFoundViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsGpsbAddPetViewModel, bound to action48.
     */
    public static void injectPsGpsbAddPetViewModel(ViewModelInjector injector, PsGpsbAddPetViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsGpsbBaseUnitSettingsViewModel, bound to action49.
     */
    public static void injectPsGpsbBaseUnitSettingsViewModel(ViewModelInjector injector, PsGpsbBaseUnitSettingsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsGpsbBlChangeCorrectionViewModel, bound to action50; it sets the same two fields as the
     * PsGpsbChangeCorrectionViewModel method below.
     */
    public static void injectPsGpsbBlChangeCorrectionViewModel(ViewModelInjector injector, PsGpsbBlChangeCorrectionViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsGpsbChangeCorrectionViewModel, bound to action51.
     */
    public static void injectPsGpsbChangeCorrectionViewModel(ViewModelInjector injector, PsGpsbChangeCorrectionViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsGpsbCollarFoundViewModel, bound to action52.
     */
    public static void injectPsGpsbCollarFoundViewModel(ViewModelInjector injector, PsGpsbCollarFoundViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For FragConnectCollarViewModel, bound to action1, the lowest id among the view models that
     * have an inject method here.
     */
    public static void injectFragConnectCollarViewModel(ViewModelInjector injector, FragConnectCollarViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For FragGpsbSettingsPetsCollarDetailsViewModel, bound to action4.
     */
    public static void injectFragGpsbSettingsPetsCollarDetailsViewModel(ViewModelInjector injector,
            FragGpsbSettingsPetsCollarDetailsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For FragGpsbSettingsPetsViewModel, bound to action13.
     */
    public static void injectFragGpsbSettingsPetsViewModel(ViewModelInjector injector, FragGpsbSettingsPetsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For FragMigrationAlertViewModel, bound to action14.
     */
    public static void injectFragMigrationAlertViewModel(ViewModelInjector injector, FragMigrationAlertViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For FragSDTNameCollarViewModel, bound to action15.
     */
    public static void injectFragSDTNameCollarViewModel(ViewModelInjector injector, FragSDTNameCollarViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For FragTabHelpViewModel, bound to action16.
     */
    public static void injectFragTabHelpViewModel(ViewModelInjector injector, FragTabHelpViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For FragTabSettingsViewModel, bound to action17.
     */
    public static void injectFragTabSettingsViewModel(ViewModelInjector injector, FragTabSettingsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For GpsbSettingsViewModel, bound to action18.
     */
    public static void injectGpsbSettingsViewModel(ViewModelInjector injector, GpsbSettingsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PrimaryButtonViewModel, bound to action19.
     */
    public static void injectPrimaryButtonViewModel(ViewModelInjector injector, PrimaryButtonViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsAccountViewModel, bound to action20.
     */
    public static void injectPsAccountViewModel(ViewModelInjector injector, PsAccountViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsAddProductViewModel, bound to action21.
     */
    public static void injectPsAddProductViewModel(ViewModelInjector injector, PsAddProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsAuthenticationViewModel, bound to action22.
     */
    public static void injectPsAuthenticationViewModel(ViewModelInjector injector, PsAuthenticationViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsAutoScanViewModel, bound to action23.
     */
    public static void injectPsAutoScanViewModel(ViewModelInjector injector, PsAutoScanViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsBaseViewModel, bound to action24; it takes only that exact type, and other classes
     * have their own methods.
     */
    public static void injectPsBaseViewModel(ViewModelInjector injector, PsBaseViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsBleLteCollarBeaconScanServiceViewModel, bound to action25.
     */
    public static void injectPsBleLteCollarBeaconScanServiceViewModel(ViewModelInjector injector,
            PsBleLteCollarBeaconScanServiceViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsCSDCustomiseProductViewModel, bound to action26, the first of the nine PsCSD methods.
     */
    public static void injectPsCSDCustomiseProductViewModel(ViewModelInjector injector, PsCSDCustomiseProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsCSDDashboardViewModel, bound to action31.
     */
    public static void injectPsCSDDashboardViewModel(ViewModelInjector injector, PsCSDDashboardViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsCSDDoorDetailsViewModel, bound to action32.
     */
    public static void injectPsCSDDoorDetailsViewModel(ViewModelInjector injector, PsCSDDoorDetailsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsCSDDoorNotificationsViewModel, bound to action33.
     */
    public static void injectPsCSDDoorNotificationsViewModel(ViewModelInjector injector, PsCSDDoorNotificationsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsCSDDoorPowerLossViewModel, bound to action34.
     */
    public static void injectPsCSDDoorPowerLossViewModel(ViewModelInjector injector, PsCSDDoorPowerLossViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsCSDDoorWifiViewModel, bound to action35.
     */
    public static void injectPsCSDDoorWifiViewModel(ViewModelInjector injector, PsCSDDoorWifiViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsCSDOnboardProductViewModel, bound to action36.
     */
    public static void injectPsCSDOnboardProductViewModel(ViewModelInjector injector, PsCSDOnboardProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsCSDProductViewModel, bound to action37.
     */
    public static void injectPsCSDProductViewModel(ViewModelInjector injector, PsCSDProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsCSDScheduleViewModel, bound to action38, the last of the PsCSD methods.
     */
    public static void injectPsCSDScheduleViewModel(ViewModelInjector injector, PsCSDScheduleViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsDashboardViewModel, bound to action39.
     */
    public static void injectPsDashboardViewModel(ViewModelInjector injector, PsDashboardViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * For PsDebugSessionViewModel, bound to action44; it is the last of the 34 inject methods, and
     * none of them touches the contextModule or savedStateHandle fields.
     */
    public static void injectPsDebugSessionViewModel(ViewModelInjector injector, PsDebugSessionViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /** The view models this component creates, keyed by class, as HiltViewModelFactory asks for them. */
    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new HashMap on each call, so a caller may change its copy without affecting later
        // calls; filling it calls no provider, because viewModel only wraps each one.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // Binding ids rise strictly down this list from 0 to 134 and each actionN field appears
        // exactly once, giving 105 keys; no provider with another name is listed.
        map.put(FragBleDebugLogsListViewModel.class, viewModel(this.action0));
        map.put(FragConnectCollarViewModel.class, viewModel(this.action1));
        map.put(FragGpsbSettingsPetsCollarDetailsViewModel.class, viewModel(this.action4));
        map.put(FragGpsbSettingsPetsViewModel.class, viewModel(this.action13));
        map.put(FragMigrationAlertViewModel.class, viewModel(this.action14));
        map.put(FragSDTNameCollarViewModel.class, viewModel(this.action15));
        map.put(FragTabHelpViewModel.class, viewModel(this.action16));
        map.put(FragTabSettingsViewModel.class, viewModel(this.action17));
        map.put(GpsbSettingsViewModel.class, viewModel(this.action18));
        map.put(PrimaryButtonViewModel.class, viewModel(this.action19));
        map.put(PsAccountViewModel.class, viewModel(this.action20));
        map.put(PsAddProductViewModel.class, viewModel(this.action21));
        map.put(PsAuthenticationViewModel.class, viewModel(this.action22));
        map.put(PsAutoScanViewModel.class, viewModel(this.action23));
        // HashMap lookup compares Class objects exactly, so PsBaseViewModel and PsViewModel each
        // reach only their own provider, and a class not listed here gets none.
        map.put(PsBaseViewModel.class, viewModel(this.action24));
        map.put(PsBleLteCollarBeaconScanServiceViewModel.class, viewModel(this.action25));
        // Ids jump from 26 to 31 here because 27 to 30 belong to the four non-view-model fields
        // assigned just before action26.
        map.put(PsCSDCustomiseProductViewModel.class, viewModel(this.action26));
        map.put(PsCSDDashboardViewModel.class, viewModel(this.action31));
        map.put(PsCSDDoorDetailsViewModel.class, viewModel(this.action32));
        map.put(PsCSDDoorNotificationsViewModel.class, viewModel(this.action33));
        map.put(PsCSDDoorPowerLossViewModel.class, viewModel(this.action34));
        map.put(PsCSDDoorWifiViewModel.class, viewModel(this.action35));
        map.put(PsCSDOnboardProductViewModel.class, viewModel(this.action36));
        map.put(PsCSDProductViewModel.class, viewModel(this.action37));
        map.put(PsCSDScheduleViewModel.class, viewModel(this.action38));
        // The same kind of jump follows this entry, from 39 to 44, over the four ids assigned
        // before action39.
        map.put(PsDashboardViewModel.class, viewModel(this.action39));
        map.put(PsDebugSessionViewModel.class, viewModel(this.action44));
        map.put(PsFeedbackViewModel.class, viewModel(this.action45));
        map.put(PsGpsLteProductViewModel.class, viewModel(this.action46));
        map.put(PsGpsbAddPetCollarFoundViewModel.class, viewModel(this.action47));
        map.put(PsGpsbAddPetViewModel.class, viewModel(this.action48));
        map.put(PsGpsbBaseUnitSettingsViewModel.class, viewModel(this.action49));
        map.put(PsGpsbBlChangeCorrectionViewModel.class, viewModel(this.action50));
        map.put(PsGpsbChangeCorrectionViewModel.class, viewModel(this.action51));
        map.put(PsGpsbCollarFoundViewModel.class, viewModel(this.action52));
        map.put(PsGpsbCollarTypeViewModel.class, viewModel(this.action53));
        map.put(PsGpsbFenceNameViewModel.class, viewModel(this.action54));
        map.put(PsGpsbFenceViewModel.class, viewModel(this.action55));
        map.put(PsGpsbHomeViewModel.class, viewModel(this.action56));
        map.put(PsGpsbNotificationSettingsViewModel.class, viewModel(this.action57));
        map.put(PsGpsbPetDetailsViewModel.class, viewModel(this.action58));
        map.put(PsGpsbPetsViewModel.class, viewModel(this.action59));
        map.put(PsGpsbProductViewModel.class, viewModel(this.action60));
        map.put(PsGpsbProvisioningViewModel.class, viewModel(this.action61));
        map.put(PsGpsbVelnoNixRemovingViewModel.class, viewModel(this.action62));
        map.put(PsGpsbVelnoNixSearchingViewModel.class, viewModel(this.action63));
        map.put(PsGpsbSavingFenceViewModel.class, viewModel(this.action64));
        map.put(PsGpsbSearchingCollarViewModel.class, viewModel(this.action65));
        map.put(PsGpsbSettingUpYourCollarViewModel.class, viewModel(this.action66));
        map.put(PsGpsbUpdatingSettingsViewModel.class, viewModel(this.action67));
        map.put(PsHelpSupportViewModel.class, viewModel(this.action68));
        map.put(PsLteChangeCorrectionViewModel.class, viewModel(this.action69));
        map.put(PsLteCollarDetailsViewModel.class, viewModel(this.action70));
        map.put(PsLteCollarUpdateViewModel.class, viewModel(this.action71));
        map.put(PsLteCollarViewModel.class, viewModel(this.action72));
        map.put(PsLteCommonSettingsViewModel.class, viewModel(this.action73));
        // Id 75 is skipped after this entry, then 84 after PsLteProvisioningViewModel, 102 and 103
        // after PsProductViewModel, 109 after PsScf3ActivityViewModel, 122 to 126 after
        // PsSelreTraViewModel, and 128 and 129 after PsSmfDrsViewModel.
        map.put(PsLteCreateOrEditFenceViewModel.class, viewModel(this.action74));
        map.put(PsLteDashboardViewModel.class, viewModel(this.action76));
        map.put(PsWelraLixDetailsViewModel.class, viewModel(this.action77));
        map.put(PsWelraLixSelectViewModel.class, viewModel(this.action78));
        map.put(PsWelraLixViewModel.class, viewModel(this.action79));
        map.put(PsLteHomeViewModel.class, viewModel(this.action80));
        map.put(PsLteNameFenceViewModel.class, viewModel(this.action81));
        map.put(PsLtePetCollarViewModel.class, viewModel(this.action82));
        map.put(PsLteProvisioningViewModel.class, viewModel(this.action83));
        map.put(PsLteSavingFenceGetCollarsReadyViewModel.class, viewModel(this.action85));
        map.put(PsLteSavingFenceListViewModel.class, viewModel(this.action86));
        map.put(PsLteSelectCollarsViewModel.class, viewModel(this.action87));
        map.put(PsLteSettingsCradleDetailsViewModel.class, viewModel(this.action88));
        map.put(PsLteSettingsCradleViewModel.class, viewModel(this.action89));
        map.put(PsLteSettingsCradleWifiViewModel.class, viewModel(this.action90));
        map.put(PsLteSettingsNotificationsViewModel.class, viewModel(this.action91));
        map.put(PsLteSettingsViewModel.class, viewModel(this.action92));
        map.put(PsLteSubscriptionCheckingViewModel.class, viewModel(this.action93));
        map.put(PsLteSubscriptionViewModel.class, viewModel(this.action94));
        map.put(PsLteTurnFenceOnOffViewModel.class, viewModel(this.action95));
        map.put(PsLteUpdatingCollarsViewModel.class, viewModel(this.action96));
        map.put(PsPetBreedViewModel.class, viewModel(this.action97));
        map.put(PsPetViewModel.class, viewModel(this.action98));
        map.put(PsProductConnectionStatusViewModel.class, viewModel(this.action99));
        map.put(PsProductSummaryViewModel.class, viewModel(this.action100));
        map.put(PsProductViewModel.class, viewModel(this.action101));
        map.put(PsRatingViewModel.class, viewModel(this.action104));
        map.put(PsReminderViewModel.class, viewModel(this.action105));
        map.put(PsSDTPetProductViewModel.class, viewModel(this.action106));
        map.put(PsSDTProductViewModel.class, viewModel(this.action107));
        map.put(PsScf3ActivityViewModel.class, viewModel(this.action108));
        map.put(PsScf3AddPetsViewModel.class, viewModel(this.action110));
        map.put(PsScf3ChangeEventInfoViewModel.class, viewModel(this.action111));
        map.put(PsScf3EditEventViewModel.class, viewModel(this.action112));
        map.put(PsScf3EventFiltersViewModel.class, viewModel(this.action113));
        map.put(PsScf3HomeViewModel.class, viewModel(this.action114));
        map.put(PsScf3ProvisioningViewModel.class, viewModel(this.action115));
        map.put(PsScf3SleepModeViewModel.class, viewModel(this.action116));
        map.put(PsScfDashboardViewModel.class, viewModel(this.action117));
        map.put(PsScfOnboardViewModel.class, viewModel(this.action118));
        map.put(PsSdtScanViewModel.class, viewModel(this.action119));
        map.put(PsSearchAddressViewModel.class, viewModel(this.action120));
        map.put(PsSelreTraViewModel.class, viewModel(this.action121));
        map.put(PsSmfDrsViewModel.class, viewModel(this.action127));
        map.put(PsVersionViewModel.class, viewModel(this.action130));
        map.put(PsViewModel.class, viewModel(this.action131));
        map.put(SDTOnboardingViewModel.class, viewModel(this.action132));
        map.put(SDTProductBaseViewModel.class, viewModel(this.action133));
        // Written with its full package name because the imports do not include it; the key is the
        // same Class object either way.
        map.put(net.rensatix.platform.viewmodels.wirelessfence.PsWfProvisioningViewModel.class, viewModel(this.action134));
        // Returned as built; a view-model class not put above has no entry.
        return map;
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // A fresh empty map each call, so a lookup for any class returns null, and a caller that
        // adds entries changes only its own copy.
        return new HashMap<>();
    }

    private static Provider<ViewModel> viewModel(Provider2 provider) {
        // The lambda holds the Provider2, not a value, so every get() on the result calls
        // provider.get() again, and the ViewModel cast is checked only then, failing with
        // ClassCastException for any other type.
        return () -> (ViewModel) provider.get();
    }

    /** The keys HiltViewModelFactory checks before it asks a new component for a view model. */
    public static Map<Class<?>, Boolean> viewModelKeys(ActivityComponent activityComponent) {
        // Every value is Boolean.FALSE, so only the key set carries information.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // This builds a whole new injector, making all 135 providers with null contextModule and
        // savedStateHandle, yet because the map only wraps providers, no view model is created
        // here.
        for (Class<?> viewModelClass : new ViewModelInjector(activityComponent.appComponent,
                activityComponent.retainedComponent, null, null).getHiltViewModelMap().keySet()) {
            // Keys come from a key set, so none repeats, and the result holds the same 105 classes
            // as getHiltViewModelMap.
            keys.put(viewModelClass, Boolean.FALSE);
        }
        return keys;
    }

}

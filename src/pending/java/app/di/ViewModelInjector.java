package app.di;

import app.devices.MqttMessenger;
import app.devices.ProductSource;

import androidx.lifecycle.p0_2;

import app.util3.CodeHelpers;

import app.modules.ModuleHost;

import app.components.GeneratedInjector;

import app.hilt.ComponentInjector;

import app.providers.Provider2;

import app.lazy.LazyProvider;

import net.rensatix.platform.viewmodels.PsAccountViewModel;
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

/**
 * Holds one provider or action for each binding id from 0 to 133, every id exactly once, all built
 * on the same component; the inject methods below read only component.
 */
public final class ViewModelInjector implements GeneratedInjector, ComponentInjector {
    /**
     * Shared component whose mqttMessengerProvider and productSourceProvider feed every inject
     * method in this class.
     */
    public final AppComponentImpl component;
    public final ModuleHost contextModule;
    public final p0_2 savedStateHandle;

    /**
     * Each field name carries the binding id passed to the call that fills it in the constructor;
     * keep the name and the id in step when adding or moving a binding.
     */
    public final ClickAction action0;

    public final Provider2 provider3;

    public final Provider2 provider2;

    public final ClickAction action1;

    public final Provider2 provider7;

    public final Provider2 provider6;

    public final Provider2 provider8;

    public final Provider2 provider10;

    public final Provider2 provider9;

    public final Provider2 provider12;

    public final Provider2 provider11;

    public final Provider2 provider5;

    public final ClickAction action4;

    public final ClickAction action13;

    public final ClickAction action14;

    public final ClickAction action15;

    public final ClickAction action16;

    public final ClickAction action17;

    public final ClickAction action18;

    public final ClickAction action19;

    public final ClickAction action20;

    public final ClickAction action21;

    public final ClickAction action22;

    public final ClickAction action23;

    public final ClickAction action24;

    public final ClickAction action25;

    public final Provider2 provider28;

    public final Provider2 provider27;

    public final Provider2 provider30;

    public final Provider2 provider29;

    public final ClickAction action26;

    public final ClickAction action31;

    public final ClickAction action32;

    public final ClickAction action33;

    public final ClickAction action34;

    public final ClickAction action35;

    public final ClickAction action36;

    public final ClickAction action37;

    public final ClickAction action38;

    public final Provider2 provider41;

    public final Provider2 provider43;

    public final Provider2 provider42;

    public final Provider2 provider40;

    public final ClickAction action39;

    public final ClickAction action44;

    public final ClickAction action45;

    public final ClickAction action46;

    public final ClickAction action47;

    public final ClickAction action48;

    public final ClickAction action49;

    public final ClickAction action50;

    public final ClickAction action51;

    public final ClickAction action52;

    public final ClickAction action53;

    public final ClickAction action54;

    public final ClickAction action55;

    public final ClickAction action56;

    public final ClickAction action57;

    public final ClickAction action58;

    public final ClickAction action59;

    public final ClickAction action60;

    public final ClickAction action61;

    public final ClickAction action62;

    public final ClickAction action63;

    public final ClickAction action64;

    public final ClickAction action65;

    public final ClickAction action66;

    public final ClickAction action67;

    public final ClickAction action68;

    public final ClickAction action69;

    public final ClickAction action70;

    public final ClickAction action71;

    public final ClickAction action72;

    public final ClickAction action73;

    public final Provider2 provider75;

    public final ClickAction action74;

    public final ClickAction action76;

    public final ClickAction action77;

    public final ClickAction action78;

    public final ClickAction action79;

    public final ClickAction action80;

    public final ClickAction action81;

    public final ClickAction action82;

    public final Provider2 provider84;

    public final ClickAction action83;

    public final ClickAction action85;

    public final ClickAction action86;

    public final ClickAction action87;

    public final ClickAction action88;

    public final ClickAction action89;

    public final ClickAction action90;

    public final ClickAction action91;

    public final ClickAction action92;

    public final ClickAction action93;

    public final ClickAction action94;

    public final ClickAction action95;

    public final ClickAction action96;

    public final ClickAction action97;

    public final ClickAction action98;

    public final ClickAction action99;

    public final ClickAction action100;

    public final Provider2 provider103;

    public final Provider2 provider102;

    public final ClickAction action101;

    public final ClickAction action104;

    public final ClickAction action105;

    public final ClickAction action106;

    public final ClickAction action107;

    public final Provider2 provider109;

    public final ClickAction action108;

    public final ClickAction action110;

    public final ClickAction action111;

    public final ClickAction action112;

    public final ClickAction action113;

    public final ClickAction action114;

    public final ClickAction action115;

    public final ClickAction action116;

    public final ClickAction action117;

    public final ClickAction action118;

    public final ClickAction action119;

    public final ClickAction action120;

    public final Provider2 provider123;

    public final Provider2 provider124;

    public final Provider2 provider122;

    public final Provider2 provider126;

    public final Provider2 provider125;

    public final ClickAction action121;

    public final Provider2 provider129;

    public final Provider2 provider128;

    public final ClickAction action127;

    public final ClickAction action130;

    public final ClickAction action131;

    public final ClickAction action132;

    public final ClickAction action133;

    // Every provider is keyed by its binding id within this component.
    public ViewModelInjector(AppComponentImpl component, ConnectionFailure connectionFailure, ModuleHost contextModule, p0_2 savedStateHandle) {
        // Every factory below receives this while the fields after it are still unassigned, so
        // none of them may be resolved before the constructor returns.
        this.component = component;
        this.contextModule = contextModule;
        this.savedStateHandle = savedStateHandle;
        this.action0 = new ClickAction(component, this, 0);
        // Creation order is not numeric here (3 before 2, 7 before 6, later 41 and 43 before 42
        // and 40); keep the order as is, since each call already shares this while fields are set
        // one by one.
        this.provider3 = CodeHelpers.createFromSourcePair(component, this, 3);
        this.provider2 = CodeHelpers.createFromSourcePair(component, this, 2);
        this.action1 = new ClickAction(component, this, 1);
        this.provider7 = CodeHelpers.createFromSourcePair(component, this, 7);
        this.provider6 = CodeHelpers.createFromSourcePair(component, this, 6);
        this.provider8 = CodeHelpers.createFromSourcePair(component, this, 8);
        this.provider10 = CodeHelpers.createFromSourcePair(component, this, 10);
        this.provider9 = CodeHelpers.createFromSourcePair(component, this, 9);
        this.provider12 = CodeHelpers.createFromSourcePair(component, this, 12);
        this.provider11 = CodeHelpers.createFromSourcePair(component, this, 11);
        this.provider5 = CodeHelpers.createFromSourcePair(component, this, 5);
        this.action4 = new ClickAction(component, this, 4);
        this.action13 = new ClickAction(component, this, 13);
        this.action14 = new ClickAction(component, this, 14);
        this.action15 = new ClickAction(component, this, 15);
        this.action16 = new ClickAction(component, this, 16);
        this.action17 = new ClickAction(component, this, 17);
        this.action18 = new ClickAction(component, this, 18);
        this.action19 = new ClickAction(component, this, 19);
        this.action20 = new ClickAction(component, this, 20);
        this.action21 = new ClickAction(component, this, 21);
        this.action22 = new ClickAction(component, this, 22);
        this.action23 = new ClickAction(component, this, 23);
        this.action24 = new ClickAction(component, this, 24);
        this.action25 = new ClickAction(component, this, 25);
        this.provider28 = CodeHelpers.createFromSourcePair(component, this, 28);
        this.provider27 = CodeHelpers.createFromSourcePair(component, this, 27);
        this.provider30 = CodeHelpers.createFromSourcePair(component, this, 30);
        this.provider29 = CodeHelpers.createFromSourcePair(component, this, 29);
        this.action26 = new ClickAction(component, this, 26);
        this.action31 = new ClickAction(component, this, 31);
        this.action32 = new ClickAction(component, this, 32);
        this.action33 = new ClickAction(component, this, 33);
        this.action34 = new ClickAction(component, this, 34);
        this.action35 = new ClickAction(component, this, 35);
        this.action36 = new ClickAction(component, this, 36);
        this.action37 = new ClickAction(component, this, 37);
        this.action38 = new ClickAction(component, this, 38);
        this.provider41 = CodeHelpers.createFromSourcePair(component, this, 41);
        this.provider43 = CodeHelpers.createFromSourcePair(component, this, 43);
        this.provider42 = CodeHelpers.createFromSourcePair(component, this, 42);
        this.provider40 = CodeHelpers.createFromSourcePair(component, this, 40);
        this.action39 = new ClickAction(component, this, 39);
        this.action44 = new ClickAction(component, this, 44);
        this.action45 = new ClickAction(component, this, 45);
        this.action46 = new ClickAction(component, this, 46);
        this.action47 = new ClickAction(component, this, 47);
        this.action48 = new ClickAction(component, this, 48);
        this.action49 = new ClickAction(component, this, 49);
        this.action50 = new ClickAction(component, this, 50);
        this.action51 = new ClickAction(component, this, 51);
        this.action52 = new ClickAction(component, this, 52);
        this.action53 = new ClickAction(component, this, 53);
        this.action54 = new ClickAction(component, this, 54);
        this.action55 = new ClickAction(component, this, 55);
        this.action56 = new ClickAction(component, this, 56);
        this.action57 = new ClickAction(component, this, 57);
        this.action58 = new ClickAction(component, this, 58);
        this.action59 = new ClickAction(component, this, 59);
        this.action60 = new ClickAction(component, this, 60);
        this.action61 = new ClickAction(component, this, 61);
        this.action62 = new ClickAction(component, this, 62);
        this.action63 = new ClickAction(component, this, 63);
        this.action64 = new ClickAction(component, this, 64);
        this.action65 = new ClickAction(component, this, 65);
        this.action66 = new ClickAction(component, this, 66);
        this.action67 = new ClickAction(component, this, 67);
        this.action68 = new ClickAction(component, this, 68);
        this.action69 = new ClickAction(component, this, 69);
        this.action70 = new ClickAction(component, this, 70);
        this.action71 = new ClickAction(component, this, 71);
        this.action72 = new ClickAction(component, this, 72);
        this.action73 = new ClickAction(component, this, 73);
        this.provider75 = CodeHelpers.createFromSourcePair(component, this, 75);
        this.action74 = new ClickAction(component, this, 74);
        this.action76 = new ClickAction(component, this, 76);
        this.action77 = new ClickAction(component, this, 77);
        this.action78 = new ClickAction(component, this, 78);
        this.action79 = new ClickAction(component, this, 79);
        this.action80 = new ClickAction(component, this, 80);
        this.action81 = new ClickAction(component, this, 81);
        this.action82 = new ClickAction(component, this, 82);
        this.provider84 = CodeHelpers.createFromSourcePair(component, this, 84);
        this.action83 = new ClickAction(component, this, 83);
        this.action85 = new ClickAction(component, this, 85);
        this.action86 = new ClickAction(component, this, 86);
        this.action87 = new ClickAction(component, this, 87);
        this.action88 = new ClickAction(component, this, 88);
        this.action89 = new ClickAction(component, this, 89);
        this.action90 = new ClickAction(component, this, 90);
        this.action91 = new ClickAction(component, this, 91);
        this.action92 = new ClickAction(component, this, 92);
        this.action93 = new ClickAction(component, this, 93);
        this.action94 = new ClickAction(component, this, 94);
        this.action95 = new ClickAction(component, this, 95);
        this.action96 = new ClickAction(component, this, 96);
        this.action97 = new ClickAction(component, this, 97);
        this.action98 = new ClickAction(component, this, 98);
        this.action99 = new ClickAction(component, this, 99);
        this.action100 = new ClickAction(component, this, 100);
        // From here some ids are wrapped with LazyProvider.of instead of stored as a bare
        // ClickAction; a binding moved into or out of this wrapping needs its field type switched
        // between Provider2 and ClickAction.
        this.provider103 = LazyProvider.of(new ClickAction(component, this, 103));
        this.provider102 = LazyProvider.of(new ClickAction(component, this, 102));
        this.action101 = new ClickAction(component, this, 101);
        this.action104 = new ClickAction(component, this, 104);
        this.action105 = new ClickAction(component, this, 105);
        this.action106 = new ClickAction(component, this, 106);
        this.action107 = new ClickAction(component, this, 107);
        this.provider109 = LazyProvider.of(new ClickAction(component, this, 109));
        this.action108 = new ClickAction(component, this, 108);
        this.action110 = new ClickAction(component, this, 110);
        this.action111 = new ClickAction(component, this, 111);
        this.action112 = new ClickAction(component, this, 112);
        this.action113 = new ClickAction(component, this, 113);
        this.action114 = new ClickAction(component, this, 114);
        this.action115 = new ClickAction(component, this, 115);
        this.action116 = new ClickAction(component, this, 116);
        this.action117 = new ClickAction(component, this, 117);
        this.action118 = new ClickAction(component, this, 118);
        this.action119 = new ClickAction(component, this, 119);
        this.action120 = new ClickAction(component, this, 120);
        this.provider123 = LazyProvider.of(new ClickAction(component, this, 123));
        this.provider124 = LazyProvider.of(new ClickAction(component, this, 124));
        this.provider122 = LazyProvider.of(new ClickAction(component, this, 122));
        this.provider126 = LazyProvider.of(new ClickAction(component, this, 126));
        this.provider125 = LazyProvider.of(new ClickAction(component, this, 125));
        this.action121 = new ClickAction(component, this, 121);
        this.provider129 = LazyProvider.of(new ClickAction(component, this, 129));
        this.provider128 = LazyProvider.of(new ClickAction(component, this, 128));
        this.action127 = new ClickAction(component, this, 127);
        this.action130 = new ClickAction(component, this, 130);
        this.action131 = new ClickAction(component, this, 131);
        this.action132 = new ClickAction(component, this, 132);
        this.action133 = new ClickAction(component, this, 133);
    }

    /**
     * Sets mqttRepo and then repoSingleton, reading both providers on every call; a null viewModel
     * fails with NullPointerException on the first assignment, and a provider yielding another
     * type fails at the cast.
     */
    public static void injectPsFeedbackViewModel(ViewModelInjector injector, PsFeedbackViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * Every inject method in this class sets exactly these two fields from the same two providers;
     * a view model that gains another injected field needs a line added only in its own method.
     */
    public static void injectPsGpsLteProductViewModel(ViewModelInjector injector, PsGpsLteProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsGpsbAddPetCollarFoundViewModel(ViewModelInjector injector, PsGpsbAddPetCollarFoundViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsGpsbAddPetViewModel(ViewModelInjector injector, PsGpsbAddPetViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsGpsbBaseUnitSettingsViewModel(ViewModelInjector injector, PsGpsbBaseUnitSettingsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsGpsbBlChangeCorrectionViewModel(ViewModelInjector injector, PsGpsbBlChangeCorrectionViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsGpsbChangeCorrectionViewModel(ViewModelInjector injector, PsGpsbChangeCorrectionViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsGpsbCollarFoundViewModel(ViewModelInjector injector, PsGpsbCollarFoundViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectFragConnectCollarViewModel(ViewModelInjector injector, FragConnectCollarViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * The viewModel parameter wraps onto a second line only for length; this method injects the
     * same two fields as the others.
     */
    public static void injectFragGpsbSettingsPetsCollarDetailsViewModel(ViewModelInjector injector,
            FragGpsbSettingsPetsCollarDetailsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectFragGpsbSettingsPetsViewModel(ViewModelInjector injector, FragGpsbSettingsPetsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectFragMigrationAlertViewModel(ViewModelInjector injector, FragMigrationAlertViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectFragSDTNameCollarViewModel(ViewModelInjector injector, FragSDTNameCollarViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectFragTabHelpViewModel(ViewModelInjector injector, FragTabHelpViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectFragTabSettingsViewModel(ViewModelInjector injector, FragTabSettingsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectGpsbSettingsViewModel(ViewModelInjector injector, GpsbSettingsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPrimaryButtonViewModel(ViewModelInjector injector, PrimaryButtonViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsAccountViewModel(ViewModelInjector injector, PsAccountViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsAddProductViewModel(ViewModelInjector injector, PsAddProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsAuthenticationViewModel(ViewModelInjector injector, PsAuthenticationViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsAutoScanViewModel(ViewModelInjector injector, PsAutoScanViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * The parameter type is PsBaseViewModel, so any subtype passed here gets only these two fields
     * and nothing specific to the subtype.
     */
    public static void injectPsBaseViewModel(ViewModelInjector injector, PsBaseViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    /**
     * Same two fields as the other methods; the viewModel parameter is wrapped onto a second line
     * only for length.
     */
    public static void injectPsBleLteCollarBeaconScanServiceViewModel(ViewModelInjector injector,
            PsBleLteCollarBeaconScanServiceViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsCSDCustomiseProductViewModel(ViewModelInjector injector, PsCSDCustomiseProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsCSDDashboardViewModel(ViewModelInjector injector, PsCSDDashboardViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsCSDDoorDetailsViewModel(ViewModelInjector injector, PsCSDDoorDetailsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsCSDDoorNotificationsViewModel(ViewModelInjector injector, PsCSDDoorNotificationsViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsCSDDoorPowerLossViewModel(ViewModelInjector injector, PsCSDDoorPowerLossViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsCSDDoorWifiViewModel(ViewModelInjector injector, PsCSDDoorWifiViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsCSDOnboardProductViewModel(ViewModelInjector injector, PsCSDOnboardProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsCSDProductViewModel(ViewModelInjector injector, PsCSDProductViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsCSDScheduleViewModel(ViewModelInjector injector, PsCSDScheduleViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsDashboardViewModel(ViewModelInjector injector, PsDashboardViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }

    public static void injectPsDebugSessionViewModel(ViewModelInjector injector, PsDebugSessionViewModel viewModel) {
        AppComponentImpl component = injector.component;
        viewModel.mqttRepo = (MqttMessenger) component.mqttMessengerProvider.get();
        viewModel.repoSingleton = (ProductSource) component.productSourceProvider.get();
    }
}

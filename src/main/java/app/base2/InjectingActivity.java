/*
 * Activity base that lets one class body serve many screens: an index passed to the constructor
 * picks the context-available listener to register and the branch of inject that fills the fields.
 * Each inject branch casts the Hilt component to that screen's component interface and the
 * activity to that screen's class. It then takes a NetworkMonitor and a NetworkHolder from the app
 * component's providers and stores them in mqttClient and mqttServiceBinderProvider. The
 * injected17 flag limits injection to one run per instance, and the index must match the concrete
 * subclass.
 */
package app.base2;

import app.dashboard.ContextListener;
import app.permissions.PermissionChecker;
import app.di.ActivityComponent;
import app.di.AppComponentImpl;
import app.mqtt.NetworkHolder;
import app.mqtt.NetworkMonitor;
import app.authentication.TermsComponent;
import app.zallelia.intent.GpsbHomeComponent;
import app.zallelia.pets.GpsbPetDetailsComponent;
import app.zallelia.GpsbUpdateCorrectionComponent;
import app.pet.edit.PetBreedsComponent;
import app.help.HelpCenterComponent;
import app.belnelix.ScfDashboardComponent;
import belnelix.onboarding.ScfOnboardingComponent;
import app.reminders.ScfRemindersComponent;
import drs.webview.SmfAwsDrsComponent;
import app.selretra.onboarding.SmfOnboardingComponent;
import alexa.linking.AlexaStatusComponent;
import alexa.linking.AlexaLinkingComponent;
import app.selretra.SmfScheduleComponent;
import app.pelvetec.SmfSettingsComponent;

import net.rensatix.platform.views.ActSplash;
import net.rensatix.platform.views.authentication.ActTermsAndConditions;
import net.rensatix.platform.views.gpsb.home.ActGpsbHome;
import net.rensatix.platform.views.gpsb.home.pets.details.ActGpsbPetDetails;
import net.rensatix.platform.views.gpsb.home.pets.details.correction.ActGpsbUpdateCorrection;
import net.rensatix.platform.views.pets.ActPetBreeds;
import net.rensatix.platform.views.rensatix.help.ActHelpCenter;
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard;
import net.rensatix.platform.views.belnelix.onboarding.ActScfOnboarding;
import net.rensatix.platform.views.belnelix.reminder.ActScfRemindersEdit;
import net.rensatix.platform.views.selretra.drs.ActSmfAwsDrs;
import net.rensatix.platform.views.selretra.onboarding.ActSmfOnboarding;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkAccountStatus;
import net.rensatix.platform.views.selretra.replenishment.ActAlexaLinkingAccount;
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule;
import net.rensatix.platform.views.selretra.settings.ActSmfSettings;

public abstract class InjectingActivity extends BaseMqttActivity
{
	/**
	 * Fixed at construction and read again on every inject call, so it must match the concrete
	 * activity for the instance's whole lifetime.
	 */
	public final int injectionIndex;

	/**
	 * Guards inject so the providers are queried once per instance; it is set before any cast, so
	 * a failed cast still leaves the instance marked as injected.
	 */
	public boolean injected17 = false;

	// The index selects the concrete activity; its listener triggers the injection below.
	public InjectingActivity(final int injectionIndex)
	{
		super();
		// Stored before the switch; the listeners only run later, when the context becomes
		// available, so the index is already set when inject reads it.
		this.injectionIndex = injectionIndex;
		switch (injectionIndex)
		{
			// Indexes 1 to 11 all register the same lambda, which calls inject with this
			// instance's index.
			case 1:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 2:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 3:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 4:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 5:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 6:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 7:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 8:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 9:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 10:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			case 11:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
			// Indexes 12 to 17 register a ContextListener instead, built with this activity and a
			// number from 5 to 10 in step; that number, not injectionIndex, is what the listener
			// receives.
			case 12:
				injected17 = false;
				addOnContextAvailableListener(new ContextListener(this, 5));
				break;
			case 13:
				injected17 = false;
				addOnContextAvailableListener(new ContextListener(this, 6));
				break;
			case 14:
				injected17 = false;
				addOnContextAvailableListener(new ContextListener(this, 7));
				break;
			case 15:
				injected17 = false;
				addOnContextAvailableListener(new ContextListener(this, 8));
				break;
			case 16:
				injected17 = false;
				addOnContextAvailableListener(new ContextListener(this, 9));
				break;
			case 17:
				injected17 = false;
				addOnContextAvailableListener(new ContextListener(this, 10));
				break;
			// Index 0 and any value outside 1 to 17 use the plain inject lambda.
			default:
				injected17 = false;
				addOnContextAvailableListener(context -> inject());
				break;
		}
	}

	@Override
	public void inject()
	{
		switch (injectionIndex) {
			// Index 0: the component must implement ActSplash_GeneratedInjector and
			// ActivityComponent, and the instance must be an ActSplash.
			case 0:
				if (!injected17) {
					injected17 = true;
					ActSplash_GeneratedInjector injector = (ActSplash_GeneratedInjector) generatedComponent();
					BaseMqttActivity activity = (ActSplash) this;
					// The component is cast twice: once to the screen's injector type and once to
					// ActivityComponent to reach the shared appComponent, so it must implement
					// both.
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					// Each get call goes through the app component's provider, so whether a shared
					// or a new object comes back depends on that provider's scope.
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					// Assigned after mqttClient, so if this provider throws, mqttClient is already
					// set and injected17 is already true.
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// This is the only branch that also sets permissionHelper, so ProductListActivity gets
			// three fields where the other screens get two.
			case 1:
				if (!injected17) {
					injected17 = true;
					// The permission checker comes from the same appComponent as the two network
					// fields.
					ProductListActivity_GeneratedInjector injector = (ProductListActivity_GeneratedInjector) generatedComponent();
					// Cast to ProductListActivity rather than BaseMqttActivity because
					// permissionHelper is set through this type.
					ProductListActivity activity = (ProductListActivity) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
					activity.permissionHelper = (PermissionChecker) appComponent.permissionCheckerProvider.get();
				}
				break;
			// Index 2: needs a TermsComponent and an ActTermsAndConditions instance.
			case 2:
				if (!injected17) {
					injected17 = true;
					TermsComponent injector = (TermsComponent) generatedComponent();
					BaseMqttActivity activity = (ActTermsAndConditions) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 3: needs a GpsbHomeComponent and an ActGpsbHome instance.
			case 3:
				if (!injected17) {
					injected17 = true;
					GpsbHomeComponent injector = (GpsbHomeComponent) generatedComponent();
					BaseMqttActivity activity = (ActGpsbHome) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 4: needs a GpsbPetDetailsComponent and an ActGpsbPetDetails instance.
			case 4:
				if (!injected17) {
					injected17 = true;
					GpsbPetDetailsComponent injector = (GpsbPetDetailsComponent) generatedComponent();
					BaseMqttActivity activity = (ActGpsbPetDetails) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 5: needs a GpsbUpdateCorrectionComponent and an ActGpsbUpdateCorrection
			// instance.
			case 5:
				if (!injected17) {
					injected17 = true;
					GpsbUpdateCorrectionComponent injector = (GpsbUpdateCorrectionComponent) generatedComponent();
					BaseMqttActivity activity = (ActGpsbUpdateCorrection) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 6: needs a PetBreedsComponent and an ActPetBreeds instance.
			case 6:
				if (!injected17) {
					injected17 = true;
					PetBreedsComponent injector = (PetBreedsComponent) generatedComponent();
					BaseMqttActivity activity = (ActPetBreeds) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 7: needs a HelpCenterComponent and an ActHelpCenter instance.
			case 7:
				if (!injected17) {
					injected17 = true;
					HelpCenterComponent injector = (HelpCenterComponent) generatedComponent();
					BaseMqttActivity activity = (ActHelpCenter) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 8: needs a ScfDashboardComponent and an ActScfDashboard instance.
			case 8:
				if (!injected17) {
					injected17 = true;
					ScfDashboardComponent injector = (ScfDashboardComponent) generatedComponent();
					BaseMqttActivity activity = (ActScfDashboard) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 9: needs a ScfOnboardingComponent and an ActScfOnboarding instance.
			case 9:
				if (!injected17) {
					injected17 = true;
					ScfOnboardingComponent injector = (ScfOnboardingComponent) generatedComponent();
					BaseMqttActivity activity = (ActScfOnboarding) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 10: needs a ScfRemindersComponent and an ActScfRemindersEdit instance.
			case 10:
				if (!injected17) {
					injected17 = true;
					ScfRemindersComponent injector = (ScfRemindersComponent) generatedComponent();
					BaseMqttActivity activity = (ActScfRemindersEdit) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 12, since 11 has no case of its own: needs a SmfAwsDrsComponent and an
			// ActSmfAwsDrs instance.
			case 12:
				if (!injected17) {
					injected17 = true;
					SmfAwsDrsComponent injector = (SmfAwsDrsComponent) generatedComponent();
					BaseMqttActivity activity = (ActSmfAwsDrs) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 13: needs a SmfOnboardingComponent and an ActSmfOnboarding instance.
			case 13:
				if (!injected17) {
					injected17 = true;
					SmfOnboardingComponent injector = (SmfOnboardingComponent) generatedComponent();
					BaseMqttActivity activity = (ActSmfOnboarding) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 14: needs an AlexaStatusComponent and an ActAlexaLinkAccountStatus instance.
			case 14:
				if (!injected17) {
					injected17 = true;
					AlexaStatusComponent injector = (AlexaStatusComponent) generatedComponent();
					BaseMqttActivity activity = (ActAlexaLinkAccountStatus) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 15: needs an AlexaLinkingComponent and an ActAlexaLinkingAccount instance.
			case 15:
				if (!injected17) {
					injected17 = true;
					AlexaLinkingComponent injector = (AlexaLinkingComponent) generatedComponent();
					BaseMqttActivity activity = (ActAlexaLinkingAccount) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Index 16: needs a SmfScheduleComponent and an ActSmfSchedule instance.
			case 16:
				if (!injected17) {
					injected17 = true;
					SmfScheduleComponent injector = (SmfScheduleComponent) generatedComponent();
					BaseMqttActivity activity = (ActSmfSchedule) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
			// Indexes without a case come here: 11, 17 and any value outside 0 to 17. The
			// component must be a SmfSettingsComponent and the instance an ActSmfSettings, or the
			// cast throws ClassCastException.
			default:
				if (!injected17) {
					injected17 = true;
					SmfSettingsComponent injector = (SmfSettingsComponent) generatedComponent();
					BaseMqttActivity activity = (ActSmfSettings) this;
					AppComponentImpl appComponent = ((ActivityComponent) injector).appComponent;
					activity.mqttClient = (NetworkMonitor) appComponent.networkMonitorProvider.get();
					activity.mqttServiceBinderProvider = (NetworkHolder) appComponent.networkHolderProvider.get();
				}
				break;
		}
	}
}

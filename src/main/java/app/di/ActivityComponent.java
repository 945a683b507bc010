/*
 * Ties one activity to the app-wide component and to its retained component, and is the injector
 * interface of many screens at once, so each of them can cast it to its own injector type. View
 * models for the activity are made through a Hilt factory whose components come from the retained
 * component. Fragments get new fragment components built over both this component and the app
 * component. createScopedFactory is the way in from an activity: it reaches this component through
 * the activity's generated component manager.
 */
package app.di;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import alexa.linking.AlexaLinkingComponent;
import alexa.linking.AlexaStatusComponent;
import app.authentication.TermsComponent;
import app.base2.ActSplash_GeneratedInjector;
import app.base2.ComponentHolder;
import app.base2.ProductListActivity_GeneratedInjector;
import app.csd.extras.SettingsInjector;
import app.belnelix.ScfDashboardComponent;
import app.debug.mqtt.ModeChangesMessagesInjector;
import app.debug.mqtt.ProductConnectionStatusInjector;
import app.help.HelpCenterComponent;
import app.hilt.GeneratedComponentManager;
import app.pelvetec.SmfSettingsComponent;
import app.prirobex.DashboardInjector;
import app.prirobex.launch.CustomizeProductInjector;
import app.prirobex.onboarding.ActPetEditCompanion;
import app.pet.edit.PetBreedsComponent;
import app.reminders.ScfRemindersComponent;
import app.schedule.ScheduleInjector;
import app.selretra.SmfScheduleComponent;
import app.selretra.onboarding.SmfOnboardingComponent;
import app.zallelia.GpsbUpdateCorrectionComponent;
import app.zallelia.intent.GpsbHomeComponent;
import app.zallelia.pets.GpsbPetDetailsComponent;

import belnelix.onboarding.ScfOnboardingComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import drs.webview.SmfAwsDrsComponent;

import settings.DebugOptionsListener_GeneratedInjector;

import trainer.SdtDashboardGeneratedInjector;

/**
 * The component of one activity. It is every screen's injector (the screens cast it to their own
 * injector type and read appComponent) and builds the components of the activity's fragments.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, ComponentHolder, ActSplash_GeneratedInjector,
        ProductListActivity_GeneratedInjector, TermsComponent, GpsbHomeComponent, GpsbPetDetailsComponent,
        GpsbUpdateCorrectionComponent, PetBreedsComponent, HelpCenterComponent, ScfDashboardComponent,
        ScfOnboardingComponent, ScfRemindersComponent, SmfAwsDrsComponent, SmfOnboardingComponent, AlexaStatusComponent,
        AlexaLinkingComponent, SmfScheduleComponent, SmfSettingsComponent, DebugOptionsListener_GeneratedInjector,
        ModeChangesMessagesInjector, ProductConnectionStatusInjector, DashboardInjector, ScheduleInjector,
        SettingsInjector, CustomizeProductInjector, ActPetEditCompanion, SdtDashboardGeneratedInjector,
        app.dashboard.ActivityCallback, app.dashboard.ActPetEditCompanion, addflow.ComponentProvider,
        app.collar3.AppContextHolder, app.zallelia.screens.ActGpsbSettings_GeneratedInjector {
    /**
     * The app-wide component; every fragment component built here receives this same instance.
     */
    public final AppComponentImpl appComponent;
    /**
     * The retained component this activity was created with; viewModelFactory takes its view-model
     * component builder from it, not from this activity component.
     */
    public final ConnectionFailure retainedComponent;

    public ActivityComponent(AppComponentImpl appComponent, ConnectionFailure retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    /** The factory of this activity's (and its fragments') view models, falling back to delegate. */
    public final ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
        // Keys come from ViewModelInjector.viewModelKeys(this); HiltViewModelFactory hands a
        // requested view model class outside those keys to delegate.
        return new HiltViewModelFactory(ViewModelInjector.viewModelKeys(this), delegate,
                this.retainedComponent.viewModelComponentBuilder());
    }

    /** The view-model factory of a Hilt activity (an app.hilt.GeneratedComponentManager). */
    public static ViewModelProvider.Factory createScopedFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        // Both casts throw ClassCastException when the activity is not a GeneratedComponentManager
        // or its component is not an ActivityComponent.
        return ((ActivityComponent) ((GeneratedComponentManager) activity).generatedComponent()).viewModelFactory(delegate);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call gives a new builder, and each build() gives a new FragmentComponentImpl;
        // nothing is cached.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is ignored, so the built component does not depend on which
                // fragment asked for it.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // ActivityComponent.this is needed because a plain this would be the anonymous
                // builder.
                return new FragmentComponentImpl(appComponent, ActivityComponent.this);
            }
        };
    }
}
